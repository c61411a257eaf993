// Stand-in for Minecraft 1.8.9's net.minecraft.world.chunk.storage.RegionFile: one .mca file of 32x32 chunks
package net.minecraft.world.chunk.storage;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class RegionFile {
	private static final byte[] emptySector = new byte[4096];
	private final File fileName;
	private RandomAccessFile dataFile;
	private final int[] offsets = new int[1024];
	private final int[] chunkTimestamps = new int[1024];
	private final List<Boolean> sectorFree = new ArrayList<Boolean>();

	public RegionFile(File file) {
		this.fileName = file;
		try {
			this.dataFile = new RandomAccessFile(file, "rw");
			if (this.dataFile.length() < 4096L) {
				this.dataFile.write(emptySector);
				this.dataFile.write(emptySector);
			}
			if ((this.dataFile.length() & 4095L) != 0L) {
				this.dataFile.seek(this.dataFile.length());
				for (long i = 0; i < (4096L - (this.dataFile.length() & 4095L)); ++i) this.dataFile.write(0);
			}
			int sectors = (int) this.dataFile.length() / 4096;
			for (int i = 0; i < sectors; ++i) this.sectorFree.add(Boolean.TRUE);
			this.sectorFree.set(0, Boolean.FALSE);
			this.sectorFree.set(1, Boolean.FALSE);
			this.dataFile.seek(0L);
			for (int i = 0; i < 1024; ++i) {
				int entry = this.dataFile.readInt();
				this.offsets[i] = entry;
				if (entry != 0 && (entry >> 8) + (entry & 255) <= this.sectorFree.size()) {
					for (int s = 0; s < (entry & 255); ++s) this.sectorFree.set((entry >> 8) + s, Boolean.FALSE);
				}
			}
			for (int i = 0; i < 1024; ++i) this.chunkTimestamps[i] = this.dataFile.readInt();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** getChunkDataInputStream: null when the chunk is not stored */
	public synchronized DataInputStream func_76704_a(int x, int z) {
		if (outOfBounds(x, z)) return null;
		try {
			int entry = this.offsets[x + z * 32];
			if (entry == 0) return null;
			int sector = entry >> 8;
			int count = entry & 255;
			if (sector + count > this.sectorFree.size()) return null;
			this.dataFile.seek((long) sector * 4096L);
			int length = this.dataFile.readInt();
			if (length > 4096 * count || length <= 0) return null;
			byte type = this.dataFile.readByte();
			byte[] data = new byte[length - 1];
			this.dataFile.read(data);
			if (type == 1) return new DataInputStream(new BufferedInputStream(new GZIPInputStream(new ByteArrayInputStream(data))));
			if (type == 2) return new DataInputStream(new BufferedInputStream(new InflaterInputStream(new ByteArrayInputStream(data))));
			return null;
		} catch (IOException e) {
			return null;
		}
	}

	/** getChunkDataOutputStream: the chunk is written (zlib) when the stream is closed */
	public DataOutputStream func_76710_b(final int x, final int z) {
		if (outOfBounds(x, z)) return null;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream(8096);
		return new DataOutputStream(new DeflaterOutputStream(buffer) {
			@Override
			public void close() throws IOException {
				super.close();
				RegionFile.this.write(x, z, buffer.toByteArray(), buffer.size());
			}
		});
	}

	protected synchronized void write(int x, int z, byte[] data, int length) throws IOException {
		int index = x + z * 32;
		int entry = this.offsets[index];
		int sector = entry >> 8;
		int oldCount = entry & 255;
		int needed = (length + 5) / 4096 + 1;
		if (needed >= 256) return;
		if (sector != 0 && oldCount == needed) {
			this.writeAt(sector, data, length);
		} else {
			for (int s = 0; s < oldCount; ++s) this.sectorFree.set(sector + s, Boolean.TRUE);
			int start = -1;
			int run = 0;
			for (int s = 0; s < this.sectorFree.size(); ++s) {
				if (this.sectorFree.get(s)) {
					if (run == 0) start = s;
					if (++run >= needed) break;
				} else {
					run = 0;
				}
			}
			if (run >= needed) {
				sector = start;
			} else {
				// With no free run long enough, a free run touching the end of the file is reused
				// and only the missing sectors are appended; the game always appends every needed
				// sector after the last one. Example: 10 sectors, 8 and 9 free, 3 needed gives
				// start 8 and one new sector.
				sector = run > 0 && start + run == this.sectorFree.size() ? start : this.sectorFree.size();
				this.dataFile.seek(this.dataFile.length());
				while (this.sectorFree.size() < sector + needed) {
					this.dataFile.write(emptySector);
					this.sectorFree.add(Boolean.FALSE);
				}
			}
			for (int s = 0; s < needed; ++s) this.sectorFree.set(sector + s, Boolean.FALSE);
			this.writeAt(sector, data, length);
			this.setOffset(index, sector << 8 | needed);
		}
		this.setTimestamp(index, (int) (System.currentTimeMillis() / 1000L));
	}

	private void writeAt(int sector, byte[] data, int length) throws IOException {
		this.dataFile.seek((long) sector * 4096L);
		this.dataFile.writeInt(length + 1);
		this.dataFile.writeByte(2);
		this.dataFile.write(data, 0, length);
	}

	private static boolean outOfBounds(int x, int z) {
		return x < 0 || x >= 32 || z < 0 || z >= 32;
	}

	private void setOffset(int index, int value) throws IOException {
		this.offsets[index] = value;
		this.dataFile.seek((long) index * 4L);
		this.dataFile.writeInt(value);
	}

	private void setTimestamp(int index, int value) throws IOException {
		this.chunkTimestamps[index] = value;
		this.dataFile.seek(4096L + (long) index * 4L);
		this.dataFile.writeInt(value);
	}

	/** close */
	public void func_76708_c() throws IOException {
		if (this.dataFile != null) this.dataFile.close();
	}
}
