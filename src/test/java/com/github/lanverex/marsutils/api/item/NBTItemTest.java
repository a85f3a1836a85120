/*
 * Checks NBTItem: values written through one NBTItem survive getItemAndApplyMeta and can be read
 * by a fresh NBTItem, an item without a tag reads as defaults, and a player head keeps both its
 * texture and its values in either order.
 */
package com.github.lanverex.marsutils.api.item;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.lanverex.marsutils.StandInServer;
import com.mojang.authlib.GameProfile;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NBTItemTest {

    @BeforeAll
    static void server() {
        StandInServer.start();
    }

    @Test
    void valuesWrittenAreReadBackFromTheItemHandedBack() {
        NBTItem written = new NBTItem(new ItemBuilder(Material.DIAMOND_SWORD));
        written.setNBTString("owner", "lanverex");
        written.setNBTInt("level", 5);

        // Reading goes through a new ItemBuilder on the returned stack, so the values must sit in
        // that stack's meta, not only in the first NBTItem.
        NBTItem read = new NBTItem(new ItemBuilder(written.getItemAndApplyMeta()));
        assertEquals("lanverex", read.getNBTString("owner"));
        assertEquals(5, read.getNBTInt("level"));
        // Compared as sets because key order is not fixed; exactly the two written keys must
        // appear.
        assertEquals(new HashSet<>(Arrays.asList("owner", "level")), read.getKeys());
        assertTrue(read.hasKey("owner"));
        assertFalse(read.hasKey("other"));
    }

    @Test
    void anItemWithNoNBTGivesTheDefaults() {
        NBTItem item = new NBTItem(new ItemBuilder(Material.STONE));
        // On an item without a tag, strings and getKeys read as null, while booleans, numbers and
        // arrays read as false, 0 and an empty array.
        assertNull(item.getNBTString("owner"));
        assertFalse(item.getNBTBoolean("owner"));
        assertEquals(0, item.getNBTInt("owner"));
        assertArrayEquals(new byte[0], item.getNBTByteArray("owner"));
        assertNull(item.getKeys());
        assertFalse(item.hasKey("owner"));
    }

    @Test
    void aPlayerHeadKeepsItsTextureAndValuesInEitherOrder() throws Exception {
        NBTItem textureFirst = new NBTItem(new ItemBuilder(Material.PLAYER_HEAD));
        textureFirst.setTexture("dGV4dHVyZQ==");
        textureFirst.setNBTString("owner", "lanverex");
        NBTItem textureLast = new NBTItem(new ItemBuilder(Material.PLAYER_HEAD));
        textureLast.setNBTString("owner", "lanverex");
        textureLast.setTexture("dGV4dHVyZQ==");

        // Both orders must give the same result, so neither setTexture nor setNBTString may undo
        // the other's change to the meta.
        for (NBTItem head : new NBTItem[] {textureFirst, textureLast}) {
            ItemStack item = head.getItemAndApplyMeta();
            ItemMeta meta = item.getItemMeta();
            // SkullMeta holds its profile in a private field, so the test reads it through
            // reflection.
            Field profile = meta.getClass().getDeclaredField("profile");
            profile.setAccessible(true);
            assertEquals("dGV4dHVyZQ==", ((GameProfile) profile.get(meta)).getProperties().get("textures").getValue());
            assertEquals("lanverex", new NBTItem(new ItemBuilder(item)).getNBTString("owner"));
        }

        ItemStack stone = new ItemStack(Material.STONE);
        NBTItem other = new NBTItem(new ItemBuilder(stone));
        other.setTexture("dGV4dHVyZQ==");
        // On a stone item, setTexture changes nothing: the same stack comes back and no keys are
        // written.
        assertSame(stone, other.getItemAndApplyMeta());
        assertNull(other.getKeys());
    }
}
