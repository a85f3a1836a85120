/*
 * Builds one random identifier from upper- and lower-case letters and digits at construction time,
 * drawing each character from SecureRandom. Dashes split it into groups of space characters. build
 * returns that same stored string on every call.
 */
package com.github.lanverex.marsutils.api.formatting;

import java.security.SecureRandom;
import java.util.Random;

public class CustomUID {

    private final String identifier;
    private final Random rand;

    public CustomUID(int identifierLength, int space) {
        super();
        rand = new SecureRandom();
        this.identifier = this.randomIdentifier(identifierLength, space);
    }

    public String build() {
        return identifier;
    }

    private char randomChar() {
        final String POSSIBLE_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        return POSSIBLE_CHARS.charAt(rand.nextInt(POSSIBLE_CHARS.length()));
    }

    /**
     * For length 10 and space 4, a dash is added before the 5th and the 9th characters, giving
     * xxxx-xxxx-xx. A dash is only added just before another character, so none trails, and a
     * length of 0 or less gives an empty string.
     */
    private String randomIdentifier(int length, int space) {
        StringBuilder generated = new StringBuilder();
        int charsBeforeSpace = 0;

        while(length > 0) {
            if (charsBeforeSpace == space) {
                generated.append('-');
                charsBeforeSpace = 0;
            }
            length--;
            charsBeforeSpace++;
            generated.append(randomChar());
        }
        return generated.toString();
    }
}
