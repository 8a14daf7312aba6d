// Stand-in for the game's MultiLineTextWidget; this host lays out no text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class MultiLineTextWidget extends AbstractWidget {
	public MultiLineTextWidget(int x, int y, Component message, Font font) {
		super(message);
	}

	public MultiLineTextWidget setMaxWidth(int maxWidth) {
		return this;
	}

	public MultiLineTextWidget setCentered(boolean centered) {
		return this;
	}
}
