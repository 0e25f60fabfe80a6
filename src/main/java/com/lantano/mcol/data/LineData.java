/*
 * Keeps each field of ILineData in its own HashMap keyed by dimension id, while the dimensions map
 * records every id that any setter has touched. Getters fall back to 0 or false for ids never set,
 * so after only setLockedX(1, true) getDimmensions contains 1 and getX(1) returns 0.
 */
package com.lantano.mcol.data;

import java.util.HashMap;
import java.util.Map;

public class LineData implements ILineData {
	/**
	 * Used as a set: every value stored is true and only the keys matter.
	 */
	private Map<Integer, Boolean> dimensions = new HashMap<>();
	private Map<Integer, Boolean> lockedX = new HashMap<>();
	private Map<Integer, Boolean> lockedZ = new HashMap<>();
	private Map<Integer, Double> setX = new HashMap<>();
	private Map<Integer, Double> setZ = new HashMap<>();
	@Override
	public Integer[] getDimmensions() {
		// Returns every key of dimensions, in HashMap order, which is unspecified.
		return dimensions.keySet().toArray(new Integer[setX.keySet().size()]);
	}
	
	@Override
	public void setX(int dimmension, double x) {
		this.setX.put(dimmension, x);
		this.dimensions.put(dimmension, true);
	}

	@Override
	public void setZ(int dimmension, double z) {
		this.setZ.put(dimmension, z);
		this.dimensions.put(dimmension, true);
	}

	@Override
	public void setLockedX(int dimmension, boolean locked) {
		this.lockedX.put(dimmension, locked);
		this.dimensions.put(dimmension, true);
	}

	@Override
	public void setLockedZ(int dimmension, boolean locked) {
		this.lockedZ.put(dimmension, locked);
		this.dimensions.put(dimmension, true);
	}

	@Override
	public double getX(int dimmension) {
		Double currentX = setX.get(dimmension);
		return currentX == null ? 0 : currentX.doubleValue();
	}

	@Override
	public double getZ(int dimmension) {
		Double currentZ = setZ.get(dimmension);
		return currentZ == null ? 0 : currentZ.doubleValue();
	}

	@Override
	public boolean getLockedX(int dimmension) {
		Boolean currentX = lockedX.get(dimmension);
		return currentX == null ? false : currentX.booleanValue();
	}

	@Override
	public boolean getLockedZ(int dimmension) {
		Boolean currentZ = lockedZ.get(dimmension);
		return currentZ == null ? false : currentZ.booleanValue();
	}
}
