// Stand-in for the game's Component: a translation key and its arguments, looked up in the mods' en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.loader.StandInLoader;

public final class Component {
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String key;
	private final Object[] args;

	private Component(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	static {
		// Reads only the mods' en_us files, unlike the game's chosen language.
		for (JsonObject mod : StandInLoader.instance().mods()) {
			InputStream in = Component.class.getResourceAsStream("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
			if (in != null) {
				LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
			}
		}
	}

	public static Component translatable(String key, Object... args) {
		return new Component(key, args);
	}

	/** Shows the key itself where no language file has an entry, as the game does. */
	public String getString() {
		return String.format(LANGUAGE.getOrDefault(key, key), args);
	}
}
