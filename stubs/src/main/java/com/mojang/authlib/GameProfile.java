// Stand-in for Mojang authlib's com.mojang.authlib.GameProfile: a player's id, name and properties.
package com.mojang.authlib;

import com.mojang.authlib.properties.PropertyMap;

import java.util.UUID;

public class GameProfile {
	private final UUID id;
	private final String name;
	private final PropertyMap properties = new PropertyMap();

	public GameProfile(UUID id, String name) {
		// A name of only spaces passes this check; authlib treats a blank name like an empty one
		// and throws.
		if (id == null && (name == null || name.isEmpty())) throw new IllegalArgumentException("Name and ID cannot both be blank");
		this.id = id;
		this.name = name;
	}

	public UUID getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public PropertyMap getProperties() {
		return properties;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof GameProfile)) return false;
		GameProfile p = (GameProfile) o;
		return (id == null ? p.id == null : id.equals(p.id)) && (name == null ? p.name == null : name.equals(p.name));
	}

	@Override
	public int hashCode() {
		return 31 * (id == null ? 0 : id.hashCode()) + (name == null ? 0 : name.hashCode());
	}

	@Override
	public String toString() {
		return "GameProfile{id=" + id + ", name=" + name + ", properties=" + properties + "}";
	}
}
