package com.peldatro.screensavercamera.client.tick;

import com.peldatro.screensavercamera.client.camera.ScreensaverCameraController;
import com.peldatro.screensavercamera.client.config.ScreensaverCameraConfig;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * Registers the single client-tick entry point that drives the screensaver.
 */
public final class ScreensaverClientTicker {

    private ScreensaverClientTicker() {
    }

    /** Registers the end-of-tick handler that updates the screensaver camera. */
    public static void register(ScreensaverCameraConfig config, ScreensaverCameraController camera) {
        // The camera update runs at the end of every client tick, including ticks when the
        // screensaver is not active.
        ClientTickEvents.END_CLIENT_TICK.register(camera::tick);
    }
}
