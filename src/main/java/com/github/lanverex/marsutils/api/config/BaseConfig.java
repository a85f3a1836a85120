/*
 * Contract for a YAML-backed config that can be saved, reloaded and read.
 */
package com.github.lanverex.marsutils.api.config;

import org.bukkit.configuration.file.YamlConfiguration;

public interface BaseConfig {

    void save();

    void reload();

    YamlConfiguration getConfig();
}
