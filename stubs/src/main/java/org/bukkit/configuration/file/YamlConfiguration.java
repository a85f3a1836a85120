// Stand-in for Bukkit's YAML configuration: the type only.
package org.bukkit.configuration.file;

public class YamlConfiguration {
}
