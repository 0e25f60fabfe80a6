/*
 * Per-dimension line state keyed by an int dimension id: an X and a Z value plus a lock flag for
 * each axis, with the ids in use listed by getDimmensions.
 */
package com.lantano.mcol.data;

public interface ILineData {
	public Integer[] getDimmensions();
	public void setX(int dimmension, double x);
	public void setZ(int dimmension, double z);
	public void setLockedX(int dimmension, boolean locked);
	public void setLockedZ(int dimmension, boolean locked);
	public double getX(int dimmension);
	public double getZ(int dimmension);
	public boolean getLockedX(int dimmension);
	public boolean getLockedZ(int dimmension);
}
