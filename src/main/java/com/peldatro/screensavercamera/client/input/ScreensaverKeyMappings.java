package com.peldatro.screensavercamera.client.input;

import com.peldatro.screensavercamera.ScreensaverCameraMod;
import com.peldatro.screensavercamera.client.camera.ScreensaverCameraController;
import com.peldatro.screensavercamera.client.config.ScreensaverCameraConfig;
import com.peldatro.screensavercamera.client.config.ScreensaverConfigScreen;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

/**
 * Registers a single key that opens the screensaver settings screen.
 */
public final class ScreensaverKeyMappings {

    /**
     * Created once when the class loads and shared by every mapping that registerKey builds.
     */
    private static final KeyMapping.Category CATEGORY =
            KeyMapping.Category.register(ScreensaverCameraMod.id("controls"));

    private ScreensaverKeyMappings() {
    }

    /** Registers the settings key and wires it to open the screensaver config screen. */
    public static void register(ScreensaverCameraConfig config, ScreensaverCameraController camera) {
        KeyMapping toggle = registerKey("toggle", GLFW.GLFW_KEY_I);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every click queued since the last tick, and each click opens a new
            // settings screen.
            while (toggle.consumeClick()) {
                // The screen open at that moment is passed to the settings screen and may be null.
                client.setScreen(new ScreensaverConfigScreen(client.screen));
            }
        });
    }

    private static KeyMapping registerKey(String path, int keyCode) {
        // The translation key is built from the path, so "toggle" becomes
        // key.screensavercamera.toggle; KEYSYM means keyCode is a GLFW key code.
        return KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.screensavercamera." + path,
                InputConstants.Type.KEYSYM,
                keyCode,
                CATEGORY));
    }
}
