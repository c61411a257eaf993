// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTTagList: a list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private List<NBTBase> tagList = new ArrayList<NBTBase>();
	private byte tagType = 0;

	@Override
	void func_74734_a(DataOutput out) throws IOException {
		tagType = tagList.isEmpty() ? 0 : tagList.get(0).func_74732_a();
		out.writeByte(tagType);
		out.writeInt(tagList.size());
		for (NBTBase t : tagList) t.func_74734_a(out);
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
		tracker.func_152450_a(296L);
		if (depth > 512) throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		tagType = in.readByte();
		int n = in.readInt();
		if (tagType == 0 && n > 0) throw new RuntimeException("Missing type on ListTag");
		tracker.func_152450_a(32L * n);
		tagList = new ArrayList<NBTBase>(n);
		for (int i = 0; i < n; i++) {
			NBTBase t = NBTBase.func_150284_a(tagType);
			t.func_152446_a(in, depth + 1, tracker);
			tagList.add(t);
		}
	}

	@Override
	public byte func_74732_a() {
		return 9;
	}

	/** appendTag: tags of another type than the list's are refused */
	public void func_74742_a(NBTBase tag) {
		// An end tag is dropped silently here, where Minecraft logs a warning; a mismatch goes to
		// standard error instead of Minecraft's logger.
		if (tag.func_74732_a() == 0) return;
		if (tagType == 0) tagType = tag.func_74732_a();
		else if (tagType != tag.func_74732_a()) {
			System.err.println("WARNING: Adding mismatching tag types to tag list");
			return;
		}
		tagList.add(tag);
	}

	/** tagCount */
	public int func_74745_c() {
		return tagList.size();
	}

	/** get */
	public NBTBase func_179238_g(int index) {
		return index >= 0 && index < tagList.size() ? tagList.get(index) : new NBTTagEnd();
	}

	/** getCompoundTagAt */
	public NBTTagCompound func_150305_b(int index) {
		NBTBase t = func_179238_g(index);
		return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
	}

	/** getDoubleAt */
	public double func_150309_d(int index) {
		NBTBase t = func_179238_g(index);
		return t instanceof NBTTagDouble ? ((NBTTagDouble) t).func_150286_g() : 0.0D;
	}

	/** getFloatAt */
	public float func_150308_e(int index) {
		NBTBase t = func_179238_g(index);
		return t instanceof NBTTagFloat ? ((NBTTagFloat) t).func_150288_h() : 0.0F;
	}

	/** getTagType */
	public int func_150303_d() {
		return tagType;
	}

	@Override
	public NBTBase func_74737_b() {
		NBTTagList copy = new NBTTagList();
		copy.tagType = tagType;
		for (NBTBase t : tagList) copy.tagList.add(t.func_74737_b());
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagList && ((NBTTagList) o).tagType == tagType && ((NBTTagList) o).tagList.equals(tagList);
	}

	@Override
	public int hashCode() {
		// Minecraft XORs the type id (9) into this hash; this stub does not.
		return tagList.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < tagList.size(); i++) {
			if (i > 0) sb.append(',');
			sb.append(i).append(':').append(tagList.get(i));
		}
		return sb.append(']').toString();
	}
}
