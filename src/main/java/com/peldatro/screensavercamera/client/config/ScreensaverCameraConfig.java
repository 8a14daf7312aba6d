/*
 * Mutable orbit settings, read by the camera controller and changed from the config screen.
 * Distance and speed change only through adjust methods that clamp the result, and the collision
 * mode changes only by cycling. The center offsets, height and pitch have getters only and keep
 * their defaults.
 */
package com.peldatro.screensavercamera.client.config;

public final class ScreensaverCameraConfig {
	private double orbitDistance = 10.0;
	private double orbitSpeedDegreesPerSecond = 10.0;
	private double orbitCenterOffsetX = 0.0;
	private double orbitCenterOffsetY = 1.0;
	private double orbitCenterOffsetZ = 0.0;
	private double orbitCameraHeight = 2.0;
	private double viewPitchDegrees = 10.0;
	private BlockCollisionMode blockCollisionMode = BlockCollisionMode.F5;

	public double orbitDistance() {
		return orbitDistance;
	}

	public void adjustOrbitDistance(double steps) {
		// Each step is half a block within [2, 32]: a step of 1.0 takes the distance from 10 to
		// 10.5, and from 32 it stays at 32.
		orbitDistance = clamp(orbitDistance + steps * 0.5, 2.0, 32.0);
	}

	public double orbitSpeedDegreesPerSecond() {
		return orbitSpeedDegreesPerSecond;
	}

	public void adjustOrbitSpeed(double amount) {
		// The amount is added as is and clamped to [1, 90], so +1 at 90 stays 90 and -1 at 1 stays
		// 1.
		orbitSpeedDegreesPerSecond = clamp(orbitSpeedDegreesPerSecond + amount, 1.0, 90.0);
	}

	public double orbitCenterOffsetX() {
		return orbitCenterOffsetX;
	}

	public double orbitCenterOffsetY() {
		return orbitCenterOffsetY;
	}

	public double orbitCenterOffsetZ() {
		return orbitCenterOffsetZ;
	}

	public double orbitCameraHeight() {
		return orbitCameraHeight;
	}

	public double viewPitchDegrees() {
		return viewPitchDegrees;
	}

	public BlockCollisionMode blockCollisionMode() {
		return blockCollisionMode;
	}

	public void cycleBlockCollisionMode() {
		blockCollisionMode = blockCollisionMode.next();
	}

	private static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}
}
