// Stand-in for the running 1.17 server; its package carries the version that plug-ins read.
package org.bukkit.craftbukkit.v1_17_R1;

import org.bukkit.Server;
import org.bukkit.command.CommandMap;

public class CraftServer implements Server {

    private final CommandMap commandMap = new CommandMap();

    public CommandMap getCommandMap() {
        return commandMap;
    }
}
