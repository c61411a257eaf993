// Stand-in for Minecraft 1.8.9's net.minecraft.world.chunk.storage.AnvilChunkLoader: saves and loads chunks as NBT in the region files
package net.minecraft.world.chunk.storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.MinecraftException;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.NibbleArray;

import zalrano.partial.hook.Hooks;

public class AnvilChunkLoader implements IChunkLoader {
	/** chunkSaveLocation */
	public final File field_75825_d;

	public AnvilChunkLoader(File location) {
		this.field_75825_d = location;
	}

	@Override
	public Chunk loadChunk(World world, int x, int z) throws IOException {
		// Reads straight from the region file; the game's loader first checks its queue of chunks
		// still waiting to be written, which this class does not keep.
		DataInputStream in = RegionFileCache.func_76549_c(this.field_75825_d, x, z);
		if (in == null) return null;
		NBTTagCompound nbt;
		try {
			nbt = CompressedStreamTools.func_74794_a(in);
		} finally {
			in.close();
		}
		return this.checkedReadChunkFromNBT(world, x, z, nbt);
	}

	/** checkedReadChunkFromNBT: null (and a message) when the data is not that chunk's */
	protected Chunk checkedReadChunkFromNBT(World world, int x, int z, NBTTagCompound nbt) {
		if (!nbt.func_150297_b("Level", 10)) {
			System.err.println("Chunk file at " + x + "," + z + " is missing level data, skipping");
			return null;
		}
		NBTTagCompound level = nbt.func_74775_l("Level");
		if (!level.func_150297_b("Sections", 9)) {
			System.err.println("Chunk file at " + x + "," + z + " is missing block data, skipping");
			return null;
		}
		Chunk chunk = this.readChunkFromNBT(world, level);
		// A chunk stored under other coordinates is dropped here; the game logs it, rewrites xPos
		// and zPos to the requested position and reads it again.
		if (!chunk.func_76600_a(x, z)) {
			System.err.println("Chunk file at " + x + "," + z + " is in the wrong location");
			return null;
		}
		return chunk;
	}

	@Override
	public void saveChunk(World world, Chunk chunk) throws MinecraftException, IOException {
		world.func_72906_B();
		NBTTagCompound root = new NBTTagCompound();
		NBTTagCompound level = new NBTTagCompound();
		root.func_74782_a("Level", level);
		this.writeChunkToNBT(chunk, world, level);
		// The chunk reaches the region file before this returns, whereas the game queues it for a
		// background file thread and writes it later.
		DataOutputStream out = RegionFileCache.func_76552_d(this.field_75825_d, chunk.field_76635_g, chunk.field_76647_h);
		try {
			CompressedStreamTools.func_74800_a(root, out);
		} finally {
			out.close();
		}
	}

	@Override
	public void saveExtraChunkData(World world, Chunk chunk) throws IOException {
	}

	@Override
	public void chunkTick() {
	}

	@Override
	public void saveExtraData() {
	}

	/** Writes a chunk's blocks, light, biomes, height map and tile entities into nbt. */
	protected void writeChunkToNBT(final Chunk chunk, final World world, final NBTTagCompound nbt) {
		Hooks.run(this, "net.minecraft.world.chunk.storage.AnvilChunkLoader", "writeChunkToNBT", "(Lnet/minecraft/world/chunk/Chunk;Lnet/minecraft/world/World;Lnet/minecraft/nbt/NBTTagCompound;)V", () -> {
			nbt.func_74774_a("V", (byte) 1);
			nbt.func_74768_a("xPos", chunk.field_76635_g);
			nbt.func_74768_a("zPos", chunk.field_76647_h);
			nbt.func_74772_a("LastUpdate", world.func_82737_E());
			nbt.func_74783_a("HeightMap", chunk.field_76634_f);
			nbt.func_74757_a("TerrainPopulated", chunk.func_177419_t());
			nbt.func_74757_a("LightPopulated", chunk.func_177423_u());
			nbt.func_74772_a("InhabitedTime", chunk.func_177416_w());
			NBTTagList sections = new NBTTagList();
			boolean sky = !world.field_73011_w.func_177495_o();
			for (ExtendedBlockStorage s : chunk.func_76587_i()) {
				if (s == null) continue;
				NBTTagCompound sec = new NBTTagCompound();
				sec.func_74774_a("Y", (byte) (s.func_76662_d() >> 4 & 255));
				byte[] blocks = new byte[4096];
				NibbleArray data = new NibbleArray();
				NibbleArray add = null;
				char[] ids = s.func_177487_g();
				for (int i = 0; i < 4096; ++i) {
					int id = ids[i];
					int x = i & 15, y = i >> 8 & 15, z = i >> 4 & 15;
					int blockId = id & 4095;
					if (blockId >> 8 != 0) {
						if (add == null) add = new NibbleArray();
						add.func_76581_a(x, y, z, blockId >> 8);
					}
					blocks[i] = (byte) (blockId & 255);
					data.func_76581_a(x, y, z, id >> 12 & 15);
				}
				sec.func_74773_a("Blocks", blocks);
				sec.func_74773_a("Data", data.func_177481_a());
				if (add != null) sec.func_74773_a("Add", add.func_177481_a());
				sec.func_74773_a("BlockLight", s.func_76661_k().func_177481_a());
				if (sky && s.func_76671_l() != null) sec.func_74773_a("SkyLight", s.func_76671_l().func_177481_a());
				else sec.func_74773_a("SkyLight", new byte[2048]);
				sections.func_74742_a(sec);
			}
			nbt.func_74782_a("Sections", sections);
			nbt.func_74773_a("Biomes", chunk.func_76605_m());
			// Entities are always saved as an empty list and no TileTicks tag is written; the game
			// saves the chunk's entities and pending block ticks.
			nbt.func_74782_a("Entities", new NBTTagList());
			NBTTagList tiles = new NBTTagList();
			for (TileEntity te : chunk.func_177434_r().values()) {
				try {
					NBTTagCompound t = new NBTTagCompound();
					te.func_145841_b(t);
					tiles.func_74742_a(t);
				} catch (Exception e) {
					System.err.println("A TileEntity type " + te.getClass().getName() + " has thrown an exception trying to write state.");
				}
			}
			nbt.func_74782_a("TileEntities", tiles);
			return null;
		}, chunk, world, nbt);
	}

	/** Reads a chunk written by writeChunkToNBT. */
	protected Chunk readChunkFromNBT(final World world, final NBTTagCompound nbt) {
		return Hooks.run(this, "net.minecraft.world.chunk.storage.AnvilChunkLoader", "readChunkFromNBT", "(Lnet/minecraft/world/World;Lnet/minecraft/nbt/NBTTagCompound;)Lnet/minecraft/world/chunk/Chunk;", () -> {
			int cx = nbt.func_74762_e("xPos");
			int cz = nbt.func_74762_e("zPos");
			Chunk chunk = new Chunk(world, cx, cz);
			int[] heights = nbt.func_74759_k("HeightMap");
			System.arraycopy(heights, 0, chunk.field_76634_f, 0, Math.min(256, heights.length));
			chunk.func_177446_d(nbt.func_74767_n("TerrainPopulated"));
			chunk.func_177421_e(nbt.func_74767_n("LightPopulated"));
			chunk.func_177415_c(nbt.func_74763_f("InhabitedTime"));
			NBTTagList sections = nbt.func_150295_c("Sections", 10);
			ExtendedBlockStorage[] storage = new ExtendedBlockStorage[16];
			boolean sky = !world.field_73011_w.func_177495_o();
			for (int k = 0; k < sections.func_74745_c(); ++k) {
				NBTTagCompound sec = sections.func_150305_b(k);
				int y = sec.func_74771_c("Y");
				ExtendedBlockStorage s = new ExtendedBlockStorage(y << 4, sky);
				byte[] blocks = sec.func_74770_j("Blocks");
				NibbleArray data = new NibbleArray(sec.func_74770_j("Data"));
				NibbleArray add = sec.func_150297_b("Add", 7) ? new NibbleArray(sec.func_74770_j("Add")) : null;
				char[] ids = new char[4096];
				for (int i = 0; i < 4096; ++i) {
					int x = i & 15, yy = i >> 8 & 15, z = i >> 4 & 15;
					int hi = add == null ? 0 : add.func_76582_a(x, yy, z);
					int id = (hi << 8 | blocks[i] & 255) | data.func_76582_a(x, yy, z) << 12;
					ids[i] = (char) id;
				}
				s.func_177486_a(ids);
				s.func_76659_c(new NibbleArray(sec.func_74770_j("BlockLight")));
				if (sky) s.func_76666_d(new NibbleArray(sec.func_74770_j("SkyLight")));
				s.func_76672_e();
				storage[y] = s;
			}
			chunk.func_76602_a(storage);
			if (nbt.func_150297_b("Biomes", 7)) chunk.func_76616_a(nbt.func_74770_j("Biomes"));
			// Only tile entities are restored; the game also loads the Entities and TileTicks
			// lists here.
			NBTTagList tiles = nbt.func_150295_c("TileEntities", 10);
			for (int i = 0; i < tiles.func_74745_c(); ++i) {
				TileEntity te = TileEntity.func_145827_c(tiles.func_150305_b(i));
				if (te != null) chunk.func_150813_a(te);
			}
			chunk.func_177427_f(false);
			return chunk;
		}, world, nbt);
	}
}
