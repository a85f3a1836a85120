/*
 * Checks that the main class named in plugin.yml loads by reflection, enables against the server
 * StandInServer.start sets, and disables.
 */
package com.github.lanverex.marsutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Properties;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class MarsUtilsTest {

    @Test
    void loadsFromPluginYmlThenEnablesAndDisables() throws Exception {
        Server server = StandInServer.start();
        Properties yml = new Properties();
        yml.load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        assertEquals("MarsUtils", yml.getProperty("name"));

        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        // getServer reads Bukkit's holder, which StandInServer.start filled, so the very same
        // instance must come back.
        assertSame(server, plugin.getServer());
        plugin.onDisable();
    }
}
