/*
 * Reads and writes typed NBT values on an item by reflection into the server's internal item and
 * tag classes, picking where those classes live by server version. The constructor looks up the
 * methods once. Each setter copies the Bukkit item to an internal stack, gets or creates its tag,
 * writes the value and replaces item with a Bukkit copy. Each getter reads from a fresh internal
 * copy and never creates a tag. Exceptions are swallowed throughout, so getters fall back to a
 * default such as 0, false, null or an empty array.
 */
package com.github.lanverex.marsutils.api.item;

import com.github.lanverex.marsutils.api.reflection.ReflectionUtils;
import com.github.lanverex.marsutils.api.server.VersionChecker;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class NBTItem {

    /**
     * Current Bukkit item. It is reassigned to a new copy after each successful NBT write and is
     * changed in place by setTexture.
     */
    private ItemStack item;
    /**
     * Meta read in the constructor and again in setTexture. Only setTexture writes it back onto
     * item.
     */
    private ItemMeta meta;
    /**
     * Reflected methods on the craft item stack, internal item stack and tag compound classes. Any
     * that stay null make their accessor throw internally and return its default.
     */
    private Method asNMSCopy, getOrCreateTag, setTag, getTag, asBukkitCopy, hasKey, setString, getString, setBoolean,
            getBoolean, setByte, getByte, setDouble, getDouble, setByteArray, getByteArray, setFloat, getFloat, setInt,
            getInt, setIntArray, getIntArray, setLong, getLong, setShort, getShort, getKeys;
    /**
     * Internal copy of item and its tag, left from the last doMakeItemGetCreateTag or doGetTag
     * call. Every accessor refreshes both before use.
     */
    private Object nmsStack;
    private Object tagCompound;

    /**
     * Takes the item from the builder, then resolves the classes. From 1.17 R1 the tag and item
     * classes come from their newer package locations; before that, both come from the versioned
     * internal package.
     */
    public NBTItem(ItemBuilder item) {
        this.item = item.toItemStack();
        this.meta = this.item.getItemMeta();

        Class<?> craftItemStack = ReflectionUtils.getCRAFTClass("inventory.CraftItemStack");
        Class<?> nbtTagCompound;
        Class<?> nmsItemStack;

        if (VersionChecker.isVersionNewerOrEqual(VersionChecker.MC1_17_R1)) {
            nbtTagCompound = ReflectionUtils.getNBTClass("NBTTagCompound");
            nmsItemStack = ReflectionUtils.getWORLDClass("item.ItemStack");
        } else {
            nbtTagCompound = ReflectionUtils.getNMSClass("NBTTagCompound");
            nmsItemStack = ReflectionUtils.getNMSClass("ItemStack");
        }

        try {
            // If any class is missing, every method field stays null and each NBT accessor returns
            // its default, while setTexture still works because it uses no reflected method.
            if (craftItemStack == null) {
                return;
            }

            if (nmsItemStack == null) {
                return;
            }

            if (nbtTagCompound == null) {
                return;
            }

            this.asNMSCopy = craftItemStack.getDeclaredMethod("asNMSCopy", ItemStack.class);
            // getOrCreateTag only exists from 1.13. Before that, setTag is looked up in its place,
            // and the lookups after it still run.
            try {
                this.getOrCreateTag = nmsItemStack.getDeclaredMethod("getOrCreateTag");
            } catch (NoSuchMethodException before113) {
                this.setTag = nmsItemStack.getDeclaredMethod("setTag", nbtTagCompound);
            }
            // From here on, one NoSuchMethodException ends all the remaining lookups, which leaves
            // the later fields null.
            this.getTag = nmsItemStack.getDeclaredMethod("getTag");
            this.asBukkitCopy = craftItemStack.getDeclaredMethod("asBukkitCopy", nmsItemStack);
            this.setString = nbtTagCompound.getDeclaredMethod("setString", String.class, String.class);
            this.getString = nbtTagCompound.getDeclaredMethod("getString", String.class);
            this.setBoolean = nbtTagCompound.getDeclaredMethod("setBoolean", String.class, boolean.class);
            this.getBoolean = nbtTagCompound.getDeclaredMethod("getBoolean", String.class);
            this.setByte = nbtTagCompound.getDeclaredMethod("setByte", String.class, byte.class);
            this.getByte = nbtTagCompound.getDeclaredMethod("getByte", String.class);
            this.setDouble = nbtTagCompound.getDeclaredMethod("setDouble", String.class, double.class);
            this.getDouble = nbtTagCompound.getDeclaredMethod("getDouble", String.class);
            this.setByteArray = nbtTagCompound.getDeclaredMethod("setByteArray", String.class, byte[].class);
            this.getByteArray = nbtTagCompound.getDeclaredMethod("getByteArray", String.class);
            this.setFloat = nbtTagCompound.getDeclaredMethod("setFloat", String.class, float.class);
            this.getFloat = nbtTagCompound.getDeclaredMethod("getFloat", String.class);
            this.setInt = nbtTagCompound.getDeclaredMethod("setInt", String.class, int.class);
            this.getInt = nbtTagCompound.getDeclaredMethod("getInt", String.class);
            this.setIntArray = nbtTagCompound.getDeclaredMethod("setIntArray", String.class, int[].class);
            this.getIntArray = nbtTagCompound.getDeclaredMethod("getIntArray", String.class);
            this.setLong = nbtTagCompound.getDeclaredMethod("setLong", String.class, long.class);
            this.getLong = nbtTagCompound.getDeclaredMethod("getLong", String.class);
            this.setShort = nbtTagCompound.getDeclaredMethod("setShort", String.class, short.class);
            this.getShort = nbtTagCompound.getDeclaredMethod("getShort", String.class);
            this.getKeys = nbtTagCompound.getDeclaredMethod("getKeys");
            this.hasKey = nbtTagCompound.getDeclaredMethod("hasKey", String.class);
        } catch (NoSuchMethodException ignored) {}

    }

    public void setNBTString(String key, String value) {
        try {
            // getOrCreateTag (before 1.13, setTag) makes a tag if the item has none, so a write
            // always has a compound to go into.
            doMakeItemGetCreateTag();

            setString.invoke(tagCompound, key, value);
            // asBukkitCopy is static, hence the null target. Without this step the write would
            // exist only on nmsStack, which the next accessor call replaces with a fresh copy.
            item = (ItemStack) asBukkitCopy.invoke(null, nmsStack);
        } catch (Exception ignored) {}
    }

    /**
     * If the tag comes back null, invoking getString on it throws, and the catch turns that into a
     * null result.
     */
    public String getNBTString(String key) {
        try {
            doGetTag();

            return (String) getString.invoke(tagCompound, key);
        } catch (Exception ignored) {}

        return null;
    }

    public void setNBTBoolean(String key, boolean value) {
        try {
            doMakeItemGetCreateTag();

            setBoolean.invoke(tagCompound, key, value);
            item = (ItemStack) asBukkitCopy.invoke(null, nmsStack);
        } catch (Exception ignored) {}
    }

    /**
     * A failure gives false, the same as a stored false, so hasKey is needed to tell the two
     * apart.
     */
    public boolean getNBTBoolean(String key) {
        try {
            doGetTag();

            return (boolean) getBoolean.invoke(tagCompound, key);
        } catch (Exception ignored) {}

        return false;
    }

    public void setNBTByte(String key, byte value) {
        try {
            doMakeItemGetCreateTag();

            setByte.invoke(tagCompound, key, value);
            item = (ItemStack) asBukkitCopy.invoke(null, nmsStack);
        } catch (Exception ignored) {}
    }

    public byte getNBTByte(String key) {
        try {
            doGetTag();

            // The cast unboxes the Byte that invoke returns. If the result is not a Byte, the
            // ClassCastException is caught too and 0 is returned.
            return (byte) getByte.invoke(tagCompound, key);
        } catch (Exception ignored) {}

        return 0;
    }

    public void setNBTDouble(String key, double value) {
        try {
            doMakeItemGetCreateTag();

            setDouble.invoke(tagCompound, key, value);
            item = (ItemStack) asBukkitCopy.invoke(null, nmsStack);
        } catch (Exception ignored) {}
    }

    public double getNBTDouble(String key) {
        try {
            doGetTag();

            return (double) getDouble.invoke(tagCompound, key);
        } catch (Exception ignored) {}

        return 0.0D;
    }

    public void setNBTByteArray(String key, byte[] value) {
        try {
            doMakeItemGetCreateTag();

            setByteArray.invoke(tagCompound, key, value);
            item = (ItemStack) asBukkitCopy.invoke(null, nmsStack);
        } catch (Exception ignored) {}
    }

    /**
     * On failure the result is a new empty array and not null, so callers can read its length
     * directly.
     */
    public byte[] getNBTByteArray(String key) {
        try {
            doGetTag();

            return (byte[]) getByteArray.invoke(tagCompound, key);
        } catch (Exception ignored) {}

        return new byte[0];
    }

    public void setNBTFloat(String key, float value) {
        try {
            doMakeItemGetCreateTag();

            setFloat.invoke(tagCompound, key, value);
            item = (ItemStack) asBukkitCopy.invoke(null, nmsStack);
        } catch (Exception ignored) {}
    }

    public float getNBTFloat(String key) {
        try {
            doGetTag();

            return (float) getFloat.invoke(tagCompound, key);
        } catch (Exception ignored) {}
        return 0.0F;
    }

    /**
     * As with every setter, a failure in any step is swallowed and the caller gets no signal.
     */
    public void setNBTInt(String key, int value) {
        try {
            doMakeItemGetCreateTag();

            setInt.invoke(tagCompound, key, value);
            item = (ItemStack) asBukkitCopy.invoke(null, nmsStack);
        } catch (Exception ignored) {}
    }

    public int getNBTInt(String key) {
        try {
            doGetTag();

            return (int) getInt.invoke(tagCompound, key);
        } catch (Exception ignored) {}
        return 0;
    }

    public void setNBTIntArray(String key, int[] value) {
        try {
            doMakeItemGetCreateTag();

            setIntArray.invoke(tagCompound, key, value);
            item = (ItemStack) asBukkitCopy.invoke(null, nmsStack);
        } catch (Exception ignored) {}
    }

    public int[] getNBTIntArray(String key) {
        try {
            doGetTag();

            return (int[]) getIntArray.invoke(tagCompound, key);
        } catch (Exception ignored) {}
        return new int[0];
    }

    public void setNBTLong(String key, long value) {
        try {
            doMakeItemGetCreateTag();

            setLong.invoke(tagCompound, key, value);
            item = (ItemStack) asBukkitCopy.invoke(null, nmsStack);
        } catch (Exception ignored) {}
    }

    /**
     * Returns 0 both for a stored 0 and for any failure.
     */
    public long getNBTLong(String key) {
        try {
            doGetTag();

            return (long) getLong.invoke(tagCompound, key);
        } catch (Exception ignored) {}
        return 0;
    }

    public void setNBTShort(String key, short value) {
        try {
            doMakeItemGetCreateTag();

            setShort.invoke(tagCompound, key, value);
            item = (ItemStack) asBukkitCopy.invoke(null, nmsStack);
        } catch (Exception ignored) {}
    }

    /**
     * The same unboxing cast as the other numeric getters, with 0 as the fallback.
     */
    public short getNBTShort(String key) {
        try {
            doGetTag();

            return (short) getShort.invoke(tagCompound, key);
        } catch (Exception ignored) {}

        return 0;
    }

    /**
     * Unchecked cast of the reflected result. Unlike the array getters, this returns null on
     * failure.
     */
    public Set<String> getKeys() {
        try {
            doGetTag();

            return (Set<String>) getKeys.invoke(tagCompound);
        } catch (Exception ignored) {}

        return null;
    }

    /**
     * Checks key presence on a fresh copy, which is the way to tell a stored default value from a
     * missing key.
     */
    public boolean hasKey(String key) {
        try {
            doGetTag();

            return (boolean) hasKey.invoke(tagCompound, key);
        } catch (Exception ignored) {}

        return false;
    }

    /**
     * Refreshes nmsStack from item and takes its tag from getOrCreateTag when that method was
     * found, otherwise from getTag. If the tag is still null, a new compound is made and attached.
     */
    private void doMakeItemGetCreateTag() {
        try {
            nmsStack = asNMSCopy.invoke(null, item);
            tagCompound = (getOrCreateTag != null ? getOrCreateTag : getTag).invoke(nmsStack);
            if (tagCompound == null) {
                // setTag's parameter type is the tag compound class, so its no-argument
                // constructor gives an empty compound, which setTag then attaches to nmsStack.
                tagCompound = setTag.getParameterTypes()[0].getConstructor().newInstance();
                setTag.invoke(nmsStack, tagCompound);
            }
        } catch (Exception exception) {}
    }

    /**
     * Never creates a tag, so a read adds nothing to the item. If a step throws, nmsStack and
     * tagCompound keep their values from the last call.
     */
    private void doGetTag() {
        try {
            nmsStack = asNMSCopy.invoke(null, item);
            tagCompound = getTag.invoke(nmsStack);
        } catch (Exception exception) {}
    }

    /**
     * Applies a base64 texture value to a player head by writing a GameProfile into the meta's
     * profile field. It returns without change unless item is a player head.
     */
    public void setTexture(String base64) {
        // The name PLAYER_HEAD exists in Material only from 1.13. Without it, the head material is
        // SKULL_ITEM, and it also gets durability 3 below.
        boolean is113Head = Arrays.stream(Material.values()).map(Enum::name).collect(Collectors.toList())
                .contains("PLAYER_HEAD");

        if (item.getType() != Material.matchMaterial(is113Head ? "PLAYER_HEAD" : "SKULL_ITEM")) {
            return;
        }

        if (!is113Head) item.setDurability((short) 3);
        // Meta is re-read after the durability change, and after any NBT written so far, so the
        // stored meta carries them. The profile is set on this meta, which then goes onto item.
        meta = item.getItemMeta();

        // Each call uses a new random UUID, so two heads given the same texture carry different
        // profile IDs.
        GameProfile profile = new GameProfile(UUID.randomUUID(), "");
        profile.getProperties().put("textures", new Property("textures", base64));

        Field profileField;
        try {
            // The meta's runtime class must itself declare a field named profile. If it does not,
            // the exception is swallowed and item keeps its old meta.
            profileField = meta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(meta, profile);
            item.setItemMeta(meta);

        } catch (Exception ignored) {}
    }

    /**
     * Returns item, which already carries the values written and the texture from setTexture.
     */
    public ItemStack getItemAndApplyMeta() {
        // Later setNBT calls reassign item to a new copy, so an item returned earlier does not see
        // them, while setTexture changes item in place.
        return item;
    }
}
