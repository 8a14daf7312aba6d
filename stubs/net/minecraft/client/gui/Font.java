// Stand-in for the game's Font; this host draws nothing.
package net.minecraft.client.gui;

public final class Font {
}
