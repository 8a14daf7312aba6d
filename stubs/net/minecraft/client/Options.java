// Stand-in for the game's Options: the camera type and the movement keys.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

/**
 * Only the seven movement keys exist here; the game's Options also holds the other controls and
 * loads saved bindings.
 */
public class Options {
	private static final KeyMapping.Category MOVEMENT =
			KeyMapping.Category.register(Identifier.fromNamespaceAndPath("minecraft", "movement"));
	public final KeyMapping keyUp = movement("key.forward", GLFW.GLFW_KEY_W);
	public final KeyMapping keyDown = movement("key.back", GLFW.GLFW_KEY_S);
	public final KeyMapping keyLeft = movement("key.left", GLFW.GLFW_KEY_A);
	public final KeyMapping keyRight = movement("key.right", GLFW.GLFW_KEY_D);
	public final KeyMapping keyJump = movement("key.jump", GLFW.GLFW_KEY_SPACE);
	public final KeyMapping keyShift = movement("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT);
	public final KeyMapping keySprint = movement("key.sprint", GLFW.GLFW_KEY_LEFT_CONTROL);
	private CameraType cameraType = CameraType.FIRST_PERSON;

	private static KeyMapping movement(String name, int keyCode) {
		return new KeyMapping(name, InputConstants.Type.KEYSYM, keyCode, MOVEMENT);
	}

	public CameraType getCameraType() {
		return cameraType;
	}

	public void setCameraType(CameraType cameraType) {
		this.cameraType = cameraType;
	}
}
