// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.CompressedStreamTools: reads and writes NBT plain or gzip-compressed
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
	/** readCompressed: a gzip'd NBT stream */
	public static NBTTagCompound func_74796_a(InputStream in) throws IOException {
		DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
		try {
			return func_152456_a(data, NBTSizeTracker.field_152451_a);
		} finally {
			data.close();
		}
	}

	/** writeCompressed */
	public static void func_74799_a(NBTTagCompound tag, OutputStream out) throws IOException {
		DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)));
		try {
			func_74800_a(tag, data);
		} finally {
			data.close();
		}
	}

	/** read (uncompressed) from a stream */
	public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException {
		return func_152456_a(in, NBTSizeTracker.field_152451_a);
	}

	/** read with a size budget */
	public static NBTTagCompound func_152456_a(DataInput in, NBTSizeTracker tracker) throws IOException {
		NBTBase t = readTag(in, 0, tracker);
		if (t instanceof NBTTagCompound) return (NBTTagCompound) t;
		throw new IOException("Root tag must be a named compound tag");
	}

	/** write (uncompressed) */
	public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException {
		out.writeByte(tag.func_74732_a());
		out.writeUTF("");
		tag.func_74734_a(out);
	}

	private static NBTBase readTag(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
		byte type = in.readByte();
		if (type == 0) return new NBTTagEnd();
		in.readUTF();
		NBTBase t = NBTBase.func_150284_a(type);
		// This check is extra: the real reader has none and fails later on the null tag.
		if (t == null) throw new IOException("Unknown NBT tag type " + type);
		// A failure here is thrown as is; the real reader wraps it in a crash report.
		t.func_152446_a(in, depth, tracker);
		return t;
	}
}
