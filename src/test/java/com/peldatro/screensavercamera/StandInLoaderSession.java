package com.peldatro.screensavercamera;

import net.fabricmc.loader.StandInLoader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Loads the tests through the stand-in loader, so that the mixins act on the game as they do in play. */
public final class StandInLoaderSession implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		// JUnit loads the test classes through this loader, so the game and the mod run with their
		// mixins applied.
		Thread.currentThread().setContextClassLoader(StandInLoader.instance());
	}
}
