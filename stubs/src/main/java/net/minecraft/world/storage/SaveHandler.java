// Stand-in for Minecraft 1.8.9's net.minecraft.world.storage.SaveHandler: a world folder with level.dat
package net.minecraft.world.storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.MinecraftException;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.chunk.storage.AnvilChunkLoader;
import net.minecraft.world.chunk.storage.IChunkLoader;

public class SaveHandler implements ISaveHandler, IPlayerFileData {
	private final File worldDirectory;
	private final File playersDirectory;
	private final File mapDataDir;
	private final long initializationTime = System.currentTimeMillis();
	private final String saveDirectoryName;

	public SaveHandler(File savesDirectory, String directoryName, boolean playersDirectoryIn) {
		this.worldDirectory = new File(savesDirectory, directoryName);
		this.worldDirectory.mkdirs();
		this.playersDirectory = new File(this.worldDirectory, "playerdata");
		this.mapDataDir = new File(this.worldDirectory, "data");
		this.mapDataDir.mkdirs();
		this.saveDirectoryName = directoryName;
		if (playersDirectoryIn) this.playersDirectory.mkdirs();
		this.setSessionLock();
	}

	private void setSessionLock() {
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(this.worldDirectory, "session.lock")));
			try {
				out.writeLong(this.initializationTime);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("Failed to check session lock, aborting", e);
		}
	}

	@Override
	public File func_75765_b() {
		return worldDirectory;
	}

	@Override
	public void func_75762_c() throws MinecraftException {
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(new File(this.worldDirectory, "session.lock")));
			try {
				if (in.readLong() != this.initializationTime) throw new MinecraftException("The save is being accessed from another location, aborting");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new MinecraftException("Failed to check session lock, aborting");
		}
	}

	@Override
	public IChunkLoader func_75763_a(WorldProvider provider) {
		// The game's plain SaveHandler throws here because old chunk storage is unsupported, and
		// only its Anvil subclass returns a region-file loader in the provider's save folder. This
		// stub does the latter itself.
		String folder = provider.getSaveFolder();
		File dir = folder == null ? worldDirectory : new File(worldDirectory, folder);
		dir.mkdirs();
		return new AnvilChunkLoader(dir);
	}

	@Override
	public WorldInfo func_75757_d() {
		for (String name : new String[] {"level.dat", "level.dat_old"}) {
			File file = new File(this.worldDirectory, name);
			if (!file.exists()) continue;
			try {
				FileInputStream in = new FileInputStream(file);
				try {
					NBTTagCompound root = CompressedStreamTools.func_74796_a(in);
					return new WorldInfo(root.func_74775_l("Data"));
				} finally {
					in.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public void func_75755_a(WorldInfo info, NBTTagCompound player) {
		NBTTagCompound root = new NBTTagCompound();
		root.func_74782_a("Data", info.func_76082_a(player));
		this.writeLevel(root);
	}

	private void writeLevel(NBTTagCompound root) {
		try {
			File fresh = new File(this.worldDirectory, "level.dat_new");
			File old = new File(this.worldDirectory, "level.dat_old");
			File current = new File(this.worldDirectory, "level.dat");
			FileOutputStream out = new FileOutputStream(fresh);
			try {
				CompressedStreamTools.func_74799_a(root, out);
			} finally {
				out.close();
			}
			if (old.exists()) old.delete();
			current.renameTo(old);
			if (current.exists()) current.delete();
			fresh.renameTo(current);
			if (fresh.exists()) fresh.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void func_75753_a(EntityPlayer player) {
		try {
			NBTTagCompound nbt = new NBTTagCompound();
			player.func_70109_d(nbt);
			this.playersDirectory.mkdirs();
			File tmp = new File(this.playersDirectory, player.func_110124_au().toString() + ".dat.tmp");
			File file = new File(this.playersDirectory, player.func_110124_au().toString() + ".dat");
			FileOutputStream out = new FileOutputStream(tmp);
			try {
				CompressedStreamTools.func_74799_a(nbt, out);
			} finally {
				out.close();
			}
			if (file.exists()) file.delete();
			tmp.renameTo(file);
		} catch (Exception e) {
			System.err.println("Failed to save player data for " + player.func_70005_c_());
		}
	}

	@Override
	public NBTTagCompound func_75752_b(EntityPlayer player) {
		NBTTagCompound nbt = null;
		try {
			File file = new File(this.playersDirectory, player.func_110124_au().toString() + ".dat");
			if (file.exists() && file.isFile()) {
				FileInputStream in = new FileInputStream(file);
				try {
					nbt = CompressedStreamTools.func_74796_a(in);
				} finally {
					in.close();
				}
			}
		} catch (Exception e) {
			System.err.println("Failed to load player data for " + player.func_70005_c_());
		}
		if (nbt != null) player.func_70020_e(nbt);
		return nbt;
	}

	@Override
	public IPlayerFileData func_75756_e() {
		return this;
	}

	/** flush: closes the open region files */
	@Override
	public void func_75759_a() {
		// The game's Anvil handler first waits for its background file-writing thread to finish
		// before it drops the region files. This stub only drops them.
		net.minecraft.world.chunk.storage.RegionFileCache.func_76551_a();
	}

	@Override
	public String func_75760_g() {
		return saveDirectoryName;
	}
}
