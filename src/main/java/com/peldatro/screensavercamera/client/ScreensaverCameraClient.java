/*
 * Client entry point that builds one shared config and one camera controller bound to it, then
 * passes both to the key-mapping and tick registration. The static accessor gives other client
 * code, such as the config screen, that same controller.
 */
package com.peldatro.screensavercamera.client;

import com.peldatro.screensavercamera.client.camera.ScreensaverCameraController;
import com.peldatro.screensavercamera.client.config.ScreensaverCameraConfig;
import com.peldatro.screensavercamera.client.input.ScreensaverKeyMappings;
import com.peldatro.screensavercamera.client.tick.ScreensaverClientTicker;

import net.fabricmc.api.ClientModInitializer;

public final class ScreensaverCameraClient implements ClientModInitializer {
	/**
	 * Must be declared before CAMERA, since static fields initialize in order and the controller
	 * keeps this instance.
	 */
	private static final ScreensaverCameraConfig CONFIG = new ScreensaverCameraConfig();
	private static final ScreensaverCameraController CAMERA = new ScreensaverCameraController(CONFIG);

	@Override
	public void onInitializeClient() {
		ScreensaverKeyMappings.register(CONFIG, CAMERA);
		ScreensaverClientTicker.register(CONFIG, CAMERA);
	}

	public static ScreensaverCameraController camera() {
		return CAMERA;
	}
}
