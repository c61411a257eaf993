// Stand-in for Minecraft 1.8.9's net.minecraft.world.chunk.storage.RegionFileCache: the open region files
package net.minecraft.world.chunk.storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RegionFileCache {
	private static final Map<File, RegionFile> regionsByFilename = new HashMap<File, RegionFile>();

	/** createOrLoadRegionFile */
	public static synchronized RegionFile func_76550_a(File worldDir, int chunkX, int chunkZ) {
		File regionDir = new File(worldDir, "region");
		File file = new File(regionDir, "r." + (chunkX >> 5) + "." + (chunkZ >> 5) + ".mca");
		RegionFile region = regionsByFilename.get(file);
		if (region != null) return region;
		if (!regionDir.exists()) regionDir.mkdirs();
		// The cache grows without limit here; the game closes and clears every cached region file
		// once 256 are open, before opening another.
		region = new RegionFile(file);
		regionsByFilename.put(file, region);
		return region;
	}

	/** clearRegionFileReferences: closes every open region file */
	public static synchronized void func_76551_a() {
		for (RegionFile region : regionsByFilename.values()) {
			try {
				region.func_76708_c();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		regionsByFilename.clear();
	}

	/** getChunkInputStream */
	public static DataInputStream func_76549_c(File worldDir, int chunkX, int chunkZ) {
		return func_76550_a(worldDir, chunkX, chunkZ).func_76704_a(chunkX & 31, chunkZ & 31);
	}

	/** getChunkOutputStream */
	public static DataOutputStream func_76552_d(File worldDir, int chunkX, int chunkZ) {
		return func_76550_a(worldDir, chunkX, chunkZ).func_76710_b(chunkX & 31, chunkZ & 31);
	}
}
