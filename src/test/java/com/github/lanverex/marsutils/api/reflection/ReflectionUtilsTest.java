/*
 * Checks that ReflectionUtils takes the version v1_17_R1 from the running server and resolves
 * classes under the CraftBukkit package of that version and under the game's nbt and world
 * packages.
 */
package com.github.lanverex.marsutils.api.reflection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.github.lanverex.marsutils.StandInServer;
import net.minecraft.nbt.NBTTagCompound;
import org.bukkit.craftbukkit.v1_17_R1.inventory.CraftItemStack;
import org.junit.jupiter.api.Test;

class ReflectionUtilsTest {

    @Test
    void findsTheServersClassesUnderItsVersion() {
        StandInServer.start();
        assertEquals("v1_17_R1", ReflectionUtils.MINECRAFT_SERVER_VERSION);
        assertEquals(CraftItemStack.class, ReflectionUtils.getCRAFTClass("inventory.CraftItemStack"));
        assertEquals(NBTTagCompound.class, ReflectionUtils.getNBTClass("NBTTagCompound"));
        assertEquals(net.minecraft.world.item.ItemStack.class, ReflectionUtils.getWORLDClass("item.ItemStack"));
        // A name that is not found gives null instead of throwing.
        assertNull(ReflectionUtils.getNMSClass("ItemStack"));
    }
}
