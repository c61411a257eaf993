// Stand-in for Minecraft 1.8.9's net.minecraft.world.chunk.Chunk: a 16x256x16 column of ExtendedBlockStorage sections with a height map
package net.minecraft.world.chunk;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

import zalrano.partial.hook.Hooks;

public class Chunk {
	private final ExtendedBlockStorage[] storageArrays = new ExtendedBlockStorage[16];
	private final byte[] blockBiomeArray = new byte[256];
	/** heightMap: per column, the lowest y with full sky light */
	public final int[] field_76634_f = new int[256];
	private final World worldObj;
	/** xPosition */
	public final int field_76635_g;
	/** zPosition */
	public final int field_76647_h;
	private boolean isChunkLoaded;
	private boolean isTerrainPopulated;
	private boolean isLightPopulated;
	private boolean isTicked;
	private boolean isModified;
	private long lastSaveTime;
	private long inhabitedTime;
	private final Map<BlockPos, TileEntity> chunkTileEntityMap = new HashMap<BlockPos, TileEntity>();

	public Chunk(World world, int x, int z) {
		this.worldObj = world;
		this.field_76635_g = x;
		this.field_76647_h = z;
		Arrays.fill(this.blockBiomeArray, (byte) -1);
	}

	public Chunk(World world, ChunkPrimer primer, int x, int z) {
		this(world, x, z);
		boolean sky = !world.field_73011_w.func_177495_o();
		for (int bx = 0; bx < 16; ++bx)
			for (int bz = 0; bz < 16; ++bz)
				for (int y = 0; y < 256; ++y) {
					IBlockState state = primer.func_177856_a(bx, y, bz);
					if (state.func_177230_c().func_149688_o() != Material.field_151579_a) {
						int s = y >> 4;
						if (this.storageArrays[s] == null) this.storageArrays[s] = new ExtendedBlockStorage(s << 4, sky);
						this.storageArrays[s].func_177484_a(bx, y & 15, bz, state);
					}
				}
	}

	/** isAtLocation */
	public boolean func_76600_a(int x, int z) {
		return x == field_76635_g && z == field_76647_h;
	}

	/** getHeightValue */
	public int func_76611_b(int x, int z) {
		return this.field_76634_f[z << 4 | x];
	}

	/** getTopFilledSegment */
	public int func_76625_h() {
		for (int i = this.storageArrays.length - 1; i >= 0; --i) {
			if (this.storageArrays[i] != null) return this.storageArrays[i].func_76662_d();
		}
		return 0;
	}

	/** getBlockStorageArray */
	public ExtendedBlockStorage[] func_76587_i() {
		return this.storageArrays;
	}

	/** setStorageArrays */
	public void func_76602_a(ExtendedBlockStorage[] arrays) {
		System.arraycopy(arrays, 0, this.storageArrays, 0, Math.min(arrays.length, 16));
	}

	/** generateSkylightMap: sky light in every column (15 down to the first light-blocking block, then less) */
	public void func_76603_b() {
		for (int x = 0; x < 16; ++x)
			for (int z = 0; z < 16; ++z)
				this.relightColumn(x, z);
		this.isModified = true;
	}

	/** Block light from the light-emitting blocks of this chunk, spread inside it. */
	public void generateBlockLight() {
		ArrayDeque<int[]> queue = new ArrayDeque<int[]>();
		for (ExtendedBlockStorage s : this.storageArrays) {
			if (s == null) continue;
			for (int x = 0; x < 16; x++)
				for (int y = 0; y < 16; y++)
					for (int z = 0; z < 16; z++) {
						int emit = s.func_177485_a(x, y, z).func_177230_c().func_149750_m();
						if (emit > 0) {
							s.func_76677_d(x, y, z, emit);
							queue.add(new int[] {x, s.func_76662_d() + y, z});
						}
					}
		}
		int[][] dirs = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};
		while (!queue.isEmpty()) {
			int[] c = queue.poll();
			int cur = this.getLight(EnumSkyBlock.BLOCK, c[0], c[1], c[2]);
			for (int[] d : dirs) {
				int x = c[0] + d[0], y = c[1] + d[1], z = c[2] + d[2];
				if (x < 0 || x > 15 || z < 0 || z > 15 || y < 0 || y > 255) continue;
				ExtendedBlockStorage s = this.storageArrays[y >> 4];
				if (s == null) continue;
				int v = cur - Math.max(1, s.func_177485_a(x, y & 15, z).func_177230_c().func_149717_k());
				if (v > s.func_76674_d(x, y & 15, z)) {
					s.func_76677_d(x, y & 15, z, v);
					queue.add(new int[] {x, y, z});
				}
			}
		}
		this.isLightPopulated = true;
	}

	private void relightColumn(int x, int z) {
		int light = 15;
		int height = 0;
		boolean open = true;
		for (int y = 255; y >= 0; --y) {
			ExtendedBlockStorage s = this.storageArrays[y >> 4];
			int opacity = s == null ? 0 : s.func_177485_a(x, y & 15, z).func_177230_c().func_149717_k();
			if (opacity > 0) {
				if (open) height = y + 1;
				open = false;
				light -= Math.max(1, opacity);
				if (light < 0) light = 0;
			} else if (!open && light > 0) {
				light -= 1;
			}
			if (s != null) s.func_76657_c(x, y & 15, z, open ? 15 : light);
		}
		this.field_76634_f[z << 4 | x] = height;
	}

	/** getBlockState */
	public IBlockState func_177435_g(BlockPos pos) {
		int y = pos.func_177956_o();
		if (y >= 0 && y >> 4 < this.storageArrays.length) {
			ExtendedBlockStorage s = this.storageArrays[y >> 4];
			if (s != null) return s.func_177485_a(pos.func_177958_n() & 15, y & 15, pos.func_177952_p() & 15);
		}
		return Blocks.field_150350_a.func_176223_P();
	}

	/** setBlockState: the replaced state, or null when nothing changed */
	public IBlockState func_177436_a(BlockPos pos, IBlockState state) {
		int x = pos.func_177958_n() & 15;
		int y = pos.func_177956_o();
		int z = pos.func_177952_p() & 15;
		IBlockState old = this.func_177435_g(pos);
		if (old == state) return null;
		Block block = state.func_177230_c();
		Block oldBlock = old.func_177230_c();
		ExtendedBlockStorage s = this.storageArrays[y >> 4];
		boolean fresh = false;
		if (s == null) {
			if (block == Blocks.field_150350_a) return null;
			s = this.storageArrays[y >> 4] = new ExtendedBlockStorage(y >> 4 << 4, !this.worldObj.field_73011_w.func_177495_o());
			fresh = true;
		}
		s.func_177484_a(x, y & 15, z, state);
		if (oldBlock != block) {
			if (!this.worldObj.field_72995_K) oldBlock.func_180663_b(this.worldObj, pos, old);
			if (oldBlock.hasTileEntity(old)) this.worldObj.func_175713_t(pos);
		}
		if (s.func_177485_a(x, y & 15, z).func_177230_c() != block) return null;
		if (fresh) this.func_76603_b();
		else if (block.func_149717_k() != oldBlock.func_149717_k()) this.relightColumn(x, z);
		if (!this.worldObj.field_72995_K && oldBlock != block) block.func_176213_c(this.worldObj, pos, state);
		if (block.hasTileEntity(state)) {
			TileEntity te = this.func_177424_a(pos);
			if (te == null) {
				te = block.createTileEntity(this.worldObj, state);
				if (te != null) this.worldObj.func_175690_a(pos, te);
			}
		}
		this.isModified = true;
		return old;
	}

	/** getLightFor */
	public int func_177413_a(EnumSkyBlock type, BlockPos pos) {
		return this.getLight(type, pos.func_177958_n() & 15, pos.func_177956_o(), pos.func_177952_p() & 15);
	}

	private int getLight(EnumSkyBlock type, int x, int y, int z) {
		if (y < 0) return 0;
		if (y > 255) return type == EnumSkyBlock.SKY ? 15 : 0;
		ExtendedBlockStorage s = this.storageArrays[y >> 4];
		if (s == null) {
			if (type == EnumSkyBlock.BLOCK) return 0;
			return y >= this.field_76634_f[z << 4 | x] ? type.field_77198_c : 0;
		}
		if (type == EnumSkyBlock.SKY) return this.worldObj.field_73011_w.func_177495_o() ? 0 : s.func_76670_c(x, y & 15, z);
		return s.func_76674_d(x, y & 15, z);
	}

	/** setLightFor */
	public void func_177431_a(EnumSkyBlock type, BlockPos pos, int value) {
		int x = pos.func_177958_n() & 15, y = pos.func_177956_o(), z = pos.func_177952_p() & 15;
		ExtendedBlockStorage s = this.storageArrays[y >> 4];
		if (s == null) {
			// Drops every sky light write, and each block light write of 0, aimed at a missing
			// section, where the game's class creates the section and stores the value.
			if (value == (type == EnumSkyBlock.SKY ? 15 : 0) || type == EnumSkyBlock.SKY) return;
			s = this.storageArrays[y >> 4] = new ExtendedBlockStorage(y >> 4 << 4, !this.worldObj.field_73011_w.func_177495_o());
			this.func_76603_b();
		}
		this.isModified = true;
		if (type == EnumSkyBlock.SKY) s.func_76657_c(x, y & 15, z, value);
		else s.func_76677_d(x, y & 15, z, value);
	}

	/** getLightSubtracted: the brighter of (sky light - amount) and block light */
	public int func_177443_a(BlockPos pos, int amount) {
		int x = pos.func_177958_n() & 15, y = pos.func_177956_o(), z = pos.func_177952_p() & 15;
		int sky = this.worldObj.field_73011_w.func_177495_o() ? 0 : this.getLight(EnumSkyBlock.SKY, x, y, z);
		sky -= amount;
		int block = this.getLight(EnumSkyBlock.BLOCK, x, y, z);
		return Math.max(0, Math.max(sky, block));
	}

	/** canSeeSky */
	public boolean func_177444_d(BlockPos pos) {
		return pos.func_177956_o() >= this.field_76634_f[(pos.func_177952_p() & 15) << 4 | (pos.func_177958_n() & 15)];
	}

	/** getPrecipitationHeight */
	public BlockPos func_177440_h(BlockPos pos) {
		int x = pos.func_177958_n() & 15, z = pos.func_177952_p() & 15;
		for (int y = this.func_76625_h() + 15; y >= 0; --y) {
			ExtendedBlockStorage s = this.storageArrays[y >> 4];
			if (s == null) continue;
			Material m = s.func_177485_a(x, y & 15, z).func_177230_c().func_149688_o();
			if (m.func_76230_c() || m.func_76224_d()) return new BlockPos(pos.func_177958_n(), y + 1, pos.func_177952_p());
		}
		return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
	}

	/** getBiome */
	public BiomeGenBase func_177411_a(BlockPos pos, WorldChunkManager manager) {
		int i = (pos.func_177952_p() & 15) << 4 | (pos.func_177958_n() & 15);
		int id = this.blockBiomeArray[i] & 255;
		if (id == 255) {
			BiomeGenBase biome = manager.func_180300_a(pos, BiomeGenBase.field_76772_c);
			id = biome.field_76756_M;
			this.blockBiomeArray[i] = (byte) (id & 255);
		}
		BiomeGenBase biome = BiomeGenBase.func_150568_d(id);
		return biome == null ? BiomeGenBase.field_76772_c : biome;
	}

	/** getBiomeArray */
	public byte[] func_76605_m() {
		return this.blockBiomeArray;
	}

	/** setBiomeArray */
	public void func_76616_a(byte[] biomes) {
		System.arraycopy(biomes, 0, this.blockBiomeArray, 0, Math.min(256, biomes.length));
		this.isModified = true;
	}

	// ---- tile entities ----

	/** getTileEntity */
	public TileEntity func_177424_a(BlockPos pos) {
		TileEntity te = this.chunkTileEntityMap.get(pos);
		if (te != null && te.func_145837_r()) {
			this.chunkTileEntityMap.remove(pos);
			return null;
		}
		return te;
	}

	/** addTileEntity(te) */
	public void func_150813_a(TileEntity te) {
		this.func_177426_a(te.func_174877_v(), te);
		if (this.isChunkLoaded) this.worldObj.func_175690_a(te.func_174877_v(), te);
	}

	/** addTileEntity(pos, te) */
	public void func_177426_a(BlockPos pos, TileEntity te) {
		te.func_145834_a(this.worldObj);
		te.func_174878_a(pos);
		if (this.func_177435_g(pos).func_177230_c().hasTileEntity(this.func_177435_g(pos))) {
			TileEntity old = this.chunkTileEntityMap.get(pos);
			if (old != null && old != te) old.func_145843_s();
			te.func_145829_t();
			this.chunkTileEntityMap.put(pos, te);
		}
	}

	/** removeTileEntity */
	public void func_177425_e(BlockPos pos) {
		if (this.isChunkLoaded) {
			TileEntity te = this.chunkTileEntityMap.remove(pos);
			if (te != null) te.func_145843_s();
		}
	}

	/** getTileEntityMap */
	public Map<BlockPos, TileEntity> func_177434_r() {
		return this.chunkTileEntityMap;
	}

	// ---- life cycle ----

	/** onChunkLoad */
	public void func_76631_c() {
		this.isChunkLoaded = true;
		for (TileEntity te : this.chunkTileEntityMap.values()) this.worldObj.func_175690_a(te.func_174877_v(), te);
	}

	/** onChunkUnload */
	public void func_76623_d() {
		this.isChunkLoaded = false;
		for (TileEntity te : this.chunkTileEntityMap.values()) this.worldObj.func_147457_a(te);
	}

	/** setChunkModified */
	public void func_76630_e() {
		this.isModified = true;
	}

	/** needsSaving */
	public boolean func_76601_a(boolean saveAll) {
		// Ignores saveAll and entities; the game's class also reports chunks holding entities as
		// needing saving once enough time has passed.
		return this.isModified;
	}

	/** setModified */
	public void func_177427_f(boolean modified) {
		this.isModified = modified;
	}

	/** isEmpty */
	public boolean func_76621_g() {
		return false;
	}

	/** getWorld */
	public World func_177412_p() {
		return this.worldObj;
	}

	/** isLoaded */
	public boolean func_177410_o() {
		return this.isChunkLoaded;
	}

	/** isTerrainPopulated */
	public boolean func_177419_t() {
		return this.isTerrainPopulated;
	}

	/** setTerrainPopulated */
	public void func_177446_d(boolean populated) {
		this.isTerrainPopulated = populated;
	}

	/** isLightPopulated */
	public boolean func_177423_u() {
		return this.isLightPopulated;
	}

	/** setLightPopulated */
	public void func_177421_e(boolean populated) {
		this.isLightPopulated = populated;
	}

	/** isPopulated: ticked, terrain populated and lit */
	public boolean func_150802_k() {
		return this.isTicked && this.isTerrainPopulated && this.isLightPopulated;
	}

	/** setLastSaveTime */
	public void func_177432_b(long time) {
		this.lastSaveTime = time;
	}

	/** getInhabitedTime */
	public long func_177416_w() {
		return this.inhabitedTime;
	}

	/** setInhabitedTime */
	public void func_177415_c(long time) {
		this.inhabitedTime = time;
	}

	/** The chunk tick of an active chunk: marks it ticked and finishes its light. */
	public void func_150804_b(boolean immediate) {
		this.isTicked = true;
		// Uses the in-chunk pass above where the game's class runs its full light check across
		// neighbouring chunks.
		if (!this.isLightPopulated && this.isTerrainPopulated) this.generateBlockLight();
	}

	/** enqueueRelightChecks (light is kept up to date on every change here) */
	public void func_76594_o() {
	}

	/** Populates this chunk and its neighbours once each has the neighbours it spreads into. */
	public void populateChunk(final IChunkProvider provider, final IChunkProvider generator, final int x, final int z) {
		Hooks.run(this, "net.minecraft.world.chunk.Chunk", "populateChunk", "(Lnet/minecraft/world/chunk/IChunkProvider;Lnet/minecraft/world/chunk/IChunkProvider;II)V", () -> {
			boolean n = provider.chunkExists(x, z - 1);
			boolean e = provider.chunkExists(x + 1, z);
			boolean s = provider.chunkExists(x, z + 1);
			boolean w = provider.chunkExists(x - 1, z);
			boolean nw = provider.chunkExists(x - 1, z - 1);
			boolean se = provider.chunkExists(x + 1, z + 1);
			boolean sw = provider.chunkExists(x - 1, z + 1);
			boolean ne = provider.chunkExists(x + 1, z - 1);
			if (se && s && e) {
				// Does nothing for an already populated chunk, where the game's class hands it to
				// the provider's second population step; the same holds for the three checks
				// below.
				if (!this.isTerrainPopulated) provider.populate(generator, x, z);
			}
			if (sw && s && w) {
				Chunk c = provider.provideChunk(x - 1, z);
				if (!c.isTerrainPopulated) provider.populate(generator, x - 1, z);
			}
			if (ne && n && e) {
				Chunk c = provider.provideChunk(x, z - 1);
				if (!c.isTerrainPopulated) provider.populate(generator, x, z - 1);
			}
			if (nw && n && w) {
				Chunk c = provider.provideChunk(x - 1, z - 1);
				if (!c.isTerrainPopulated) provider.populate(generator, x - 1, z - 1);
			}
			return null;
		}, provider, generator, x, z);
	}
}
