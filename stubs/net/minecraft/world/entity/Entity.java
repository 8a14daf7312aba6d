// Stand-in for the game's Entity: its position and the one it had at the start of the tick.
package net.minecraft.world.entity;

public class Entity {
	public double xo;
	public double yo;
	public double zo;
	private double x;
	private double y;
	private double z;

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/**
	 * Unlike the game, no bounding box moves.
	 */
	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setOldPos() {
		xo = x;
		yo = y;
		zo = z;
	}
}
