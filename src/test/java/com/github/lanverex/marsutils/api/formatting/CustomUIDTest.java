/*
 * Checks that CustomUID(8, 4) builds two runs of four letters or digits joined by a dash.
 */
package com.github.lanverex.marsutils.api.formatting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CustomUIDTest {

    @Test
    void buildsOneIdentifierWithADashBetweenRuns() {
        CustomUID uid = new CustomUID(8, 4);
        String identifier = uid.build();
        assertTrue(identifier.matches("[a-zA-Z0-9]{4}-[a-zA-Z0-9]{4}"), identifier);
        // A second build gives the same text, so the identifier stays fixed.
        assertEquals(identifier, uid.build());
        // A first argument of 0 gives an empty string.
        assertEquals("", new CustomUID(0, 4).build());
    }
}
