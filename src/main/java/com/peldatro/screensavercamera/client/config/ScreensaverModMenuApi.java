/*
 * Mod Menu hook that supplies the settings screen, passing the menu's current screen as the parent
 * to return to on close.
 */
package com.peldatro.screensavercamera.client.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class ScreensaverModMenuApi implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return ScreensaverConfigScreen::new;
	}
}
