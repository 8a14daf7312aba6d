/*
 * Settings screen that stacks a title, distance and speed rows, a collision-mode toggle with
 * explanatory text and start/stop and done buttons, moving down from y 34 by fixed gaps. Each
 * button changes the config held by the client's single camera controller. refreshMessages then
 * rewrites the four value buttons' labels from the current state, so the labels follow every
 * click. Closing returns to the screen that opened this one.
 */
package com.peldatro.screensavercamera.client.config;

import com.peldatro.screensavercamera.client.ScreensaverCameraClient;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ScreensaverConfigScreen extends Screen {
	private static final double SPEED_STEP = 1.0;
	private static final double DISTANCE_STEP = 1.0;

	private final Screen parent;
	/**
	 * Kept in fields so refreshMessages can relabel them after any click; they are assigned only
	 * in init.
	 */
	private Button distanceButton;
	private Button speedButton;
	private Button collisionButton;
	private Button startStopButton;

	public ScreensaverConfigScreen(Screen parent) {
		super(Component.translatable("screen.screensavercamera.config.title"));
		this.parent = parent;
	}

	@Override
	protected void init() {
		ScreensaverCameraConfig config = ScreensaverCameraClient.camera().config();
		int centerX = width / 2;
		int y = 34;

		addRenderableOnly(new StringWidget(0, y, width, 20, title, font));
		y += 34;

		// Clicking the value label itself also moves the camera farther, the same as the far
		// button.
		distanceButton = addButton(centerX - 102, y, 204, distanceMessage(config), button -> {
			config.adjustOrbitDistance(DISTANCE_STEP);
			refreshMessages();
		});
		y += 24;
		addButton(centerX - 102, y, 100, Component.translatable("screen.screensavercamera.distance_near"), button -> {
			config.adjustOrbitDistance(-DISTANCE_STEP);
			refreshMessages();
		});
		addButton(centerX + 2, y, 100, Component.translatable("screen.screensavercamera.distance_far"), button -> {
			config.adjustOrbitDistance(DISTANCE_STEP);
			refreshMessages();
		});
		y += 34;

		speedButton = addButton(centerX - 102, y, 204, speedMessage(config), button -> {
			config.adjustOrbitSpeed(SPEED_STEP);
			refreshMessages();
		});
		y += 24;
		addButton(centerX - 102, y, 100, Component.translatable("screen.screensavercamera.speed_slow"), button -> {
			config.adjustOrbitSpeed(-SPEED_STEP);
			refreshMessages();
		});
		addButton(centerX + 2, y, 100, Component.translatable("screen.screensavercamera.speed_fast"), button -> {
			config.adjustOrbitSpeed(SPEED_STEP);
			refreshMessages();
		});
		y += 34;

		collisionButton = addButton(centerX - 102, y, 204, collisionMessage(config), button -> {
			config.cycleBlockCollisionMode();
			refreshMessages();
		});
		y += 28;
		addRenderableOnly(new MultiLineTextWidget(centerX - 150, y,
				Component.translatable("screen.screensavercamera.collision.spectator"), font).setMaxWidth(300));
		y += 34;
		addRenderableOnly(new MultiLineTextWidget(centerX - 150, y,
				Component.translatable("screen.screensavercamera.collision.f5"), font).setMaxWidth(300));
		y += 48;

		addRenderableOnly(new MultiLineTextWidget(centerX - 150, y,
				Component.translatable("screen.screensavercamera.config.future"), font).setMaxWidth(300).setCentered(true));

		// Anchored to the window's bottom edge rather than the running y.
		startStopButton = addButton(centerX - 102, height - 56, 204, startStopMessage(), button -> {
			// Starting closes all screens so the orbit is visible; stopping leaves this screen
			// open and only relabels the button.
			if (ScreensaverCameraClient.camera().active()) {
				ScreensaverCameraClient.camera().stop(minecraft);
			} else {
				ScreensaverCameraClient.camera().start(minecraft);
				minecraft.setScreen(null);
			}
			refreshMessages();
		});
		// Done goes through onClose, so it returns to the parent screen.
		addButton(centerX - 50, height - 32, 100, Component.translatable("screen.screensavercamera.done"), button -> onClose());
	}

	@Override
	public void onClose() {
		minecraft.setScreen(parent);
	}

	private Button addButton(int x, int y, int width, Component message, Button.OnPress onPress) {
		// Every button is 20 pixels high; it is registered for drawing and input and returned so
		// callers can keep it for relabeling.
		return addRenderableWidget(Button.builder(message, onPress).bounds(x, y, width, 20).build());
	}

	private void refreshMessages() {
		ScreensaverCameraConfig config = ScreensaverCameraClient.camera().config();
		distanceButton.setMessage(distanceMessage(config));
		speedButton.setMessage(speedMessage(config));
		collisionButton.setMessage(collisionMessage(config));
		startStopButton.setMessage(startStopMessage());
	}

	private static Component distanceMessage(ScreensaverCameraConfig config) {
		// Rounded for display: a stored 10.5 shows as 11, though the config keeps the half block.
		return Component.translatable("screen.screensavercamera.distance", Math.round(config.orbitDistance()));
	}

	private static Component speedMessage(ScreensaverCameraConfig config) {
		return Component.translatable("screen.screensavercamera.speed", Math.round(config.orbitSpeedDegreesPerSecond()));
	}

	private static Component collisionMessage(ScreensaverCameraConfig config) {
		return Component.translatable("screen.screensavercamera.collision", config.blockCollisionMode().displayName());
	}

	/**
	 * Reads the controller's state at call time, so the button offers stop while the orbit runs
	 * and start otherwise.
	 */
	private static Component startStopMessage() {
		return Component.translatable(ScreensaverCameraClient.camera().active()
				? "screen.screensavercamera.stop"
				: "screen.screensavercamera.start");
	}
}
