package com.github.lanverex.marsutils.api.server;

import com.github.lanverex.marsutils.api.reflection.ReflectionUtils;

import java.util.Arrays;

/**
 * Tells whether the running server's version, such as v1_17_R1, is a given one or newer, by its
 * numbers rather than its text: v1_8_R3 is older than v1_16_R1.
 */
public class VersionChecker {

    public static final String MC1_16_R1 = "v1_16_R1";
    public static final String MC1_17_R1 = "v1_17_R1";

    public static boolean isVersionNewerOrEqual(String version) {
        int[] running = numbers(ReflectionUtils.MINECRAFT_SERVER_VERSION);
        int[] given = numbers(version);

        for (int i = 0; i < Math.min(running.length, given.length); i++) {
            if (running[i] != given[i]) {
                return running[i] > given[i];
            }
        }
        return running.length >= given.length;
    }

    // "v1_17_R1" gives 1, 17, 1.
    private static int[] numbers(String version) {
        return Arrays.stream(version.replaceAll("[^0-9_]", "").split("_")).mapToInt(Integer::parseInt).toArray();
    }
}
