// Stand-in for Minecraft 1.8.9's net.minecraft.util.Session: the logged-in user of a client
package net.minecraft.util;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.PropertyMap;

import java.util.UUID;

public class Session {
	private final String username;
	private final String playerID;
	private final String token;
	private final String sessionType;
	private PropertyMap properties;

	/**
	 * Forge swaps an empty username for a placeholder, but this stub keeps it as given.
	 */
	public Session(String username, String playerID, String token, String sessionType) {
		this.username = username;
		this.playerID = playerID;
		this.token = token;
		this.sessionType = sessionType;
	}

	/** getUsername */
	public String func_111285_a() {
		return this.username;
	}

	/** getProfile */
	public GameProfile func_148256_e() {
		UUID id = null;
		try {
			id = UUID.fromString(this.playerID.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5"));
		} catch (RuntimeException e) {
			id = null;
		}
		GameProfile profile = new GameProfile(id, this.username);
		if (this.properties != null) profile.getProperties().putAll(this.properties);
		return profile;
	}

	/** Forge: whether profile properties were stored */
	public boolean hasCachedProperties() {
		return this.properties != null;
	}

	/** Forge: stores profile properties */
	public void setProperties(PropertyMap properties) {
		if (this.properties == null) this.properties = properties;
	}

}
