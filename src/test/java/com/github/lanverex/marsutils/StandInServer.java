package com.github.lanverex.marsutils;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_17_R1.CraftServer;

/**
 * Makes the stand-in 1.17 server Bukkit's server once, as a server does at start.
 */
public final class StandInServer {

    public static CraftServer start() {
        if (Bukkit.getServer() == null) {
            Bukkit.setServer(new CraftServer());
        }
        return (CraftServer) Bukkit.getServer();
    }
}
