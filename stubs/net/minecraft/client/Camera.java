// Stand-in for the game's Camera: each frame it follows an entity, at that entity's interpolated position.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Camera {
	private Entity entity;
	private Level level;
	private Vec3 position;
	private float yRot;
	private float xRot;

	/**
	 * Unlike the game's setup, this skips eye height, rotation and third-person distance; it sets
	 * position only.
	 */
	public void setup(Level level, Entity entity, float partialTick) {
		this.level = level;
		this.entity = entity;
		alignWithEntity(partialTick);
	}

	private void alignWithEntity(float partialTick) {
		setPosition(new Vec3(
				entity.xo + (entity.getX() - entity.xo) * partialTick,
				entity.yo + (entity.getY() - entity.yo) * partialTick,
				entity.zo + (entity.getZ() - entity.zo) * partialTick));
	}

	protected void setPosition(Vec3 position) {
		this.position = position;
	}

	protected void setRotation(float yRot, float xRot) {
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public Vec3 getPosition() {
		return position;
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}
}
