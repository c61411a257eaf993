// Stand-in for Minecraft 1.8.9's net.minecraft.world.World: blocks, light, biomes, time, weather and entities of a world
package net.minecraft.world;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.profiler.Profiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import zalrano.partial.hook.Hooks;

public abstract class World implements IBlockAccess {
	/** isRemote */
	public final boolean field_72995_K;
	/** rand */
	public final Random field_73012_v = new Random();
	/** provider */
	public final WorldProvider field_73011_w;
	/** theProfiler */
	public final Profiler field_72984_F;
	/** loadedEntityList */
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	/** playerEntities */
	public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
	/** weatherEffects */
	public final List<Entity> field_73007_j = new ArrayList<Entity>();
	/** loadedTileEntityList */
	public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();
	/** worldInfo */
	protected WorldInfo field_72986_A;
	/** saveHandler */
	protected final ISaveHandler field_73019_z;
	/** chunkProvider */
	protected IChunkProvider field_73020_y;
	/** worldAccesses */
	protected List<IWorldAccess> field_73021_x = new ArrayList<IWorldAccess>();
	/** skylightSubtracted */
	private int field_73008_k;
	/** prevRainingStrength, rainingStrength, prevThunderingStrength, thunderingStrength */
	public float field_73003_n;
	public float field_73004_o;
	public float field_73018_p;
	public float field_73017_q;
	/** scheduledUpdatesAreImmediate */
	public boolean field_72999_e;
	/** The chunks around players whose blocks are ticked this tick. */
	protected Set<ChunkCoordIntPair> activeChunkSet = new HashSet<ChunkCoordIntPair>();
	/** The generator of random tick and weather positions. */
	protected int updateLCG = new Random().nextInt();
	/** Radius (in chunks) around each player whose chunks are active. */
	protected int activeChunkRadius = 7;
	private final List<Entity> unloadedEntityList = new ArrayList<Entity>();

	protected World(ISaveHandler saveHandler, WorldInfo info, WorldProvider provider, Profiler profiler, boolean client) {
		this.field_73019_z = saveHandler;
		this.field_72984_F = profiler;
		this.field_72986_A = info;
		this.field_73011_w = provider;
		this.field_72995_K = client;
	}

	/** init: finishes setting up; returns this world */
	public World func_175643_b() {
		return this;
	}

	/** createChunkProvider */
	protected abstract IChunkProvider func_72970_h();

	// ---- blocks ----

	/** isValid (inside the build height, within the world border) */
	protected boolean func_175701_a(BlockPos pos) {
		return pos.func_177958_n() >= -30000000 && pos.func_177952_p() >= -30000000 && pos.func_177958_n() < 30000000 && pos.func_177952_p() < 30000000
				&& pos.func_177956_o() >= 0 && pos.func_177956_o() < 256;
	}

	@Override
	public IBlockState func_180495_p(BlockPos pos) {
		if (!this.func_175701_a(pos)) return Blocks.field_150350_a.func_176223_P();
		return this.func_175726_f(pos).func_177435_g(pos);
	}

	@Override
	public boolean func_175623_d(BlockPos pos) {
		return this.func_180495_p(pos).func_177230_c().isAir(this, pos);
	}

	/** setBlockState with flags: 1 notifies neighbours, 2 sends the change to clients, 4 skips re-rendering */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
		if (!this.func_175701_a(pos)) return false;
		if (!this.field_72995_K && this.field_72986_A.func_76067_t() == WorldType.field_180272_g) return false;
		Chunk chunk = this.func_175726_f(pos);
		Block block = state.func_177230_c();
		IBlockState old = chunk.func_177436_a(pos, state);
		if (old == null) return false;
		Block oldBlock = old.func_177230_c();
		if (block.func_149717_k() != oldBlock.func_149717_k() || block.func_149750_m() != oldBlock.func_149750_m()) {
			this.field_72984_F.func_76320_a("checkLight");
			this.func_175664_x(pos);
			this.field_72984_F.func_76319_b();
		}
		if ((flags & 2) != 0 && (!this.field_72995_K || (flags & 4) == 0) && chunk.func_150802_k()) {
			this.func_175689_h(pos);
		}
		// Unlike Minecraft, no comparator output update follows the neighbour notice when the new
		// block has a comparator input override.
		if (!this.field_72995_K && (flags & 1) != 0) {
			this.func_175685_c(pos, oldBlock);
		}
		return true;
	}

	/** setBlockState (notify neighbours and clients) */
	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		return this.func_180501_a(pos, state, 3);
	}

	/** setBlockToAir */
	public boolean func_175698_g(BlockPos pos) {
		return this.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	/** markBlockForUpdate */
	public void func_175689_h(BlockPos pos) {
		for (IWorldAccess access : this.field_73021_x) access.func_174960_a(pos);
	}

	/** notifyNeighborsOfStateChange */
	public void func_175685_c(BlockPos pos, Block block) {
		this.func_180496_d(pos.func_177976_e(), block);
		this.func_180496_d(pos.func_177974_f(), block);
		this.func_180496_d(pos.func_177977_b(), block);
		this.func_180496_d(pos.func_177984_a(), block);
		this.func_180496_d(pos.func_177978_c(), block);
		this.func_180496_d(pos.func_177968_d(), block);
	}

	/** notifyBlockOfStateChange */
	public void func_180496_d(BlockPos pos, Block neighborBlock) {
		// Exceptions thrown while the neighbour reacts escape as they are; Minecraft wraps them in
		// a crash report.
		if (this.field_72995_K || !this.func_175701_a(pos) || !this.func_175667_e(pos)) return;
		IBlockState state = this.func_180495_p(pos);
		state.func_177230_c().onNeighborBlockChange(this, pos, state, neighborBlock);
	}

	/** scheduleUpdate */
	public void func_175684_a(BlockPos pos, Block block, int delay) {
	}

	/** updateBlockTick (scheduleBlockUpdate with priority) */
	public void func_180497_b(BlockPos pos, Block block, int delay, int priority) {
	}

	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		// Looks only in the chunk; Minecraft also searches the tile entities added while the
		// loaded ones are being ticked.
		if (!this.func_175701_a(pos)) return null;
		return this.func_175726_f(pos).func_177424_a(pos);
	}

	/** setTileEntity */
	public void func_175690_a(BlockPos pos, TileEntity te) {
		if (te == null || te.func_145837_r() || !this.func_175701_a(pos)) return;
		te.func_145834_a(this);
		te.func_174878_a(pos);
		Chunk chunk = this.func_175726_f(pos);
		TileEntity old = chunk.func_177424_a(pos);
		if (old != null) {
			old.func_145843_s();
			this.field_147482_g.remove(old);
		}
		chunk.func_177426_a(pos, te);
		this.field_147482_g.add(te);
	}

	/** markTileEntityForRemoval */
	public void func_147457_a(TileEntity te) {
		// Invalidates and drops the tile entity at once, where Minecraft only queues it for
		// removal at the next tile-entity pass.
		te.func_145843_s();
		this.field_147482_g.remove(te);
	}

	/** removeTileEntity */
	public void func_175713_t(BlockPos pos) {
		TileEntity te = this.func_175625_s(pos);
		if (te != null) {
			te.func_145843_s();
			this.field_147482_g.remove(te);
		}
		this.func_175726_f(pos).func_177425_e(pos);
	}

	// ---- chunks ----

	/** getChunkProvider */
	public IChunkProvider func_72863_F() {
		return field_73020_y;
	}

	/** getChunkFromBlockCoords */
	public Chunk func_175726_f(BlockPos pos) {
		return this.func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
	}

	/** getChunkFromChunkCoords */
	public Chunk func_72964_e(int x, int z) {
		return this.field_73020_y.provideChunk(x, z);
	}

	/** isBlockLoaded */
	public boolean func_175667_e(BlockPos pos) {
		return this.func_175668_a(pos, true);
	}

	/** isBlockLoaded(pos, allowEmpty) */
	public boolean func_175668_a(BlockPos pos, boolean allowEmpty) {
		if (!this.func_175701_a(pos)) return false;
		return this.isChunkLoaded(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4, allowEmpty);
	}

	protected boolean isChunkLoaded(int x, int z, boolean allowEmpty) {
		return this.field_73020_y.chunkExists(x, z) && (allowEmpty || !this.field_73020_y.provideChunk(x, z).func_76621_g());
	}

	// ---- heights, sky ----

	/** getHeight: the block above the highest light-blocking block of the column */
	public BlockPos func_175645_m(BlockPos pos) {
		int y = 0;
		if (pos.func_177958_n() >= -30000000 && pos.func_177952_p() >= -30000000 && pos.func_177958_n() < 30000000 && pos.func_177952_p() < 30000000) {
			// The chunk is asked even when it is not loaded, and positions outside ±30,000,000
			// give y 0; Minecraft gives 0 for unloaded chunks and sea level plus one outside that
			// range.
			y = this.func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4).func_76611_b(pos.func_177958_n() & 15, pos.func_177952_p() & 15);
		}
		return new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
	}

	/** getPrecipitationHeight: the block above the highest block that blocks movement or is liquid */
	public BlockPos func_175725_q(BlockPos pos) {
		return this.func_175726_f(pos).func_177440_h(pos);
	}

	/** getTopSolidOrLiquidBlock */
	public BlockPos func_175672_r(BlockPos pos) {
		Chunk chunk = this.func_175726_f(pos);
		BlockPos p = new BlockPos(pos.func_177958_n(), chunk.func_76625_h() + 16, pos.func_177952_p());
		while (p.func_177956_o() >= 0) {
			BlockPos below = p.func_177977_b();
			Material m = chunk.func_177435_g(below).func_177230_c().func_149688_o();
			if (m.func_76230_c() && m != Material.leaves) break;
			p = below;
		}
		return p;
	}

	/** canSeeSky */
	public boolean func_175678_i(BlockPos pos) {
		return this.func_175726_f(pos).func_177444_d(pos);
	}

	/** canBlockSeeSky: like canSeeSky, also looking through see-through blocks above the sea */
	public boolean func_175710_j(BlockPos pos) {
		if (pos.func_177956_o() >= 63) return this.func_175678_i(pos);
		BlockPos p = new BlockPos(pos.func_177958_n(), 63, pos.func_177952_p());
		if (!this.func_175678_i(p)) return false;
		for (p = p.func_177977_b(); p.func_177956_o() > pos.func_177956_o(); p = p.func_177977_b()) {
			Block b = this.func_180495_p(p).func_177230_c();
			if (b.func_149717_k() > 0 && !b.func_149688_o().func_76224_d()) return false;
		}
		return true;
	}

	// ---- light ----

	/** getLightFor */
	public int func_175642_b(EnumSkyBlock type, BlockPos pos) {
		if (pos.func_177956_o() < 0) pos = new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
		if (!this.func_175701_a(pos)) return type.field_77198_c;
		if (!this.func_175667_e(pos)) return type.field_77198_c;
		if (type == EnumSkyBlock.SKY && this.field_73011_w.func_177495_o()) return 0;
		return this.func_175726_f(pos).func_177413_a(type, pos);
	}

	/** setLightFor */
	public void func_175653_a(EnumSkyBlock type, BlockPos pos, int value) {
		if (!this.func_175701_a(pos) || !this.func_175667_e(pos)) return;
		this.func_175726_f(pos).func_177431_a(type, pos, value);
		for (IWorldAccess access : this.field_73021_x) access.func_174959_b(pos);
	}

	/** getLightFromNeighbors: the light at a position, less the sky's darkening */
	public int func_175671_l(BlockPos pos) {
		// Gives the position's own light only; for blocks that use neighbour brightness, such as
		// slabs and stairs, Minecraft takes the brightest neighbour instead, and it returns 15
		// outside the ±30,000,000 range.
		if (pos.func_177956_o() < 0) return 0;
		if (pos.func_177956_o() >= 256) pos = new BlockPos(pos.func_177958_n(), 255, pos.func_177952_p());
		if (!this.func_175667_e(pos)) return 0;
		return this.func_175726_f(pos).func_177443_a(pos, this.field_73008_k);
	}

	/** checkLight: recomputes block light around a position whose block changed */
	public boolean func_175664_x(BlockPos pos) {
		if (!this.func_175701_a(pos)) return false;
		boolean involved = this.func_180495_p(pos).func_177230_c().func_149750_m() > 0 || this.func_175642_b(EnumSkyBlock.BLOCK, pos) > 0;
		if (!involved) {
			for (EnumFacing f : EnumFacing.values()) {
				if (this.func_175642_b(EnumSkyBlock.BLOCK, pos.func_177972_a(f)) > 0) {
					involved = true;
					break;
				}
			}
		}
		if (!involved) return true;
		// Only block light is recomputed, by clearing and re-spreading a box of radius 15;
		// Minecraft's checkLight also rechecks sky light in worlds that have a sky.
		this.relightBlockLight(pos, 15);
		return true;
	}

	/** Clears and re-spreads block light in the box of radius r around pos (light from outside enters at the box's faces). */
	protected void relightBlockLight(BlockPos centre, int r) {
		int cx = centre.func_177958_n(), cy = centre.func_177956_o(), cz = centre.func_177952_p();
		int size = 2 * r + 1;
		int[] light = new int[size * size * size];
		ArrayDeque<int[]> queue = new ArrayDeque<int[]>();
		for (int dx = -r; dx <= r; dx++)
			for (int dy = -r; dy <= r; dy++)
				for (int dz = -r; dz <= r; dz++) {
					int y = cy + dy;
					if (y < 0 || y > 255) continue;
					BlockPos p = new BlockPos(cx + dx, y, cz + dz);
					if (!this.func_175667_e(p)) continue;
					int emit = this.func_180495_p(p).func_177230_c().func_149750_m();
					boolean face = dx == -r || dx == r || dy == -r || dy == r || dz == -r || dz == r;
					if (face) {
						for (EnumFacing f : EnumFacing.values()) {
							int ox = dx + f.func_82601_c(), oy = dy + f.func_96559_d(), oz = dz + f.func_82599_e();
							if (ox >= -r && ox <= r && oy >= -r && oy <= r && oz >= -r && oz <= r) continue;
							int outside = this.func_175642_b(EnumSkyBlock.BLOCK, p.func_177972_a(f));
							int in = outside - Math.max(1, this.func_180495_p(p).func_177230_c().func_149717_k());
							if (in > emit) emit = in;
						}
					}
					if (emit > 0) {
						light[((dx + r) * size + (dy + r)) * size + (dz + r)] = emit;
						queue.add(new int[] {dx, dy, dz});
					}
				}
		while (!queue.isEmpty()) {
			int[] c = queue.poll();
			int cur = light[((c[0] + r) * size + (c[1] + r)) * size + (c[2] + r)];
			for (EnumFacing f : EnumFacing.values()) {
				int nx = c[0] + f.func_82601_c(), ny = c[1] + f.func_96559_d(), nz = c[2] + f.func_82599_e();
				if (nx < -r || nx > r || ny < -r || ny > r || nz < -r || nz > r) continue;
				int y = cy + ny;
				if (y < 0 || y > 255) continue;
				BlockPos p = new BlockPos(cx + nx, y, cz + nz);
				if (!this.func_175667_e(p)) continue;
				int v = cur - Math.max(1, this.func_180495_p(p).func_177230_c().func_149717_k());
				int idx = ((nx + r) * size + (ny + r)) * size + (nz + r);
				if (v > light[idx]) {
					light[idx] = v;
					queue.add(new int[] {nx, ny, nz});
				}
			}
		}
		for (int dx = -r; dx <= r; dx++)
			for (int dy = -r; dy <= r; dy++)
				for (int dz = -r; dz <= r; dz++) {
					int y = cy + dy;
					if (y < 0 || y > 255) continue;
					BlockPos p = new BlockPos(cx + dx, y, cz + dz);
					if (!this.func_175667_e(p)) continue;
					int v = light[((dx + r) * size + (dy + r)) * size + (dz + r)];
					if (this.func_175642_b(EnumSkyBlock.BLOCK, p) != v) this.func_175653_a(EnumSkyBlock.BLOCK, p, v);
				}
	}

	/** getSkylightSubtracted */
	public int func_175657_ab() {
		return this.field_73008_k;
	}

	/** setSkylightSubtracted */
	public void func_175692_b(int value) {
		this.field_73008_k = value;
	}

	/** calculateSkylightSubtracted: 0 at noon, 11 at night, more in rain and thunder */
	public int func_72967_a(float partialTicks) {
		float angle = this.func_72826_c(partialTicks);
		float f = 1.0F - (MathHelper.func_76134_b(angle * (float) Math.PI * 2.0F) * 2.0F + 0.5F);
		f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
		f = 1.0F - f;
		f = (float) ((double) f * (1.0D - (double) (this.func_72867_j(partialTicks) * 5.0F) / 16.0D));
		f = (float) ((double) f * (1.0D - (double) (this.func_72819_i(partialTicks) * 5.0F) / 16.0D));
		f = 1.0F - f;
		return (int) (f * 11.0F);
	}

	/** calculateInitialSkylight */
	public void func_72966_v() {
		int i = this.func_72967_a(1.0F);
		if (i != this.field_73008_k) this.field_73008_k = i;
	}

	/** getCelestialAngle */
	public float func_72826_c(float partialTicks) {
		return this.field_73011_w.func_76563_a(this.func_72820_D(), partialTicks);
	}

	/** isDaytime */
	public boolean func_72935_r() {
		return this.field_73011_w.isDaytime();
	}

	// ---- biomes, temperature, snow and ice ----

	@Override
	public BiomeGenBase func_180494_b(BlockPos pos) {
		return this.field_73011_w.getBiomeGenForCoords(pos);
	}

	/** Forge: the biome of a position, from its chunk when loaded, else from the chunk manager */
	public BiomeGenBase getBiomeGenForCoordsBody(BlockPos pos) {
		if (this.func_175667_e(pos)) {
			Chunk chunk = this.func_175726_f(pos);
			try {
				return chunk.func_177411_a(pos, this.field_73011_w.func_177499_m());
			} catch (RuntimeException e) {
				// Rethrows unchanged; Minecraft wraps any failure here in a crash report and
				// throws a ReportedException.
				throw e;
			}
		}
		return this.field_73011_w.func_177499_m().func_180300_a(pos, BiomeGenBase.field_76772_c);
	}

	/** getWorldChunkManager */
	public WorldChunkManager func_72959_q() {
		return this.field_73011_w.func_177499_m();
	}

	/** canBlockFreezeNoWater */
	public boolean func_175662_w(final BlockPos pos) {
		// Passes true for noWaterAdj, unlike Minecraft's canBlockFreezeNoWater, which passes
		// false.
		return Hooks.run(this, "net.minecraft.world.World", "canBlockFreezeNoWater", "(Lnet/minecraft/util/BlockPos;)Z",
				() -> this.func_175670_e(pos, true), pos);
	}

	/** canBlockFreeze: still water under open sky, cold enough, in low block light; with noWaterAdj false, not when surrounded by water */
	public boolean func_175670_e(BlockPos pos, boolean noWaterAdj) {
		return this.field_73011_w.canBlockFreeze(pos, noWaterAdj);
	}

	/** Forge: the body of canBlockFreeze */
	public boolean canBlockFreezeBody(BlockPos pos, boolean noWaterAdj) {
		BiomeGenBase biome = this.func_180494_b(pos);
		float temperature = biome.func_180626_a(pos);
		if (temperature > 0.15F) return false;
		if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && this.func_175642_b(EnumSkyBlock.BLOCK, pos) < 10) {
			IBlockState state = this.func_180495_p(pos);
			Block block = state.func_177230_c();
			if ((block == Blocks.field_150355_j || block == Blocks.field_150358_i) && (Integer) state.func_177229_b(BlockLiquid.field_176367_b) == 0) {
				if (!noWaterAdj) return true;
				boolean surrounded = this.isWater(pos.func_177976_e()) && this.isWater(pos.func_177974_f()) && this.isWater(pos.func_177978_c()) && this.isWater(pos.func_177968_d());
				if (!surrounded) return true;
			}
		}
		return false;
	}

	private boolean isWater(BlockPos pos) {
		return this.func_180495_p(pos).func_177230_c().func_149688_o() == Material.water;
	}

	/** canSnowAt: cold enough, and (when checkLight) an empty spot in low block light where a snow layer can stand */
	public boolean func_175708_f(final BlockPos pos, final boolean checkLight) {
		return Hooks.run(this, "net.minecraft.world.World", "canSnowAt", "(Lnet/minecraft/util/BlockPos;Z)Z",
				() -> this.field_73011_w.canSnowAt(pos, checkLight), pos, checkLight);
	}

	/** Forge: the body of canSnowAt */
	public boolean canSnowAtBody(BlockPos pos, boolean checkLight) {
		BiomeGenBase biome = this.func_180494_b(pos);
		float temperature = biome.func_180626_a(pos);
		if (temperature > 0.15F) return false;
		if (!checkLight) return true;
		if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && this.func_175642_b(EnumSkyBlock.BLOCK, pos) < 10) {
			Block block = this.func_180495_p(pos).func_177230_c();
			if (block.isAir(this, pos) && Blocks.field_150431_aC.func_176196_c(this, pos)) return true;
		}
		return false;
	}

	// ---- time and weather ----

	/** getWorldInfo */
	public WorldInfo func_72912_H() {
		return this.field_72986_A;
	}

	/** getSaveHandler */
	public ISaveHandler func_72860_G() {
		return this.field_73019_z;
	}

	/** getGameRules */
	public GameRules func_82736_K() {
		return this.field_72986_A.func_82574_x();
	}

	/** getSeed */
	public long func_72905_C() {
		return this.field_72986_A.func_76063_b();
	}

	/** getTotalWorldTime */
	public long func_82737_E() {
		return this.field_72986_A.func_82573_f();
	}

	/** setTotalWorldTime */
	public void func_82738_a(long time) {
		this.field_72986_A.func_82572_b(time);
	}

	/** getWorldTime */
	public long func_72820_D() {
		return this.field_73011_w.getWorldTime();
	}

	/** setWorldTime */
	public void func_72877_b(long time) {
		this.field_73011_w.setWorldTime(time);
	}

	/** getSpawnPoint */
	public BlockPos func_175694_M() {
		// Takes the stored spawn as it is; Minecraft moves a spawn that lies outside the world
		// border to the surface at the border's centre.
		BlockPos pos = new BlockPos(this.field_72986_A.func_76079_c(), this.field_72986_A.func_76075_d(), this.field_72986_A.func_76074_e());
		return pos;
	}

	/** setSpawnPoint */
	public void func_175652_B(BlockPos pos) {
		this.field_72986_A.func_176143_a(pos);
	}

	/** getDifficulty */
	public EnumDifficulty func_175659_aa() {
		return this.field_72986_A.func_176130_y();
	}

	/** getRainStrength */
	public float func_72867_j(float partialTicks) {
		return this.field_73003_n + (this.field_73004_o - this.field_73003_n) * partialTicks;
	}

	/** getThunderStrength */
	public float func_72819_i(float partialTicks) {
		return (this.field_73018_p + (this.field_73017_q - this.field_73018_p) * partialTicks) * this.func_72867_j(partialTicks);
	}

	/** isThundering */
	public boolean func_72911_I() {
		return (double) this.func_72819_i(1.0F) > 0.9D;
	}

	/** isRaining */
	public boolean func_72896_J() {
		return (double) this.func_72867_j(1.0F) > 0.2D;
	}

	/** canLightningStrike (isRainingAt): raining, open sky, the precipitation reaches it, and it rains rather than snows there */
	public boolean func_175727_C(BlockPos pos) {
		if (!this.func_72896_J()) return false;
		if (!this.func_175678_i(pos)) return false;
		if (this.func_175725_q(pos).func_177956_o() > pos.func_177956_o()) return false;
		BiomeGenBase biome = this.func_180494_b(pos);
		if (biome.getEnableSnow()) return false;
		if (this.func_175708_f(pos, false)) return false;
		return biome.func_76738_d();
	}

	/** calculateInitialWeather */
	protected void func_72947_a() {
		if (this.field_72986_A.func_76059_o()) {
			this.field_73004_o = 1.0F;
			if (this.field_72986_A.func_76061_m()) this.field_73017_q = 1.0F;
		}
	}

	/** updateWeather: counts down the rain and thunder timers, flips them, and eases the strengths toward them */
	protected void func_72979_l() {
		if (this.field_73011_w.func_177495_o()) return;
		if (this.field_72995_K) return;
		WorldInfo info = this.field_72986_A;
		int clear = info.func_176133_A();
		if (clear > 0) {
			--clear;
			info.func_176142_i(clear);
			info.func_76090_f(info.func_76061_m() ? 1 : 2);
			info.func_76080_g(info.func_76059_o() ? 1 : 2);
		}
		int thunderTime = info.func_76071_n();
		if (thunderTime <= 0) {
			info.func_76090_f(info.func_76061_m() ? this.field_73012_v.nextInt(12000) + 3600 : this.field_73012_v.nextInt(168000) + 12000);
		} else {
			--thunderTime;
			info.func_76090_f(thunderTime);
			if (thunderTime <= 0) info.func_76069_a(!info.func_76061_m());
		}
		this.field_73018_p = this.field_73017_q;
		this.field_73017_q += info.func_76061_m() ? 0.01F : -0.01F;
		this.field_73017_q = MathHelper.func_76131_a(this.field_73017_q, 0.0F, 1.0F);
		int rainTime = info.func_76083_p();
		if (rainTime <= 0) {
			info.func_76080_g(info.func_76059_o() ? this.field_73012_v.nextInt(12000) + 12000 : this.field_73012_v.nextInt(168000) + 12000);
		} else {
			--rainTime;
			info.func_76080_g(rainTime);
			if (rainTime <= 0) info.func_76084_b(!info.func_76059_o());
		}
		this.field_73003_n = this.field_73004_o;
		this.field_73004_o += info.func_76059_o() ? 0.01F : -0.01F;
		this.field_73004_o = MathHelper.func_76131_a(this.field_73004_o, 0.0F, 1.0F);
	}

	/** tick: weather, then the sky's darkening */
	public void func_72835_b() {
		this.func_72979_l();
	}

	/** Chooses the active chunks (those around players) and loads them. */
	protected void func_147456_g() {
		this.activeChunkSet.clear();
		this.field_72984_F.func_76320_a("buildList");
		for (EntityPlayer player : this.field_73010_i) {
			int px = MathHelper.func_76128_c(player.field_70165_t / 16.0D);
			int pz = MathHelper.func_76128_c(player.field_70161_v / 16.0D);
			// The radius is fixed at activeChunkRadius, where Minecraft uses the render distance.
			int r = this.activeChunkRadius;
			for (int dx = -r; dx <= r; ++dx)
				for (int dz = -r; dz <= r; ++dz)
					this.activeChunkSet.add(new ChunkCoordIntPair(dx + px, dz + pz));
		}
		// Stops once the set is built; Minecraft then counts down the ambient-sound timer and
		// rechecks light at a random spot near a random player.
		this.field_72984_F.func_76319_b();
	}

	/** The World-level part of block ticking: choose the active chunks. */
	protected void updateBlocks() {
		this.func_147456_g();
	}

	/** Ambient sounds and light checks for a ticking chunk (no sound here). */
	protected void playMoodSoundAndCheckLight(int x, int z, Chunk chunk) {
		this.field_72984_F.func_76318_c("moodSound");
		this.field_72984_F.func_76318_c("checkLight");
		chunk.func_76594_o();
	}

	// ---- entities ----

	/** spawnEntityInWorld */
	public boolean func_72838_d(Entity entity) {
		boolean player = entity instanceof EntityPlayer;
		// Unlike Minecraft, this does not check that the entity's chunk is loaded and never adds
		// the entity to that chunk; Minecraft refuses unforced spawns into unloaded chunks and
		// lists a player before posting the event.
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)) && !player) return false;
		if (player) {
			this.field_73010_i.add((EntityPlayer) entity);
			this.func_72854_c();
		}
		this.field_72996_f.add(entity);
		this.func_72923_a(entity);
		return true;
	}

	/** onEntityAdded */
	protected void func_72923_a(Entity entity) {
		for (IWorldAccess access : this.field_73021_x) access.func_72703_a(entity);
	}

	/** onEntityRemoved */
	protected void func_72847_b(Entity entity) {
		for (IWorldAccess access : this.field_73021_x) access.func_72709_b(entity);
	}

	/** removePlayerEntityDangerously: takes the entity out at once */
	public void func_72973_f(Entity entity) {
		entity.func_70106_y();
		if (entity instanceof EntityPlayer) {
			this.field_73010_i.remove(entity);
			this.func_72854_c();
		}
		// Only the world's lists change; Minecraft also takes the entity out of its chunk when it
		// had been added there.
		this.field_72996_f.remove(entity);
		this.func_72847_b(entity);
	}

	/** updateAllPlayersSleepingFlag */
	public void func_72854_c() {
	}

	/** addWeatherEffect */
	public boolean func_72942_c(Entity entity) {
		this.field_73007_j.add(entity);
		return true;
	}

	/** updateEntities */
	public void func_72939_s() {
		this.field_72984_F.func_76320_a("entities");
		this.field_72984_F.func_76320_a("global");
		for (int i = 0; i < this.field_73007_j.size(); ++i) {
			Entity e = this.field_73007_j.get(i);
			++e.field_70173_aa;
			e.func_70071_h_();
			if (e.field_70128_L) this.field_73007_j.remove(i--);
		}
		this.field_72984_F.func_76318_c("remove");
		this.field_72996_f.removeAll(this.unloadedEntityList);
		for (Entity e : this.unloadedEntityList) this.func_72847_b(e);
		this.unloadedEntityList.clear();
		this.field_72984_F.func_76318_c("regular");
		for (int i = 0; i < this.field_72996_f.size(); ++i) {
			Entity e = this.field_72996_f.get(i);
			// Riding is not handled; Minecraft skips entities still carried by a live mount, which
			// updates them, and clears broken riding links first.
			if (!e.field_70128_L) {
				this.func_72870_g(e);
			}
			if (e.field_70128_L) {
				this.field_72996_f.remove(i--);
				if (e instanceof EntityPlayer) this.field_73010_i.remove(e);
				this.func_72847_b(e);
			}
		}
		this.field_72984_F.func_76318_c("blockEntities");
		// Tile entities are never updated here, and only invalid ones are dropped; Minecraft ticks
		// each ITickable one and then merges the tile entities added during the pass.
		for (TileEntity te : new ArrayList<TileEntity>(this.field_147482_g)) {
			if (te.func_145837_r()) this.field_147482_g.remove(te);
		}
		this.field_72984_F.func_76319_b();
		this.field_72984_F.func_76319_b();
	}

	/** updateEntity */
	public void func_72870_g(Entity entity) {
		entity.field_70142_S = entity.field_70165_t;
		entity.field_70137_T = entity.field_70163_u;
		entity.field_70136_U = entity.field_70161_v;
		entity.field_70126_B = entity.field_70177_z;
		entity.field_70127_C = entity.field_70125_A;
		++entity.field_70173_aa;
		// Always ticks the entity; Minecraft first checks that the area around it is loaded,
		// updates riding entities through updateRidden, and moves the entity between chunks as it
		// crosses them.
		entity.func_70071_h_();
	}

	/** getEntitiesWithinAABBExcludingEntity */
	public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
		List<Entity> out = new ArrayList<Entity>();
		for (Entity e : this.field_72996_f) {
			// Scans the whole loaded list and leaves out dead entities; Minecraft searches the
			// chunks the box touches, includes the parts of multi-part entities, and leaves out
			// spectators instead.
			if (e != except && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box)) out.add(e);
		}
		return out;
	}

	/** getEntitiesWithinAABB */
	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
		List<T> out = new ArrayList<T>();
		for (Entity e : this.field_72996_f) {
			// Same whole-list scan as above; Minecraft's version works over chunks and leaves out
			// spectators rather than dead entities.
			if (type.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box)) out.add((T) e);
		}
		return out;
	}

	/** getCollidingBoundingBoxes: block boxes (and no entity boxes) that intersect box */
	public List<AxisAlignedBB> func_72945_a(Entity entity, AxisAlignedBB box) {
		List<AxisAlignedBB> out = new ArrayList<AxisAlignedBB>();
		int x1 = MathHelper.func_76128_c(box.field_72340_a), x2 = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
		int y1 = MathHelper.func_76128_c(box.field_72338_b), y2 = MathHelper.func_76128_c(box.field_72337_e + 1.0D);
		int z1 = MathHelper.func_76128_c(box.field_72339_c), z2 = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
		for (int x = x1; x < x2; ++x)
			for (int z = z1; z < z2; ++z)
				for (int y = y1 - 1; y < y2; ++y) {
					BlockPos p = new BlockPos(x, y, z);
					if (!this.func_175667_e(p)) continue;
					IBlockState s = this.func_180495_p(p);
					// Takes one collision box per block, where Minecraft lets each block add its
					// own boxes through addCollisionBoxesToList (stairs add several) and treats
					// blocks outside the world border as stone.
					AxisAlignedBB b = s.func_177230_c().getCollisionBoundingBox(this, p, s);
					if (b != null && b.func_72326_a(box)) out.add(b);
				}
		return out;
	}

	/** isMaterialInBB */
	public boolean func_72875_a(AxisAlignedBB box, Material material) {
		int x1 = MathHelper.func_76128_c(box.field_72340_a), x2 = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
		int y1 = MathHelper.func_76128_c(box.field_72338_b), y2 = MathHelper.func_76128_c(box.field_72337_e + 1.0D);
		int z1 = MathHelper.func_76128_c(box.field_72339_c), z2 = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
		for (int x = x1; x < x2; ++x)
			for (int y = y1; y < y2; ++y)
				for (int z = z1; z < z2; ++z)
					if (this.func_180495_p(new BlockPos(x, y, z)).func_177230_c().func_149688_o() == material) return true;
		return false;
	}

	/** isAnyLiquid */
	public boolean func_72953_d(AxisAlignedBB box) {
		return this.func_72875_a(box, Material.water) || this.func_72875_a(box, Material.lava);
	}

	/** getBlockDensity: the share of rays from the box's sample points to vec that no solid block stops */
	public float func_72842_a(Vec3 vec, AxisAlignedBB box) {
		double dx = 1.0D / ((box.field_72336_d - box.field_72340_a) * 2.0D + 1.0D);
		double dy = 1.0D / ((box.field_72337_e - box.field_72338_b) * 2.0D + 1.0D);
		double dz = 1.0D / ((box.field_72334_f - box.field_72339_c) * 2.0D + 1.0D);
		// Samples are not shifted by the centring offsets Minecraft adds on x and z, and each ray
		// is tested at four points per block by rayClear rather than with rayTraceBlocks, so
		// results near edges can differ.
		if (dx < 0.0D || dy < 0.0D || dz < 0.0D) return 0.0F;
		int open = 0, total = 0;
		for (float fx = 0.0F; fx <= 1.0F; fx = (float) ((double) fx + dx))
			for (float fy = 0.0F; fy <= 1.0F; fy = (float) ((double) fy + dy))
				for (float fz = 0.0F; fz <= 1.0F; fz = (float) ((double) fz + dz)) {
					double x = box.field_72340_a + (box.field_72336_d - box.field_72340_a) * fx;
					double y = box.field_72338_b + (box.field_72337_e - box.field_72338_b) * fy;
					double z = box.field_72339_c + (box.field_72334_f - box.field_72339_c) * fz;
					if (this.rayClear(new Vec3(x, y, z), vec)) ++open;
					++total;
				}
		return total == 0 ? 0.0F : (float) open / (float) total;
	}

	private boolean rayClear(Vec3 from, Vec3 to) {
		double len = from.func_72438_d(to);
		int steps = Math.max(1, (int) (len * 4.0D));
		for (int i = 1; i < steps; i++) {
			double t = (double) i / steps;
			BlockPos p = new BlockPos(from.field_72450_a + (to.field_72450_a - from.field_72450_a) * t, from.field_72448_b + (to.field_72448_b - from.field_72448_b) * t,
					from.field_72449_c + (to.field_72449_c - from.field_72449_c) * t);
			IBlockState s = this.func_180495_p(p);
			if (s.func_177230_c().getCollisionBoundingBox(this, p, s) != null && s.func_177230_c().func_149662_c()) return false;
		}
		return true;
	}

	// ---- explosions, listeners ----

	/** addWorldAccess */
	public void func_72954_a(IWorldAccess access) {
		this.field_73021_x.add(access);
	}

	/** removeWorldAccess */
	public void func_72848_b(IWorldAccess access) {
		this.field_73021_x.remove(access);
	}

	/** getHeight (the world height) */
	public int func_72800_K() {
		return 256;
	}

	/** checkSessionLock */
	public void func_72906_B() throws MinecraftException {
		this.field_73019_z.func_75762_c();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + (this.field_72986_A == null ? "?" : this.field_72986_A.func_76065_j()) + "/" + this.field_73011_w.func_80007_l() + "]";
	}
}
