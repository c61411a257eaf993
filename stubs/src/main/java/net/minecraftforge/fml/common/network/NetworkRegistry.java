// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.network.NetworkRegistry: creates the named mod network channels.
package net.minecraftforge.fml.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
	INSTANCE;

	private final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<String, SimpleNetworkWrapper>();

	/** A new channel under the given name (names are at most 20 characters, as in Forge). */
	public synchronized SimpleNetworkWrapper newSimpleChannel(String name) {
		if (name.length() > 20)
			throw new RuntimeException("Channel name is too long: " + name);
		SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
		channels.put(name, channel);
		return channel;
	}

	public synchronized boolean hasChannel(String name) {
		return channels.containsKey(name);
	}

	/** Forgets which players are the local client's (a new start in the same process). Channels stay with their owners. */
	public synchronized void reset() {
		SimpleNetworkWrapper.clearLocalClientPlayers();
		SimpleNetworkWrapper.clearLog();
	}
}
