/*
 * Checks that CommandManager registers the commands handed to it in the running server's command
 * map, under the plain name and a prefixed name, and lists them afterwards.
 */
package com.github.lanverex.marsutils.api.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.github.lanverex.marsutils.MarsUtils;
import com.github.lanverex.marsutils.StandInServer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.Test;

class CommandManagerTest {

    @Test
    void registersTheCommandsInTheServersCommandMap() {
        CommandMap commandMap = StandInServer.start().getCommandMap();
        ACommand echo = new ACommand("echo") {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                sender.sendMessage(String.join(",", args));
                return true;
            }
        };
        CommandManager manager = new CommandManager(new MarsUtils(), echo);
        assertEquals(Collections.singletonList(echo), manager.getAllCommands());

        List<String> replies = new ArrayList<>();
        // The sender is a method reference that collects replies; "a b" splits on spaces into two
        // arguments, which come back joined by a comma.
        commandMap.dispatch(replies::add, "echo a b");
        // This prefixed form resolves, so the fallback prefix was echo; "c" is the only argument.
        commandMap.dispatch(replies::add, "echo:echo c");
        assertEquals(Arrays.asList("a,b", "c"), replies);
    }

    @Test
    void listsNoCommandsWhenNoneAreHandedIn() {
        StandInServer.start();
        // With no commands handed in, getAllCommands gives null rather than an empty list.
        assertNull(new CommandManager(new MarsUtils()).getAllCommands());
    }
}
