/*
 * Checks VersionChecker against the running server version v1_17_R1, which StandInServer.start
 * sets.
 */
package com.github.lanverex.marsutils.api.server;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.lanverex.marsutils.StandInServer;
import org.junit.jupiter.api.Test;

class VersionCheckerTest {

    @Test
    void theRunningVersionIsNewerOrEqual() {
        StandInServer.start();
        assertTrue(VersionChecker.isVersionNewerOrEqual(VersionChecker.MC1_16_R1));
        assertTrue(VersionChecker.isVersionNewerOrEqual(VersionChecker.MC1_17_R1));
    }

    @Test
    void versionsCompareByNumberNotText() {
        StandInServer.start();
        // 1_8_R3 against 1_17_R1 compares 8 with 17 as numbers, so this is true, even though "8"
        // sorts after "17" as text.
        assertTrue(VersionChecker.isVersionNewerOrEqual("v1_8_R3"));
        // 1_17_R2 matches until the last number, where 1 is less than 2, so this is false.
        assertFalse(VersionChecker.isVersionNewerOrEqual("v1_17_R2"));
        assertFalse(VersionChecker.isVersionNewerOrEqual("v1_18_R1"));
    }
}
