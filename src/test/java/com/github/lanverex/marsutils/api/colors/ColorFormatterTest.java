/*
 * Checks that ColorFormatter turns & codes and every &#rrggbb hex code into section-sign codes,
 * and turns null or empty text into an empty string.
 */
package com.github.lanverex.marsutils.api.colors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.github.lanverex.marsutils.StandInServer;
import org.junit.jupiter.api.Test;

class ColorFormatterTest {

    @Test
    void turnsCodesAndEveryHexCodeIntoChatColors() {
        StandInServer.start();
        // &#ff8800 becomes §x followed by § before each of its six digits; it appears twice so
        // that each match must be replaced.
        assertEquals("\u00a7aHi \u00a7x\u00a7f\u00a7f\u00a78\u00a78\u00a70\u00a70there \u00a7x\u00a7f\u00a7f\u00a78\u00a78\u00a70\u00a70!",
                ColorFormatter.format("&aHi &#ff8800there &#ff8800!"));
        assertEquals("", ColorFormatter.format(null));
        assertEquals("", ColorFormatter.format(""));
    }
}
