// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTTagCompound: named tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
	private Map<String, NBTBase> tagMap = new HashMap<String, NBTBase>();

	@Override
	void func_74734_a(DataOutput out) throws IOException {
		for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
			NBTBase t = e.getValue();
			out.writeByte(t.func_74732_a());
			if (t.func_74732_a() != 0) {
				out.writeUTF(e.getKey());
				t.func_74734_a(out);
			}
		}
		out.writeByte(0);
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
		tracker.func_152450_a(384L);
		if (depth > 512) throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		tagMap.clear();
		byte type;
		while ((type = in.readByte()) != 0) {
			String key = in.readUTF();
			tracker.func_152450_a(224L + 16L * key.length());
			NBTBase t = NBTBase.func_150284_a(type);
			// An unknown type id throws IOException here, where Minecraft gets a null tag and
			// fails with a NullPointerException.
			if (t == null) throw new IOException("Unknown NBT tag type " + type);
			// An IOException from the child goes straight up here; Minecraft wraps it in a crash
			// report.
			t.func_152446_a(in, depth + 1, tracker);
			if (tagMap.put(key, t) != null) tracker.func_152450_a(288L);
		}
	}

	/** getKeySet */
	public Set<String> func_150296_c() {
		return tagMap.keySet();
	}

	@Override
	public byte func_74732_a() {
		return 10;
	}

	/** setTag */
	public void func_74782_a(String key, NBTBase value) {
		tagMap.put(key, value);
	}

	/** setByte */
	public void func_74774_a(String key, byte value) {
		tagMap.put(key, new NBTTagByte(value));
	}

	/** setShort */
	public void func_74777_a(String key, short value) {
		tagMap.put(key, new NBTTagShort(value));
	}

	/** setInteger */
	public void func_74768_a(String key, int value) {
		tagMap.put(key, new NBTTagInt(value));
	}

	/** setLong */
	public void func_74772_a(String key, long value) {
		tagMap.put(key, new NBTTagLong(value));
	}

	/** setFloat */
	public void func_74776_a(String key, float value) {
		tagMap.put(key, new NBTTagFloat(value));
	}

	/** setDouble */
	public void func_74780_a(String key, double value) {
		tagMap.put(key, new NBTTagDouble(value));
	}

	/** setString */
	public void func_74778_a(String key, String value) {
		tagMap.put(key, new NBTTagString(value));
	}

	/** setByteArray */
	public void func_74773_a(String key, byte[] value) {
		tagMap.put(key, new NBTTagByteArray(value));
	}

	/** setIntArray */
	public void func_74783_a(String key, int[] value) {
		tagMap.put(key, new NBTTagIntArray(value));
	}

	/** setBoolean */
	public void func_74757_a(String key, boolean value) {
		func_74774_a(key, (byte) (value ? 1 : 0));
	}

	/** getTagId */
	public byte func_150299_b(String key) {
		NBTBase t = tagMap.get(key);
		return t == null ? 0 : t.func_74732_a();
	}

	/** hasKey */
	public boolean func_74764_b(String key) {
		return tagMap.containsKey(key);
	}

	/** hasKey(key, type): type 99 is any number */
	public boolean func_150297_b(String key, int type) {
		int id = func_150299_b(key);
		if (id == type) return true;
		if (type != 99) return false;
		return id >= 1 && id <= 6;
	}

	private NBTBase.NBTPrimitive number(String key) {
		NBTBase t = tagMap.get(key);
		return t instanceof NBTBase.NBTPrimitive ? (NBTBase.NBTPrimitive) t : null;
	}

	/** getByte */
	public byte func_74771_c(String key) {
		NBTBase.NBTPrimitive p = number(key);
		return p == null ? 0 : p.func_150290_f();
	}

	/** getShort */
	public short func_74765_d(String key) {
		NBTBase.NBTPrimitive p = number(key);
		return p == null ? 0 : p.func_150289_e();
	}

	/** getInteger */
	public int func_74762_e(String key) {
		NBTBase.NBTPrimitive p = number(key);
		return p == null ? 0 : p.func_150287_d();
	}

	/** getLong */
	public long func_74763_f(String key) {
		NBTBase.NBTPrimitive p = number(key);
		return p == null ? 0L : p.func_150291_c();
	}

	/** getFloat */
	public float func_74760_g(String key) {
		NBTBase.NBTPrimitive p = number(key);
		return p == null ? 0.0F : p.func_150288_h();
	}

	/** getDouble */
	public double func_74769_h(String key) {
		NBTBase.NBTPrimitive p = number(key);
		return p == null ? 0.0D : p.func_150286_g();
	}

	/** getString */
	public String func_74779_i(String key) {
		NBTBase t = tagMap.get(key);
		return t instanceof NBTTagString ? ((NBTTagString) t).func_150285_a_() : "";
	}

	/** getByteArray */
	public byte[] func_74770_j(String key) {
		NBTBase t = tagMap.get(key);
		return t instanceof NBTTagByteArray ? ((NBTTagByteArray) t).func_150292_c() : new byte[0];
	}

	/** getIntArray */
	public int[] func_74759_k(String key) {
		NBTBase t = tagMap.get(key);
		return t instanceof NBTTagIntArray ? ((NBTTagIntArray) t).func_150302_c() : new int[0];
	}

	/** getCompoundTag */
	public NBTTagCompound func_74775_l(String key) {
		NBTBase t = tagMap.get(key);
		return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
	}

	/** getTagList(key, type of the elements) */
	public NBTTagList func_150295_c(String key, int type) {
		NBTBase t = tagMap.get(key);
		if (t instanceof NBTTagList) {
			NBTTagList list = (NBTTagList) t;
			if (list.func_74745_c() == 0 || list.func_150303_d() == type) return list;
		}
		return new NBTTagList();
	}

	/** getBoolean */
	public boolean func_74767_n(String key) {
		return func_74771_c(key) != 0;
	}

	@Override
	public boolean func_82582_d() {
		return tagMap.isEmpty();
	}

	/** merge */
	public void func_179237_a(NBTTagCompound other) {
		for (String key : other.tagMap.keySet()) {
			NBTBase t = other.tagMap.get(key);
			if (t instanceof NBTTagCompound && tagMap.get(key) instanceof NBTTagCompound) {
				((NBTTagCompound) tagMap.get(key)).func_179237_a((NBTTagCompound) t);
			} else {
				tagMap.put(key, t.func_74737_b());
			}
		}
	}

	@Override
	public NBTBase func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagCompound && ((NBTTagCompound) o).tagMap.equals(tagMap);
	}

	@Override
	public int hashCode() {
		// Minecraft XORs the type id (10) into this hash; this stub does not.
		return tagMap.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		boolean first = true;
		for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
			if (!first) sb.append(',');
			first = false;
			sb.append(e.getKey()).append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}
}
