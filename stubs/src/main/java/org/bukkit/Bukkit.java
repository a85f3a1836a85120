// Stand-in for Bukkit's server holder.
package org.bukkit;

public final class Bukkit {

    private static Server server;

    public static Server getServer() {
        return server;
    }

    /** The host's part: the running server is set here once at start. */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }
}
