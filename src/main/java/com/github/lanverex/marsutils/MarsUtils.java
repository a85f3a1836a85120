/*
 * Bukkit plugin entry class; its enable and disable hooks run no code.
 */
package com.github.lanverex.marsutils;

import org.bukkit.plugin.java.JavaPlugin;

public final class MarsUtils extends JavaPlugin {

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
