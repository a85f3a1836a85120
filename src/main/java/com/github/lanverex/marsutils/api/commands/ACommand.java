package com.github.lanverex.marsutils.api.commands;

import org.bukkit.command.Command;

/**
 * A command that CommandManager registers; a plug-in extends it and writes execute.
 */
public abstract class ACommand extends Command {

	public ACommand(String name) {
		super(name);
	}
}
