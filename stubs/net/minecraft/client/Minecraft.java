// Stand-in for the game's client: it starts the mods, ticks, draws frames and shows screens.
package net.minecraft.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Minecraft {
	public final Options options = new Options();
	public final Font font = new Font();
	public final MouseHandler mouseHandler = new MouseHandler(this);
	public final Camera camera = new Camera();
	public Screen screen;
	public Entity player;
	public Level level;
	public int hotbarSlot;

	/** Starts the game: the mods' main, then client entrypoints. */
	public Minecraft() {
		StandInLoader.instance().entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		StandInLoader.instance().entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null) {
			// The size is fixed at 427×240 here; the game passes the window's scaled size and
			// calls removed() on the screen it replaces.
			screen.init(this, 427, 240);
		}
	}

	public void tick() {
		if (player != null) {
			player.setOldPos();
		}
		ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
	}

	public void render(float partialTick) {
		if (player != null) {
			camera.setup(level, player, partialTick);
		}
	}
}
