// Stand-in for the game's InputConstants.
package com.mojang.blaze3d.platform;

public final class InputConstants {
	/**
	 * The game's Type also has SCANCODE and MOUSE; only KEYSYM is here.
	 */
	public enum Type {
		KEYSYM
	}
}
