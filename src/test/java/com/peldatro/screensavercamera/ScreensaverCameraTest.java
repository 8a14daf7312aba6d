/*
 * Checks the frames the mod's camera produces: before each test a player stands at the origin of
 * an empty level and Start is pressed, then frame() renders and reads the camera back. CONFIG is
 * the running camera's config, so changing it changes the next frame.
 */
package com.peldatro.screensavercamera;

import static org.junit.jupiter.api.Assertions.*;

import com.peldatro.screensavercamera.client.ScreensaverCameraClient;
import com.peldatro.screensavercamera.client.config.ScreensaverCameraConfig;
import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Run by name: the frames expect the defaults and angle 0, which the scroll and the ticks change. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class ScreensaverCameraTest {
	private static final Minecraft GAME = new Minecraft();
	private static final ScreensaverCameraConfig CONFIG = ScreensaverCameraClient.camera().config();

	/** A player at the origin of an empty level, and Start clicked. */
	@BeforeEach
	void startScreensaver() {
		GAME.level = new Level();
		GAME.player = new Entity();
		KeyMapping.click('I');
		GAME.tick();
		GAME.screen.click(11);
	}

	/** Without the tick that the settings key takes, which would move the orbit on. */
	@AfterEach
	void stopScreensaver() {
		ScreensaverCameraClient.camera().stop(GAME);
	}

	private static Vec3 frame() {
		// Partial tick 1.0 puts the followed entity at its current position, not its previous one.
		GAME.render(1.0F);
		return GAME.camera.getPosition();
	}

	private static double orbitDegrees() {
		Vec3 camera = frame();
		// Angle around the origin in the horizontal plane: a camera at (10, 3, 0) gives 0°.
		return Math.toDegrees(Math.atan2(camera.z, camera.x));
	}

	@Test
	void f5PullsTheCameraInFrontOfABlockAndSpectatorPassesThrough() {
		GAME.level.setBlock(4, 1, 0);
		// The line from the centre (0, 1, 0) enters the block at (4, 1.8, 0); the camera stays 0.1 nearer.
		assertEquals("(3.902, 1.780, 0.000)", frame().toString());
		// Spectator leaves the camera on the full orbit; the second cycle restores F5 for later
		// tests.
		CONFIG.cycleBlockCollisionMode();
		assertEquals("(10.000, 3.000, 0.000)", frame().toString());
		CONFIG.cycleBlockCollisionMode();
	}

	@Test
	void frameSitsOnTheOrbitAndLooksAtItsCentreOnlyWhileActive() {
		// At 10 blocks out and 2 above the centre (0, 1, 0), yaw 90 faces negative x, back at the
		// centre, and pitch atan(2 / 10) ≈ 11.31° looks down.
		assertEquals("(10.000, 3.000, 0.000)", frame().toString());
		assertEquals(90.0F, GAME.camera.getYRot(), 1e-4);
		assertEquals(11.31F, GAME.camera.getXRot(), 0.01);
		stopScreensaver();
		GAME.player.setPos(1.0, 2.0, 3.0);
		assertEquals("(1.000, 2.000, 3.000)", frame().toString());
	}

	@Test
	void scrollChangesTheDistanceOnlyWhenActiveAndVertical() {
		// While active, a vertical scroll takes 0.5 off the distance, 10 to 9.5, and the hotbar
		// keeps slot 0; a horizontal one still reaches the game: steps -1, slot 0 - (-1) = 1.
		GAME.mouseHandler.onScroll(0L, 0.0, 1.0);
		assertEquals(9.5, CONFIG.orbitDistance());
		assertEquals(0, GAME.hotbarSlot);
		GAME.mouseHandler.onScroll(0L, 1.0, 0.0);
		assertEquals(1, GAME.hotbarSlot);
		stopScreensaver();
		// Once stopped, the scroll moves the hotbar instead, floorMod(1 - 1, 9) = 0, and the
		// distance stays 9.5.
		GAME.mouseHandler.onScroll(0L, 0.0, 1.0);
		assertEquals(0, GAME.hotbarSlot);
		assertEquals(9.5, CONFIG.orbitDistance());
	}

	@Test
	void ticksAdvanceTheOrbitForceThirdPersonAndReleaseTheKeys() {
		GAME.options.setCameraType(CameraType.FIRST_PERSON);
		GAME.options.keyUp.setDown(true);
		double before = orbitDegrees();
		// Each tick moves the orbit, forces the third-person back view and releases the forward
		// key; four ticks give 2°, 0.5° each at 10°/s and 20 ticks a second.
		for (int i = 0; i < 4; i++) {
			GAME.tick();
		}
		assertEquals(CameraType.THIRD_PERSON_BACK, GAME.options.getCameraType());
		assertFalse(GAME.options.keyUp.isDown());
		assertEquals(before + 2.0, orbitDegrees(), 1e-9);
		// A tick without a player does not move the orbit.
		GAME.player = null;
		GAME.tick();
		GAME.player = new Entity();
		assertEquals(before + 2.0, orbitDegrees(), 1e-9);
		// Button 11 now stops the camera, which brings back the first-person view.
		KeyMapping.click('I');
		GAME.tick();
		GAME.screen.click(11);
		assertEquals(CameraType.FIRST_PERSON, GAME.options.getCameraType());
	}
}
