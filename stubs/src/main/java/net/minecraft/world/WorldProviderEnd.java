// Stand-in for Minecraft 1.8.9's net.minecraft.world.WorldProviderEnd: the End (no sky, one biome).
package net.minecraft.world;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManagerHell;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderEnd;

/**
 * No ground-level override, so 64 applies where Minecraft's End gives 50.
 */
public class WorldProviderEnd extends WorldProvider {
	@Override
	protected void func_76572_b() {
		this.field_76578_c = new WorldChunkManagerHell(BiomeGenBase.field_76779_k, 0.0F);
		this.field_76574_g = 1;
		this.field_76576_e = true;
	}

	@Override
	public IChunkProvider func_76555_c() {
		return new ChunkProviderEnd(this.field_76579_a, this.field_76579_a.func_72905_C());
	}

	@Override
	public float func_76563_a(long worldTime, float partialTicks) {
		return 0.0F;
	}

	@Override
	public boolean func_76567_e() {
		return false;
	}

	@Override
	public String func_80007_l() {
		return "The End";
	}

}
