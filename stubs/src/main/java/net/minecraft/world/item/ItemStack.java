// Stand-in for the game's item stack: a type and the meta that holds its tag.
package net.minecraft.world.item;

import net.minecraft.nbt.NBTTagCompound;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    public final Material type;
    public final ItemMeta meta;

    public ItemStack(Material type, ItemMeta meta) {
        this.type = type;
        this.meta = meta;
    }

    /** Null while the item has no tag. */
    public NBTTagCompound getTag() {
        return meta.tag;
    }

    public NBTTagCompound getOrCreateTag() {
        if (meta.tag == null) {
            meta.tag = new NBTTagCompound();
        }
        return meta.tag;
    }
}
