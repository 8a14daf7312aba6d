// Stand-in for the game's Screen: it keeps the widgets it adds, in order.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public int width;
	public int height;
	private final List<AbstractWidget> widgets = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		widgets.clear();
		init();
	}

	protected void init() {
	}

	protected <T extends AbstractWidget> T addRenderableOnly(T widget) {
		widgets.add(widget);
		return widget;
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		// Here interactive and display-only widgets share one list, so indexes count both; the
		// game keeps renderables apart from interactive children.
		return addRenderableOnly(widget);
	}

	public void onClose() {
		minecraft.setScreen(null);
	}

	public Component getTitle() {
		return title;
	}

	public int widgetCount() {
		return widgets.size();
	}

	public String text(int index) {
		return widgets.get(index).getMessage().getString();
	}

	public void click(int index) {
		((Button) widgets.get(index)).onPress();
	}
}
