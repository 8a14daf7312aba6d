/*
 * Block collision modes with display labels; next steps through them in declaration order, so F5
 * wraps back to SPECTATOR.
 */
package com.peldatro.screensavercamera.client.config;

public enum BlockCollisionMode {
	SPECTATOR("Spectator"),
	F5("F5");

	private final String displayName;

	BlockCollisionMode(String displayName) {
		this.displayName = displayName;
	}

	public String displayName() {
		return displayName;
	}

	public BlockCollisionMode next() {
		BlockCollisionMode[] values = values();
		return values[(ordinal() + 1) % values.length];
	}
}
