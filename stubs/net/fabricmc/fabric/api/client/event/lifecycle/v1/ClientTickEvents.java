// Stand-in for Fabric API's ClientTickEvents: the game calls END_CLIENT_TICK's listeners, in order, after each tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public final class ClientTickEvents {
	public static final Event<EndTick> END_CLIENT_TICK = new Event<>();

	private ClientTickEvents() {
	}

	public interface EndTick {
		void onEndTick(Minecraft client);
	}

	public static final class Event<T> {
		private final List<T> listeners = new ArrayList<>();

		public void register(T listener) {
			listeners.add(listener);
		}

		public List<T> listeners() {
			return listeners;
		}
	}
}
