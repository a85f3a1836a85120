// Stand-in for Bukkit's item types: a few of them.
package org.bukkit;

import java.util.Locale;

public enum Material {
    STONE, DIAMOND_SWORD, PLAYER_HEAD;

    /** The type of that name, in any case, or null. */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException unknown) {
            return null;
        }
    }
}
