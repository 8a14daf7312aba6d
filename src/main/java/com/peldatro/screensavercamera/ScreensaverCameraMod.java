/*
 * Mod-wide entry point that logs one line on load and builds resource identifiers in the mod's own
 * namespace.
 */
package com.peldatro.screensavercamera;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ScreensaverCameraMod implements ModInitializer {
	public static final String MOD_ID = "screensavercamera";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Screensaver Camera loaded for Minecraft 26.1.");
	}

	/**
	 * Puts any path under MOD_ID, so id("x") yields the identifier screensavercamera:x.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
