// Stand-in for Minecraft 1.8.9's net.minecraft.world.gen.ChunkProviderServer: the server's cache of loaded chunks over a chunk loader and a generator
package net.minecraft.world.gen;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.BlockPos;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.MinecraftException;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.EmptyChunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.chunk.storage.IChunkLoader;

import zalrano.partial.hook.Hooks;

public class ChunkProviderServer implements IChunkProvider {
	private final Set<Long> droppedChunksSet = new LinkedHashSet<Long>();
	private final Chunk dummyChunk;
	/** serverChunkGenerator */
	public IChunkProvider field_73246_d;
	private final IChunkLoader chunkLoader;
	/** chunkLoadOverride: load or generate chunks asked for that are not loaded */
	public boolean field_73250_a = true;
	private final Map<Long, Chunk> id2ChunkMap = new HashMap<Long, Chunk>();
	private final List<Chunk> loadedChunks = new ArrayList<Chunk>();
	/** worldObj */
	public WorldServer field_73251_h;

	public ChunkProviderServer(WorldServer world, IChunkLoader loader, IChunkProvider generator) {
		this.dummyChunk = new EmptyChunk(world, 0, 0);
		this.field_73251_h = world;
		this.chunkLoader = loader;
		this.field_73246_d = generator;
	}

	@Override
	public boolean chunkExists(int x, int z) {
		return this.id2ChunkMap.containsKey(ChunkCoordIntPair.func_77272_a(x, z));
	}

	/** func_152380_a: the loaded chunks */
	public List<Chunk> func_152380_a() {
		return this.loadedChunks;
	}

	/** loadChunk */
	public Chunk func_73158_c(int x, int z) {
		return this.loadChunk(x, z, null);
	}

	/** Forge: loads a chunk, then runs the callback (here always at once). */
	public Chunk loadChunk(int x, int z, Runnable runnable) {
		Chunk chunk = this.originalLoadChunk(x, z);
		if (runnable != null) runnable.run();
		return chunk;
	}

	/** Forge: the loading itself: from the cache, the loader, or the generator; then populates neighbours. */
	public Chunk originalLoadChunk(final int x, final int z) {
		return Hooks.run(this, "net.minecraft.world.gen.ChunkProviderServer", "originalLoadChunk", "(II)Lnet/minecraft/world/chunk/Chunk;", () -> {
			long key = ChunkCoordIntPair.func_77272_a(x, z);
			this.droppedChunksSet.remove(key);
			Chunk chunk = this.id2ChunkMap.get(key);
			if (chunk == null) {
				chunk = this.loadChunkFromFile(x, z);
				if (chunk == null) {
					if (this.field_73246_d == null) {
						chunk = this.dummyChunk;
					} else {
						// A generator exception propagates unchanged here, whereas the game wraps
						// it in a crash report and rethrows it as a ReportedException.
						chunk = this.field_73246_d.provideChunk(x, z);
					}
				}
				this.id2ChunkMap.put(key, chunk);
				this.loadedChunks.add(chunk);
				chunk.func_76631_c();
				chunk.populateChunk(this, this, x, z);
			}
			return chunk;
		}, x, z);
	}

	@Override
	public Chunk provideChunk(final int x, final int z) {
		return Hooks.run(this, "net.minecraft.world.gen.ChunkProviderServer", "provideChunk", "(II)Lnet/minecraft/world/chunk/Chunk;", () -> {
			Chunk chunk = this.id2ChunkMap.get(ChunkCoordIntPair.func_77272_a(x, z));
			if (chunk == null) {
				return !this.field_73251_h.func_72916_c() && !this.field_73250_a ? this.dummyChunk : this.func_73158_c(x, z);
			}
			return chunk;
		}, x, z);
	}

	@Override
	public Chunk provideChunk(final BlockPos pos) {
		return Hooks.run(this, "net.minecraft.world.gen.ChunkProviderServer", "provideChunk", "(Lnet/minecraft/util/BlockPos;)Lnet/minecraft/world/chunk/Chunk;",
				() -> this.provideChunk(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4), pos);
	}

	private Chunk loadChunkFromFile(int x, int z) {
		if (this.chunkLoader == null) return null;
		try {
			Chunk chunk = this.chunkLoader.loadChunk(this.field_73251_h, x, z);
			if (chunk != null) chunk.func_177432_b(this.field_73251_h.func_82737_E());
			return chunk;
		} catch (Exception e) {
			System.err.println("Couldn't load chunk " + x + ", " + z);
			e.printStackTrace();
			return null;
		}
	}

	private void saveChunkExtraData(Chunk chunk) {
		if (this.chunkLoader == null) return;
		try {
			this.chunkLoader.saveExtraChunkData(this.field_73251_h, chunk);
		} catch (Exception e) {
			System.err.println("Couldn't save entities");
			e.printStackTrace();
		}
	}

	private void saveChunkData(Chunk chunk) {
		if (this.chunkLoader == null) return;
		try {
			chunk.func_177432_b(this.field_73251_h.func_82737_E());
			this.chunkLoader.saveChunk(this.field_73251_h, chunk);
		} catch (IOException e) {
			System.err.println("Couldn't save chunk");
			e.printStackTrace();
		} catch (MinecraftException e) {
			System.err.println("Couldn't save chunk; already in use by another instance of Minecraft?");
			e.printStackTrace();
		}
	}

	@Override
	public void populate(IChunkProvider provider, int x, int z) {
		Chunk chunk = this.provideChunk(x, z);
		if (!chunk.func_177419_t()) {
			chunk.func_177446_d(true);
			if (this.field_73246_d != null) {
				this.field_73246_d.populate(provider, x, z);
				chunk.func_76630_e();
			}
		}
	}

	@Override
	public boolean saveChunks(boolean saveAll, IProgressUpdate progress) {
		int saved = 0;
		for (Chunk chunk : new ArrayList<Chunk>(this.loadedChunks)) {
			if (saveAll) this.saveChunkExtraData(chunk);
			if (chunk.func_76601_a(saveAll)) {
				this.saveChunkData(chunk);
				chunk.func_177427_f(false);
				++saved;
				if (saved == 24 && !saveAll) return false;
			}
		}
		return true;
	}

	@Override
	public boolean unloadQueuedChunks() {
		// Forge first removes force-loaded chunks from the drop queue. Once a dimension has no
		// loaded or force-loaded chunks and need not keep its spawn loaded, Forge also unloads
		// that dimension. This stub does neither.
		if (!this.field_73251_h.field_73058_d) {
			Iterator<Long> it = this.droppedChunksSet.iterator();
			for (int i = 0; i < 100 && it.hasNext(); ++i) {
				Long key = it.next();
				it.remove();
				Chunk chunk = this.id2ChunkMap.get(key);
				if (chunk != null) {
					chunk.func_76623_d();
					this.saveChunkData(chunk);
					this.saveChunkExtraData(chunk);
					this.id2ChunkMap.remove(key);
					this.loadedChunks.remove(chunk);
				}
			}
			if (this.chunkLoader != null) this.chunkLoader.chunkTick();
		}
		return this.field_73246_d == null ? false : this.field_73246_d.unloadQueuedChunks();
	}

	@Override
	public boolean canSave() {
		return !this.field_73251_h.field_73058_d;
	}

}
