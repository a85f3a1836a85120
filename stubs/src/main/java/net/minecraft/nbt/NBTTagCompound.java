// Stand-in for the game's NBT compound: typed values by key.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound {

    private final Map<String, Object> values = new HashMap<>();

    /** The value under key if it has the type of empty, else empty, as the game does. */
    @SuppressWarnings("unchecked")
    private <T> T get(String key, T empty) {
        Object value = values.get(key);
        // The stored value must have the default's exact boxed type, so an int read with getLong
        // or a short read with getInt gives the default, whereas the game converts any stored
        // number.
        return empty.getClass().isInstance(value) ? (T) value : empty;
    }

    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        // Values are shared, not copied, so an array stays the same array in both compounds; the
        // game's copy copies every value.
        copy.values.putAll(values);
        return copy;
    }

    public Set<String> getKeys() {
        return values.keySet();
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return get(key, "");
    }

    public void setBoolean(String key, boolean value) {
        // Stored as a Boolean, so getByte on this key gives 0 and getBoolean on a byte key gives
        // false; the game stores a byte and treats any nonzero byte as true.
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        return get(key, false);
    }

    public void setByte(String key, byte value) {
        values.put(key, value);
    }

    public byte getByte(String key) {
        return get(key, (byte) 0);
    }

    public void setDouble(String key, double value) {
        values.put(key, value);
    }

    public double getDouble(String key) {
        return get(key, 0.0D);
    }

    public void setByteArray(String key, byte[] value) {
        values.put(key, value);
    }

    public byte[] getByteArray(String key) {
        return get(key, new byte[0]);
    }

    public void setFloat(String key, float value) {
        values.put(key, value);
    }

    public float getFloat(String key) {
        return get(key, 0.0F);
    }

    public void setInt(String key, int value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return get(key, 0);
    }

    public void setIntArray(String key, int[] value) {
        values.put(key, value);
    }

    public int[] getIntArray(String key) {
        return get(key, new int[0]);
    }

    public void setLong(String key, long value) {
        values.put(key, value);
    }

    public long getLong(String key) {
        return get(key, 0L);
    }

    public void setShort(String key, short value) {
        values.put(key, value);
    }

    public short getShort(String key) {
        return get(key, (short) 0);
    }
}
