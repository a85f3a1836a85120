// Stand-in for the server's bridge between Bukkit's and the game's item stacks; each side gets a copy.
package org.bukkit.craftbukkit.v1_17_R1.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {

    public static net.minecraft.world.item.ItemStack asNMSCopy(ItemStack item) {
        return new net.minecraft.world.item.ItemStack(item.getType(), item.getItemMeta());
    }

    public static ItemStack asBukkitCopy(net.minecraft.world.item.ItemStack stack) {
        ItemStack item = new ItemStack(stack.type);
        item.setItemMeta(stack.meta);
        return item;
    }
}
