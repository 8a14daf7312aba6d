// Stand-in for Fabric Loader: it reads each fabric.mod.json on the class path, loads the game and the mods
// through the real Mixin library's transformer with their mixins, and creates their entrypoints.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class StandInLoader extends ClassLoader {
	/** Loaded untransformed, by the class path's loader. */
	private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.",
			"com.google.", "org.slf4j.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "net.fabricmc.loader."};
	private static StandInLoader instance;
	private final List<JsonObject> mods = new ArrayList<>();
	private IMixinTransformer transformer;

	private StandInLoader() {
		super(StandInLoader.class.getClassLoader());
	}

	/** Starts the stand-in game inside the transforming class loader. */
	public static void main(String[] args) throws ReflectiveOperationException {
		Class.forName("net.minecraft.client.main.Main", true, instance()).getMethod("main", String[].class).invoke(null, (Object) args);
	}

	public static synchronized StandInLoader instance() {
		if (instance == null) {
			instance = new StandInLoader();
			instance.boot();
		}
		return instance;
	}

	private void boot() {
		try {
			for (URL url : Collections.list(getParent().getResources("fabric.mod.json"))) {
				try (InputStream in = url.openStream()) {
					mods.add(new Gson().fromJson(new InputStreamReader(in, "UTF-8"), JsonObject.class));
				}
			}
			MixinBootstrap.init();
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			for (JsonObject mod : mods) {
				// Each mixins entry is read as a plain string here; Fabric Loader also accepts
				// objects naming a config and an environment.
				mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			}
			// Mixin selects no config before its environment has gone through these phases.
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			transformer = ((StandInMixinService) MixinService.getService()).createTransformer();
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public List<JsonObject> mods() {
		return mods;
	}

	public <T> List<T> entrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (JsonObject mod : mods) {
			for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
				try {
					// A new instance is built for every name on every call, and each entry must be
					// a plain class name with a public no-argument constructor; Fabric Loader also
					// takes object entries with an adapter and reuses the instances it creates.
					entrypoints.add(type.cast(Class.forName(name.getAsString(), true, this).getConstructor().newInstance()));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return entrypoints;
	}

	static byte[] classBytes(String name) throws ClassNotFoundException {
		try (InputStream in = StandInLoader.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		for (String prefix : PARENT_FIRST) {
			if (name.startsWith(prefix)) {
				return super.loadClass(name, resolve);
			}
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			return loaded;
		}
	}
}
