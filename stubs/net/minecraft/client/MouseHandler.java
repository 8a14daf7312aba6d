// Stand-in for the game's MouseHandler: a scroll moves the hotbar selection.
package net.minecraft.client;

public class MouseHandler {
	private final Minecraft minecraft;

	public MouseHandler(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/** Up selects the slot to the left; a horizontal scroll counts where there is no vertical one. */
	public void onScroll(long window, double xOffset, double yOffset) {
		int steps = (int) Math.signum(yOffset != 0.0 ? yOffset : -xOffset);
		if (minecraft.player != null) {
			minecraft.hotbarSlot = Math.floorMod(minecraft.hotbarSlot - steps, 9);
		}
	}
}
