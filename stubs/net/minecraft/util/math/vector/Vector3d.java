// Stand-in for Minecraft 1.16.5.
package net.minecraft.util.math.vector;

public class Vector3d {
	private final double x, y, z;

	public Vector3d(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double func_72430_b(Vector3d other) { // dotProduct
		return x * other.x + y * other.y + z * other.z;
	}
}
