// Stand-in for the Bukkit server API: a velocity or direction.
package org.bukkit.util;

public class Vector {
	public double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector multiply(double factor) {
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	@Override
	public String toString() {
		return String.format("%.2f %.2f %.2f", x + 0.0, y + 0.0, z + 0.0);
	}
}
