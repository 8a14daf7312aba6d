// Stand-in for Fabric API's KeyMappingHelper: the mods' keys, as the controls list shows them.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
	private static final List<KeyMapping> KEYS = new ArrayList<>();

	private KeyMappingHelper() {
	}

	public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
		KEYS.add(keyMapping);
		return keyMapping;
	}

	public static List<KeyMapping> keys() {
		return KEYS;
	}
}
