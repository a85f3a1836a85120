// Stand-in for an item's meta, which holds the item's NBT tag on the server.
package org.bukkit.inventory.meta;

import net.minecraft.nbt.NBTTagCompound;

public class ItemMeta implements Cloneable {

    /** The item's NBT; null while it has none. */
    public NBTTagCompound tag;

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.tag = tag == null ? null : tag.copy();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
