// Stand-in for Mojang authlib's com.mojang.authlib.minecraft.MinecraftSessionService: looks up
// a profile's properties (skins etc.).
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;

public interface MinecraftSessionService {
	GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure);
}
