// Stand-in for Mod Menu's list of mods: it opens a mod's settings screen over itself.
package com.terraformersmc.modmenu.gui;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModsScreen extends Screen {
	public ModsScreen() {
		super(Component.translatable("modmenu.title"));
	}

	public void openConfigScreen(ModMenuApi api) {
		minecraft.setScreen(api.getModConfigScreenFactory().create(this));
	}
}
