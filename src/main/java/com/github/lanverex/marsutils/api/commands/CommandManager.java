/*
 * Registers commands with the server's command map and keeps them in a list. The map is reached by
 * reflection on a field named commandMap, which is looked up only on the server's own runtime
 * class.
 */
package com.github.lanverex.marsutils.api.commands;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandMap;
import org.bukkit.plugin.Plugin;

public class CommandManager {
	
	public List<ACommand> allCommands;
	
	public CommandManager(Plugin plugin, ACommand... commands) {
		Field f;
		try {
			f = plugin.getServer().getClass().getDeclaredField("commandMap");
			f.setAccessible(true);
			CommandMap commandMap = (CommandMap) f.get(plugin.getServer());
			
			// With no commands, or when the reflection throws, allCommands stays null, so
			// getAllCommands returns null and not an empty list.
			if (commands == null || commands.length == 0)
				return;
			
			allCommands = new ArrayList<>();
			
			Arrays.stream(commands).forEach(cmd -> {
				// Each command's own name is passed as the fallback prefix it is registered under.
				commandMap.register(cmd.getName(), cmd);
				allCommands.add(cmd);
			});
		} catch (NoSuchFieldException | IllegalAccessException e) {
			e.printStackTrace();
		}
    }

	public List<ACommand> getAllCommands() {
		return allCommands;
	}
}
