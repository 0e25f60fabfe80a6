// Stand-in for Minecraft 1.16.5.
package net.minecraft.nbt;

import java.util.*;

public class CompoundNBT implements INBT {
	private final Map<String, Object> values = new HashMap<>();

	public void func_74780_a(String key, double value) { // putDouble
		values.put(key, value);
	}

	public void func_74757_a(String key, boolean value) { // putBoolean
		values.put(key, value);
	}

	public void func_74783_a(String key, int[] value) { // putIntArray
		values.put(key, value);
	}

	public void put(String key, INBT value) {
		values.put(key, value);
	}

	public double func_74769_h(String key) { // getDouble
		Object value = values.get(key);
		return value instanceof Double ? (Double) value : 0;
	}

	public boolean func_74767_n(String key) { // getBoolean
		return Boolean.TRUE.equals(values.get(key));
	}

	public int[] func_74759_k(String key) { // getIntArray
		Object value = values.get(key);
		return value instanceof int[] ? (int[]) value : new int[0];
	}

	public INBT get(String key) {
		Object value = values.get(key);
		// A key stored by the typed setters above gives null here, while Minecraft returns its
		// wrapped tag.
		return value instanceof INBT ? (INBT) value : null;
	}

	public CompoundNBT copy() {
		CompoundNBT copy = new CompoundNBT();
		values.forEach((key, value) -> copy.values.put(key, value instanceof int[] ? ((int[]) value).clone() : value instanceof CompoundNBT ? ((CompoundNBT) value).copy() : value));
		return copy;
	}
}
