// Stand-in for Bukkit's server type; CraftServer is the running one.
package org.bukkit;

public interface Server {
}
