package com.github.lanverex.marsutils.api.item;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * The item that NBTItem works on: a new one of a material, or one that already exists.
 */
public class ItemBuilder {

    private final ItemStack item;

    public ItemBuilder(Material material) {
        this(new ItemStack(material));
    }

    public ItemBuilder(ItemStack item) {
        this.item = item;
    }

    public ItemStack toItemStack() {
        return item;
    }
}
