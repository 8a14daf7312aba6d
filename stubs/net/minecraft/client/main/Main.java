// Stand-in for the game's start: one short scripted session that plays the host's part and prints what the mod did.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import com.terraformersmc.modmenu.gui.ModsScreen;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class Main {
	private static final Minecraft GAME = new Minecraft();

	/**
	 * The game's main parses launch options and runs a render loop; this one plays a fixed script
	 * and returns.
	 */
	public static void main(String[] args) {
		KeyMapping key = KeyMappingHelper.keys().get(0);
		System.out.println("key " + (char) key.getKeyCode() + ": " + Component.translatable(key.getName()).getString()
				+ ", in " + key.getCategory().label().getString());
		GAME.level = new Level();
		GAME.player = new Entity();
		pressSettingsKey();
		for (int i = 0; i < GAME.screen.widgetCount(); i++) {
			System.out.println("  " + i + ": " + GAME.screen.text(i));
		}
		int[][] clicks = {{3, 1}, {2, 1}, {1, 1}, {4, 4}, {6, 4}, {5, 4}, {7, 7}, {7, 7}, {11, -1}};
		for (int[] click : clicks) {
			click(click[0], click[1]);
		}
		frame("first frame");
		GAME.options.keyUp.setDown(true);
		for (int i = 0; i < 20; i++) {
			GAME.tick();
		}
		System.out.println("20 ticks, forward key held; down now: " + GAME.options.keyUp.isDown() + ", " + screen());
		Vec3 half = frame("after them").add(0.0, 1.0, 0.0).scale(0.5);
		GAME.level.setBlock((int) Math.floor(half.x), (int) Math.floor(half.y), (int) Math.floor(half.z));
		System.out.println("a block put halfway to the camera");
		pressSettingsKey();
		frame("F5 mode");
		click(7, 7);
		frame("Spectator mode");
		click(12, -1);
		int slot = GAME.hotbarSlot;
		GAME.mouseHandler.onScroll(0L, 0.0, 1.0);
		frame("scrolled up, hotbar slot " + slot + " -> " + GAME.hotbarSlot);
		pressSettingsKey();
		click(11, 11);
		click(12, -1);

		ModsScreen mods = new ModsScreen();
		GAME.setScreen(mods);
		mods.openConfigScreen(StandInLoader.instance().entrypoints("modmenu", ModMenuApi.class).get(0));
		System.out.println("opened from Mod Menu's list: " + screen());
		click(12, -1);
	}

	private static void pressSettingsKey() {
		KeyMapping.click('I');
		GAME.tick();
		System.out.println("\nI pressed: " + screen());
	}

	private static String screen() {
		return (GAME.screen == null ? "no screen" : "screen " + GAME.screen.getTitle().getString())
				+ ", camera type " + GAME.options.getCameraType();
	}

	/** Prints the label at index shown, unless it is -1, and the screen. */
	private static void click(int index, int shown) {
		String button = GAME.screen.text(index);
		GAME.screen.click(index);
		System.out.println("clicked " + button + " -> " + (shown < 0 ? "" : GAME.screen.text(shown) + "; ") + screen());
	}

	private static Vec3 frame(String label) {
		GAME.render(1.0F);
		Vec3 position = GAME.camera.getPosition();
		System.out.printf("frame, %s: camera at %s, yaw %.1f, pitch %.1f, %.2f blocks out%n", label, position,
				GAME.camera.getYRot(), GAME.camera.getXRot(), Math.hypot(position.x, position.z));
		return position;
	}
}
