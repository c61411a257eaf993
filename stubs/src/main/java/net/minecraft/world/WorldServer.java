// Stand-in for Minecraft 1.8.9's net.minecraft.world.WorldServer: a server world with its chunk cache
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.init.Blocks;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;
import net.minecraft.world.chunk.storage.IChunkLoader;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import zalrano.partial.hook.Hooks;

public class WorldServer extends World {
	private final MinecraftServer mcServer;
	/** theChunkProviderServer */
	public ChunkProviderServer field_73059_b;
	/** disableLevelSaving */
	public boolean field_73058_d;
	private final Set<NextTickListEntry> pendingTickListEntriesHashSet = new HashSet<NextTickListEntry>();
	private final TreeSet<NextTickListEntry> pendingTickListEntriesTreeSet = new TreeSet<NextTickListEntry>();
	private boolean findingSpawnPoint;

	/**
	 * Minecraft also creates the entity tracker, player manager and teleporter and sizes the world
	 * border; not here.
	 */
	public WorldServer(MinecraftServer server, ISaveHandler saveHandler, WorldInfo info, int dimensionId, Profiler profiler) {
		super(saveHandler, info, WorldProvider.func_76570_a(dimensionId), profiler, false);
		this.mcServer = server;
		this.field_73011_w.setDimension(dimensionId);
		this.field_73011_w.func_76558_a(this);
		this.field_73020_y = this.func_72970_h();
		this.func_72966_v();
		this.func_72947_a();
		DimensionManager.setWorld(dimensionId, this);
	}

	@Override
	public World func_175643_b() {
		return this;
	}

	@Override
	protected IChunkProvider func_72970_h() {
		IChunkLoader loader = this.field_73019_z.func_75763_a(this.field_73011_w);
		this.field_73059_b = new ChunkProviderServer(this, loader, this.field_73011_w.func_76555_c());
		return this.field_73059_b;
	}

	/** initialize: a new world gets its spawn point */
	public void func_72963_a(WorldSettings settings) {
		// Minecraft turns a failure here into a crash report and sets up the debug world; this
		// stub only rethrows.
		if (!this.field_72986_A.func_76070_v()) {
			try {
				this.createSpawnPosition(settings);
				this.field_72986_A.func_76091_d(true);
			} catch (RuntimeException e) {
				throw e;
			}
		}
	}

	/** Finds a spawn point on dry ground near the centre and stores it in the level data. */
	protected void createSpawnPosition(final WorldSettings settings) {
		Hooks.run(this, "net.minecraft.world.WorldServer", "createSpawnPosition", "(Lnet/minecraft/world/WorldSettings;)V", () -> {
			if (!this.field_73011_w.func_76567_e()) {
				this.field_72986_A.func_176143_a(BlockPos.ORIGIN.func_177981_b(this.field_73011_w.func_76557_i()));
				return null;
			}
			this.findingSpawnPoint = true;
			java.util.List<BiomeGenBase> allowed = java.util.Arrays.asList(BiomeGenBase.field_76767_f, BiomeGenBase.field_76772_c, BiomeGenBase.field_76768_g,
					BiomeGenBase.field_76784_u, BiomeGenBase.field_76785_t, BiomeGenBase.field_76782_w, BiomeGenBase.field_76792_x);
			int x = 0, z = 0;
			// Minecraft asks the chunk manager for a spawn biome within 256 blocks; this walks
			// square rings every 32 blocks out to 2048 instead.
			search:
			for (int r = 0; r <= 2048; r += 32) {
				for (int dx = -r; dx <= r; dx += 32) {
					for (int dz = -r; dz <= r; dz += 32) {
						if (Math.max(Math.abs(dx), Math.abs(dz)) != r) continue;
						if (allowed.contains(this.func_72959_q().func_180631_a(new BlockPos(dx, 0, dz)))) {
							x = dx;
							z = dz;
							break search;
						}
					}
				}
			}
			java.util.Random rand = new java.util.Random(this.func_72905_C());
			BlockPos top = this.func_175725_q(new BlockPos(x, 0, z));
			for (int tries = 0; tries < 1000; ++tries) {
				BlockPos candidate = this.func_175725_q(new BlockPos(x, 0, z));
				if (this.func_180495_p(candidate.func_177977_b()).func_177230_c() == net.minecraft.init.Blocks.field_150349_c) {
					top = candidate;
					break;
				}
				x += rand.nextInt(64) - rand.nextInt(64);
				z += rand.nextInt(64) - rand.nextInt(64);
			}
			// Stored at the column top, not at the provider's ground level as in Minecraft; no
			// bonus chest is made.
			this.field_72986_A.func_176143_a(top);
			this.findingSpawnPoint = false;
			return null;
		}, settings);
	}

	/** isFindingSpawnPoint */
	public boolean func_72916_c() {
		return this.findingSpawnPoint;
	}

	@Override
	public void func_72835_b() {
		// Minecraft's tick also spawns mobs, handles sleep and updates the player manager and
		// villages; not here.
		super.func_72835_b();
		this.field_72984_F.func_76320_a("chunkSource");
		this.field_73020_y.unloadQueuedChunks();
		int light = this.func_72967_a(1.0F);
		if (light != this.func_175657_ab()) this.func_175692_b(light);
		this.field_72986_A.func_82572_b(this.field_72986_A.func_82573_f() + 1L);
		if (this.func_82736_K().func_82766_b("doDaylightCycle")) this.func_72877_b(this.func_72820_D() + 1L);
		this.field_72984_F.func_76318_c("tickPending");
		this.func_72955_a(false);
		this.field_72984_F.func_76318_c("tickBlocks");
		this.updateBlocks();
		this.field_72984_F.func_76319_b();
	}

	/** Ticks the active chunks: chunk tick, lightning, snow and ice in the rain, and random block ticks. */
	@Override
	protected void updateBlocks() {
		Hooks.run(this, "net.minecraft.world.WorldServer", "updateBlocks", "()V", () -> {
			super.updateBlocks();
			if (this.field_72986_A.func_76067_t() == WorldType.field_180272_g) {
				for (ChunkCoordIntPair c : this.activeChunkSet) this.func_72964_e(c.field_77276_a, c.field_77275_b).func_150804_b(false);
				return null;
			}
			for (ChunkCoordIntPair c : this.activeChunkSet) {
				int cx = c.field_77276_a * 16;
				int cz = c.field_77275_b * 16;
				this.field_72984_F.func_76320_a("getChunk");
				Chunk chunk = this.func_72964_e(c.field_77276_a, c.field_77275_b);
				this.playMoodSoundAndCheckLight(cx, cz, chunk);
				this.field_72984_F.func_76318_c("tickChunk");
				chunk.func_150804_b(false);
				this.field_72984_F.func_76318_c("thunder");
				if (this.field_73011_w.canDoLightning(chunk) && this.field_73012_v.nextInt(100000) == 0 && this.func_72896_J() && this.func_72911_I()) {
					this.updateLCG = this.updateLCG * 3 + 1013904223;
					int r = this.updateLCG >> 2;
					BlockPos pos = this.adjustPosToNearbyEntity(new BlockPos(cx + (r & 15), 0, cz + (r >> 8 & 15)));
					if (this.func_175727_C(pos)) {
						this.func_72942_c(new EntityLightningBolt(this, (double) pos.func_177958_n(), (double) pos.func_177956_o(), (double) pos.func_177952_p()));
					}
				}
				this.field_72984_F.func_76318_c("iceandsnow");
				if (this.field_73011_w.canDoRainSnowIce(chunk) && this.field_73012_v.nextInt(16) == 0) {
					this.updateLCG = this.updateLCG * 3 + 1013904223;
					int r = this.updateLCG >> 2;
					BlockPos top = this.func_175725_q(new BlockPos(cx + (r & 15), 0, cz + (r >> 8 & 15)));
					BlockPos below = top.func_177977_b();
					if (this.func_175662_w(below)) this.func_175656_a(below, Blocks.field_150432_aD.func_176223_P());
					if (this.func_72896_J() && this.func_175708_f(top, true)) this.func_175656_a(top, Blocks.field_150431_aC.func_176223_P());
					if (this.func_72896_J() && this.func_180494_b(below).func_76738_d()) {
						this.func_180495_p(below).func_177230_c().func_176224_k(this, below);
					}
				}
				this.field_72984_F.func_76318_c("tickBlocks");
				int speed = this.func_82736_K().func_180263_c("randomTickSpeed");
				if (speed > 0) {
					for (ExtendedBlockStorage s : chunk.func_76587_i()) {
						if (s != null && s.func_76675_b()) {
							for (int i = 0; i < speed; ++i) {
								this.updateLCG = this.updateLCG * 3 + 1013904223;
								int r = this.updateLCG >> 2;
								int x = r & 15, z = r >> 8 & 15, y = r >> 16 & 15;
								IBlockState state = s.func_177485_a(x, y, z);
								Block block = state.func_177230_c();
								if (block.func_149653_t()) {
									block.func_180645_a(this, new BlockPos(x + cx, y + s.func_76662_d(), z + cz), state, this.field_73012_v);
								}
							}
						}
					}
				}
				this.field_72984_F.func_76319_b();
			}
			return null;
		}, new Object[0]);
	}

	/** Moves a lightning strike onto a living entity standing nearby, if any. */
	protected BlockPos adjustPosToNearbyEntity(BlockPos pos) {
		// Minecraft picks a random living entity under open sky; this takes the first one, alive
		// or not.
		BlockPos top = this.func_175725_q(pos);
		AxisAlignedBB box = new AxisAlignedBB(top, new BlockPos(top.func_177958_n(), this.func_72800_K(), top.func_177952_p())).func_72314_b(3.0D, 3.0D, 3.0D);
		List<EntityLivingBase> list = this.func_72872_a(EntityLivingBase.class, box);
		for (EntityLivingBase e : list) {
			if (this.func_175678_i(e.func_180425_c())) return e.func_180425_c();
		}
		return top;
	}

	// ---- scheduled updates ----

	@Override
	public void func_175684_a(BlockPos pos, Block block, int delay) {
		this.func_180497_b(pos, block, delay, 0);
	}

	@Override
	public void func_180497_b(BlockPos pos, Block block, int delay, int priority) {
		NextTickListEntry entry = new NextTickListEntry(pos, block);
		// Minecraft runs the update at once only for blocks requiring updates, queueing others one
		// tick ahead; here every non-air block runs at once.
		if (this.field_72999_e && block.func_149688_o() != net.minecraft.block.material.Material.field_151579_a) {
			if (this.func_175667_e(pos)) {
				IBlockState state = this.func_180495_p(pos);
				if (state.func_177230_c() == block) block.updateTick(this, pos, state, this.field_73012_v);
			}
			return;
		}
		if (block.func_149688_o() != net.minecraft.block.material.Material.field_151579_a) {
			entry.func_77176_a((long) delay + this.func_82737_E());
			entry.func_82753_a(priority);
		}
		if (!this.pendingTickListEntriesHashSet.contains(entry)) {
			this.pendingTickListEntriesHashSet.add(entry);
			this.pendingTickListEntriesTreeSet.add(entry);
		}
	}

	/** tickUpdates: runs the scheduled updates that are due (up to 1000) */
	public boolean func_72955_a(boolean runAllPending) {
		int n = Math.min(1000, this.pendingTickListEntriesTreeSet.size());
		List<NextTickListEntry> due = new ArrayList<NextTickListEntry>();
		for (int i = 0; i < n; ++i) {
			NextTickListEntry e = this.pendingTickListEntriesTreeSet.first();
			if (!runAllPending && e.field_77180_e > this.func_82737_E()) break;
			this.pendingTickListEntriesTreeSet.remove(e);
			this.pendingTickListEntriesHashSet.remove(e);
			due.add(e);
		}
		for (NextTickListEntry e : due) {
			// Minecraft requeues an entry whose position is unloaded; here it is dropped.
			if (this.func_175667_e(e.field_180282_a)) {
				IBlockState state = this.func_180495_p(e.field_180282_a);
				if (state.func_177230_c().func_149688_o() != net.minecraft.block.material.Material.field_151579_a && state.func_177230_c() == e.func_151351_a()) {
					state.func_177230_c().updateTick(this, e.field_180282_a, state, this.field_73012_v);
				}
			}
		}
		return !this.pendingTickListEntriesTreeSet.isEmpty();
	}

	// ---- entities ----

	@Override
	public boolean func_72942_c(Entity entity) {
		// Minecraft then sends the weather entity to players within 512 blocks in this dimension;
		// nothing is sent here.
		if (super.func_72942_c(entity)) {
			return true;
		}
		return false;
	}

	// ---- saving ----

	/** saveAllChunks: level data, chunks, then WorldEvent.Save */
	public void func_73044_a(boolean saveAll, IProgressUpdate progress) throws MinecraftException {
		if (this.field_73020_y.canSave()) {
			if (progress != null) progress.func_73720_a("Saving level");
			this.func_73042_a();
			if (progress != null) progress.func_73719_c("Saving chunks");
			this.field_73020_y.saveChunks(saveAll, progress);
			// After this Minecraft also queues loaded chunks that no player watches for unloading;
			// not here.
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(this));
		}
	}

	/** saveLevel: level.dat (with the host player's data) */
	protected void func_73042_a() throws MinecraftException {
		this.func_72906_B();
		this.field_73019_z.func_75755_a(this.field_72986_A, this.mcServer.func_71203_ab() == null ? null : this.mcServer.func_71203_ab().func_72378_q());
	}

	/** flush */
	public void func_73041_k() {
		this.field_73019_z.func_75759_a();
	}

}
