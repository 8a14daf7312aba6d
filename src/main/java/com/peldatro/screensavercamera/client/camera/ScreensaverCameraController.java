/*
 * Drives an orbiting screensaver camera around the player. start switches to third person and
 * saves the prior view, and stop restores it. While the camera is active, tick keeps forcing that
 * view, releases the movement keys and advances the orbit angle. The position helpers turn that
 * angle and the config's distance, height and center offsets into a camera point on a horizontal
 * circle and a look target at its center.
 */
package com.peldatro.screensavercamera.client.camera;

import com.peldatro.screensavercamera.client.config.ScreensaverCameraConfig;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public final class ScreensaverCameraController {
	private final ScreensaverCameraConfig config;

	private boolean active;
	private double orbitDegrees = 0.0;
	/**
	 * Set by start and cleared by stop, so a second stop never restores a stale view.
	 */
	private CameraType previousCameraType;

	public ScreensaverCameraController(ScreensaverCameraConfig config) {
		this.config = config;
	}

	public boolean active() {
		return active;
	}

	public ScreensaverCameraConfig config() {
		return config;
	}

	public void toggle(Minecraft client) {
		if (active) {
			stop(client);
		} else {
			start(client);
		}
	}

	public void start(Minecraft client) {
		if (active) {
			return;
		}

		active = true;
		previousCameraType = client.options.getCameraType();
		client.options.setCameraType(CameraType.THIRD_PERSON_BACK);
	}

	public void stop(Minecraft client) {
		if (!active) {
			return;
		}

		active = false;
		if (previousCameraType != null) {
			client.options.setCameraType(previousCameraType);
			previousCameraType = null;
		}
	}

	/**
	 * Each tick adds speed/20 degrees: at the default 10 degrees per second that is 0.5 degrees,
	 * and the modulo wraps the angle back below 360.
	 */
	public void tick(Minecraft client) {
		if (!active || client.player == null) {
			return;
		}

		// Reapplied every tick so a view change made while the orbit runs is overridden.
		client.options.setCameraType(CameraType.THIRD_PERSON_BACK);
		lockMovement(client);
		// Called once per client tick, 20 ticks per second.
		orbitDegrees = (orbitDegrees + config.orbitSpeedDegreesPerSecond() / 20.0) % 360.0;
	}

	public Vec3 orbitCameraPosition(Vec3 playerPosition) {
		double radians = Math.toRadians(orbitDegrees);
		// At angle 0 the camera is on the +X side of the center; with the defaults it sits 10
		// blocks along X and 3 above the player's y (offset 1 plus height 2).
		double x = playerPosition.x + config.orbitCenterOffsetX() + Math.cos(radians) * config.orbitDistance();
		double y = playerPosition.y + config.orbitCenterOffsetY() + config.orbitCameraHeight();
		double z = playerPosition.z + config.orbitCenterOffsetZ() + Math.sin(radians) * config.orbitDistance();
		return new Vec3(x, y, z);
	}

	public Vec3 orbitLookTarget(Vec3 playerPosition) {
		return playerPosition.add(config.orbitCenterOffsetX(), config.orbitCenterOffsetY(), config.orbitCenterOffsetZ());
	}

	public Vec3 interpolatedEntityPosition(Entity entity, float partialTicks) {
		// partialTicks 0 yields the previous-tick position and 1 yields the current one; 0.5 lands
		// halfway between them.
		double x = entity.xo + (entity.getX() - entity.xo) * partialTicks;
		double y = entity.yo + (entity.getY() - entity.yo) * partialTicks;
		double z = entity.zo + (entity.getZ() - entity.zo) * partialTicks;
		return new Vec3(x, y, z);
	}

	private static void lockMovement(Minecraft client) {
		// Clears the pressed state of every movement key each tick, so held keys do not move the
		// player during the orbit.
		client.options.keyUp.setDown(false);
		client.options.keyDown.setDown(false);
		client.options.keyLeft.setDown(false);
		client.options.keyRight.setDown(false);
		client.options.keyJump.setDown(false);
		client.options.keyShift.setDown(false);
		client.options.keySprint.setDown(false);
	}
}
