// Example: does a server's part for MarsUtils on the stand-in server, and no more. It loads the
// plug-in named in plugin.yml, registers one command through CommandManager and reads console
// lines from standard input. Run it as the README says.

import com.github.lanverex.marsutils.api.colors.ColorFormatter;
import com.github.lanverex.marsutils.api.commands.ACommand;
import com.github.lanverex.marsutils.api.commands.CommandManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_17_R1.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        Bukkit.setServer(server);

        // plugin.yml's plain "key: value" lines read as properties.
        Properties yml = new Properties();
        yml.load(ClassLoader.getSystemResourceAsStream("plugin.yml"));
        String main = yml.getProperty("main");
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        System.out.println("Enabled " + main);

        new CommandManager(plugin, new ACommand("color") {
            @Override
            public boolean execute(CommandSender sender, String label, String[] words) {
                sender.sendMessage(ColorFormatter.format(String.join(" ", words)));
                return true;
            }
        });

        CommandSender console = System.out::println;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!server.getCommandMap().dispatch(console, line)) {
                console.sendMessage("Unknown command: " + line);
            }
        }
        plugin.onDisable();
        System.out.println("Disabled " + main);
    }
}
