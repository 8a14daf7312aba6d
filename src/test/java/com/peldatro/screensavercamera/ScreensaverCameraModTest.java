package com.peldatro.screensavercamera;

import static org.junit.jupiter.api.Assertions.*;

import com.peldatro.screensavercamera.client.ScreensaverCameraClient;
import com.peldatro.screensavercamera.client.config.BlockCollisionMode;
import com.peldatro.screensavercamera.client.config.ScreensaverCameraConfig;
import com.peldatro.screensavercamera.client.config.ScreensaverModMenuApi;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.terraformersmc.modmenu.gui.ModsScreen;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import org.junit.jupiter.api.Test;

/** Screen widgets: 1 distance, 2 near, 3 far, 4 speed, 5 slow, 6 fast, 7 collision, 8-10 notes, 11 start, 12 done. */
class ScreensaverCameraModTest {
	/**
	 * Building it runs the mods' main and client entrypoints, which starts the mod.
	 */
	private static final Minecraft GAME = new Minecraft();

	private static Screen pressSettingsKey() {
		// The press is only counted here; nothing opens until the tick, when END_CLIENT_TICK's
		// listeners consume it.
		KeyMapping.click('I');
		GAME.tick();
		return GAME.screen;
	}

	@Test
	void loaderCreatesTheEntrypointsAndTheModLogsItsLine() {
		StandInLoader loader = StandInLoader.instance();
		assertInstanceOf(ScreensaverCameraClient.class, loader.entrypoints("client", ClientModInitializer.class).get(0));
		assertInstanceOf(ScreensaverModMenuApi.class, loader.entrypoints("modmenu", ModMenuApi.class).get(0));
		// The mod logs to standard error, so that stream is swapped for a buffer; entrypoints
		// makes new instances on each call, so main runs and logs again although GAME already ran
		// it.
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		loader.entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		System.setErr(err);
		assertTrue(log.toString().contains("Screensaver Camera loaded for Minecraft 26.1."));
	}

	@Test
	void clientStartRegistersTheSettingsKeyAndTheTickHandlerOnce() {
		// Only registerKeyMapping fills this list, not the game's movement keys, so 1 means the
		// mod's key alone.
		assertEquals(1, KeyMappingHelper.keys().size());
		KeyMapping key = KeyMappingHelper.keys().get(0);
		assertEquals("key.screensavercamera.toggle", key.getName());
		assertEquals('I', key.getKeyCode());
		// The category comes from ScreensaverCameraMod.id.
		assertEquals("screensavercamera:controls", key.getCategory().id().toString());
		// One handler drains the key, the other ticks the screensaver.
		assertEquals(2, ClientTickEvents.END_CLIENT_TICK.listeners().size());
	}

	@Test
	void eachPressOpensTheScreenOverTheOneShownBefore() {
		// Two presses queued before one tick open the screen twice, each over the one shown then:
		// Done on the second returns to the first, and Done on the first returns to no screen.
		GAME.setScreen(null);
		KeyMapping.click('I');
		pressSettingsKey().click(12);
		assertEquals("Screensaver Camera", GAME.screen.getTitle().getString());
		GAME.screen.click(12);
		assertNull(GAME.screen);
	}

	@Test
	void distanceAndSpeedButtonsStepTheirValue() {
		// Expects distance and speed at 10 first: far and near step the distance by 1, the
		// distance label's button then leaves 10.5, and the speed buttons end at 11.
		Screen screen = pressSettingsKey();
		screen.click(3);
		assertEquals("Orbit distance: 11 blocks", screen.text(1));
		screen.click(2);
		assertEquals("Orbit distance: 10 blocks", screen.text(1));
		screen.click(1);
		assertEquals(10.5, ScreensaverCameraClient.camera().config().orbitDistance());
		screen.click(6);
		assertEquals("Orbit speed: 11°/s", screen.text(4));
		screen.click(5);
		screen.click(4);
		assertEquals(11.0, ScreensaverCameraClient.camera().config().orbitSpeedDegreesPerSecond());
	}

	@Test
	void collisionButtonCyclesTheModesAboveTheirExplanations() {
		// Expects F5 first; two presses go through both modes and back.
		Screen screen = pressSettingsKey();
		screen.click(7);
		assertEquals("Block collision: Spectator", screen.text(7));
		screen.click(7);
		assertEquals("Block collision: F5", screen.text(7));
		for (int i = 8; i <= 10; i++) {
			assertFalse(screen.text(i).startsWith("screen."), screen.text(i));
		}
	}

	@Test
	void startClosesTheScreenAndStopKeepsItOpen() {
		// Button 11 starts the camera and closes the screen; on a screen opened while active it
		// stops the camera, keeps that screen and reads Start again.
		pressSettingsKey().click(11);
		assertNull(GAME.screen);
		assertTrue(ScreensaverCameraClient.camera().active());
		Screen screen = pressSettingsKey();
		screen.click(11);
		assertSame(screen, GAME.screen);
		assertFalse(ScreensaverCameraClient.camera().active());
		assertEquals("Start", screen.text(11));
	}

	@Test
	void modMenuOpensTheScreenOverItsListAndDoneReturnsThere() {
		// The list, given its game by setScreen, opens the settings screen with itself as parent,
		// so Done returns to the list.
		ModsScreen mods = new ModsScreen();
		GAME.setScreen(mods);
		mods.openConfigScreen(StandInLoader.instance().entrypoints("modmenu", ModMenuApi.class).get(0));
		GAME.screen.click(12);
		assertSame(mods, GAME.screen);
	}

	@Test
	void valuesStayInRangeAndTheModeWraps() {
		// A fresh config leaves the shared camera's values alone; adjusting by -100 or 100 stops
		// at 2 and 32 blocks, and at 1 and 90°/s.
		ScreensaverCameraConfig config = new ScreensaverCameraConfig();
		config.adjustOrbitDistance(-100);
		config.adjustOrbitSpeed(-100);
		assertEquals(2.0, config.orbitDistance());
		assertEquals(1.0, config.orbitSpeedDegreesPerSecond());
		config.adjustOrbitDistance(100);
		config.adjustOrbitSpeed(100);
		assertEquals(32.0, config.orbitDistance());
		assertEquals(90.0, config.orbitSpeedDegreesPerSecond());
		assertEquals(BlockCollisionMode.SPECTATOR, BlockCollisionMode.F5.next());
	}
}
