// Stand-in for Minecraft 1.8.9's net.minecraft.world.WorldProviderHell: the Nether
package net.minecraft.world;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManagerHell;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderHell;

/**
 * Minecraft's Nether also brightens its light table; this stub keeps no such table.
 */
public class WorldProviderHell extends WorldProvider {
	@Override
	protected void func_76572_b() {
		this.field_76578_c = new WorldChunkManagerHell(BiomeGenBase.field_76778_j, 0.0F);
		this.field_76575_d = true;
		this.field_76576_e = true;
		this.field_76574_g = -1;
	}

	@Override
	public IChunkProvider func_76555_c() {
		return new ChunkProviderHell(this.field_76579_a, this.field_76579_a.func_72905_C());
	}

	@Override
	public boolean func_76567_e() {
		return false;
	}

	@Override
	public float func_76563_a(long worldTime, float partialTicks) {
		return 0.5F;
	}

	@Override
	public String func_80007_l() {
		return "Nether";
	}

}
