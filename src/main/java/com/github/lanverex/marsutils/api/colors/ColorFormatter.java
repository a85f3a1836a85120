/*
 * Turns chat text with ampersand color codes into formatted text. On servers at 1.16 R1 or newer,
 * each &#rrggbb hex token first becomes a hex color, and then the remaining ampersand codes are
 * translated by translateAlternateColorCodes.
 */
package com.github.lanverex.marsutils.api.colors;

import com.github.lanverex.marsutils.api.server.VersionChecker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

public class ColorFormatter {

    private static final Pattern pattern = Pattern.compile("&#[a-fA-F0-9]{6}");

    public static String format(String text){
        if (text == null || text.isEmpty())
            return "";

        if (VersionChecker.isVersionNewerOrEqual(VersionChecker.MC1_16_R1)) {
            Matcher match = pattern.matcher(text);

            while (match.find()) {
                String colorString = text.substring(match.start(), match.end());
                text = text.replace(colorString, ChatColor.of(colorString.replace("&#", "#")) + "");
                // The matcher is rebuilt because text changed. replace swaps every copy of the
                // token at once, so the loop ends when no hex token remains.
                match = pattern.matcher(text);
            }
        }

        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
