// Stand-in for Minecraft 1.8.9's net.minecraft.world.WorldProvider: what kind of dimension a world is, with Forge's per-dimension additions
package net.minecraft.world;

import net.minecraft.util.BlockPos;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderGenerate;

public abstract class WorldProvider {
	/** worldObj */
	protected World field_76579_a;
	/** terrainType */
	protected WorldType field_76577_b;
	/** generatorSettings */
	protected String field_82913_c;
	/** worldChunkMgr */
	protected WorldChunkManager field_76578_c;
	/** isHellWorld */
	protected boolean field_76575_d;
	/** hasNoSky */
	protected boolean field_76576_e;
	/** dimensionId */
	protected int field_76574_g;

	/** registerWorld */
	public final void func_76558_a(World world) {
		// Minecraft also fills a light brightness table here; this stub keeps none.
		this.field_76579_a = world;
		this.field_76577_b = world.func_72912_H().func_76067_t();
		this.field_82913_c = world.func_72912_H().func_82571_y();
		this.func_76572_b();
	}

	/** registerWorldChunkManager */
	protected void func_76572_b() {
		// Ignores the world type, unlike Forge, which asks it for the chunk manager.
		this.field_76578_c = new WorldChunkManager(this.field_76579_a);
	}

	/** createChunkGenerator */
	public IChunkProvider func_76555_c() {
		// Always the default generator; Forge lets the world type supply one.
		return new ChunkProviderGenerate(this.field_76579_a, this.field_76579_a.func_72905_C(), this.field_76579_a.func_72912_H().func_76089_r(), this.field_82913_c);
	}

	/** calculateCelestialAngle: 0 at noon (time 6000), 0.5 at midnight */
	public float func_76563_a(long worldTime, float partialTicks) {
		int i = (int) (worldTime % 24000L);
		float f = ((float) i + partialTicks) / 24000.0F - 0.25F;
		if (f < 0.0F) ++f;
		if (f > 1.0F) --f;
		float g = f;
		f = 1.0F - (float) ((Math.cos((double) f * Math.PI) + 1.0D) / 2.0D);
		f = g + (f - g) / 3.0F;
		return f;
	}

	/** canRespawnHere */
	public boolean func_76567_e() {
		return true;
	}

	/** getProviderForDimension: by the provider type DimensionManager has for the dimension (-1 Nether, 1 End, else the surface) */
	public static WorldProvider func_76570_a(int dimension) {
		// Only the three built-in providers are made here; Forge instantiates the provider class
		// registered for the dimension.
		int type = net.minecraftforge.common.DimensionManager.isDimensionRegistered(dimension) ? net.minecraftforge.common.DimensionManager.getProviderType(dimension) : dimension;
		WorldProvider provider = type == -1 ? new WorldProviderHell() : (type == 1 ? new WorldProviderEnd() : new WorldProviderSurface());
		provider.setDimension(dimension);
		return provider;
	}

	/** getDimensionName */
	public abstract String func_80007_l();

	/** getWorldChunkManager */
	public WorldChunkManager func_177499_m() {
		return this.field_76578_c;
	}

	/** doesWaterVaporize */
	public boolean func_177500_n() {
		return this.field_76575_d;
	}

	/** getHasNoSky */
	public boolean func_177495_o() {
		return this.field_76576_e;
	}

	/** getDimensionId */
	public int func_177502_q() {
		return this.field_76574_g;
	}

	/** getAverageGroundLevel */
	public int func_76557_i() {
		// Fixed at 64; Forge asks the world type (4 for flat worlds).
		return 64;
	}

	// ---- Forge additions ----

	public void setDimension(int dim) {
		this.field_76574_g = dim;
	}

	/** The save folder of this dimension inside the world folder; null for the overworld. */
	public String getSaveFolder() {
		return this.field_76574_g == 0 ? null : "DIM" + this.field_76574_g;
	}

	public BiomeGenBase getBiomeGenForCoords(BlockPos pos) {
		return this.field_76579_a.getBiomeGenForCoordsBody(pos);
	}

	public int getHeight() {
		return 256;
	}

	public boolean canDoLightning(Chunk chunk) {
		return true;
	}

	public boolean canDoRainSnowIce(Chunk chunk) {
		return true;
	}

	public boolean canBlockFreeze(BlockPos pos, boolean byWater) {
		return this.field_76579_a.canBlockFreezeBody(pos, byWater);
	}

	public boolean canSnowAt(BlockPos pos, boolean checkLight) {
		return this.field_76579_a.canSnowAtBody(pos, checkLight);
	}

	public boolean isDaytime() {
		return this.field_76579_a.func_175657_ab() < 4;
	}

	public long getWorldTime() {
		return this.field_76579_a.func_72912_H().func_76073_f();
	}

	public void setWorldTime(long time) {
		this.field_76579_a.func_72912_H().func_76068_b(time);
	}

}
