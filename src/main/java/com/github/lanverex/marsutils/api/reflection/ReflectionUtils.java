/*
 * Loads server-internal classes by name at runtime by adding a simple class name to one of four
 * package prefixes; two of the prefixes include the CraftBukkit version segment, which is read
 * once when this class initializes.
 */
package com.github.lanverex.marsutils.api.reflection;

import org.bukkit.Bukkit;

public class ReflectionUtils {
	// Version segment of the CraftBukkit server package, e.g. org.bukkit.craftbukkit.<version>
	public static final String MINECRAFT_SERVER_VERSION = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];

	/**
	 * Each prefix ends with a dot, so callers pass only the simple name; for example,
	 * getNMSClass("X") loads net.minecraft.server.<version>.X.
	 */
	private static final String NMS = "net.minecraft.server." + MINECRAFT_SERVER_VERSION + '.';
	private static final String CRAFTBUKKIT = "org.bukkit.craftbukkit." + MINECRAFT_SERVER_VERSION + '.';
	/**
	 * These two prefixes carry no version segment, so lookups through them do not depend on the
	 * server package version.
	 */
	private static final String NBT = "net.minecraft.nbt.";
	private static final String WORLD = "net.minecraft.world.";

	/**
	 * Returns null when the class is not found, after printing the stack trace, so callers must
	 * null-check; the other three lookups behave the same way.
	 */
	public static Class<?> getNMSClass(String clazz) {
		try {
			return Class.forName(NMS + clazz);
		} catch (final ClassNotFoundException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static Class<?> getCRAFTClass(String clazz) {
		try {
			return Class.forName(CRAFTBUKKIT + clazz);
		} catch (final ClassNotFoundException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static Class<?> getNBTClass(String clazz) {
		try {
			return Class.forName(NBT + clazz);
		} catch (final ClassNotFoundException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static Class<?> getWORLDClass(String clazz) {
		try {
			return Class.forName(WORLD + clazz);
		} catch (final ClassNotFoundException ex) {
			ex.printStackTrace();
			return null;
		}
	}

}
