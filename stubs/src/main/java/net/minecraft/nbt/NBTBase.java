// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTBase: one tag of the NBT binary format.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {

	/** write */
	abstract void func_74734_a(DataOutput out) throws IOException;

	/** read */
	abstract void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException;

	/** getId */
	public abstract byte func_74732_a();

	/** copy */
	public abstract NBTBase func_74737_b();

	/** hasNoTags */
	public boolean func_82582_d() {
		return false;
	}

	/** createNewByType */
	protected static NBTBase func_150284_a(byte id) {
		switch (id) {
			case 0: return new NBTTagEnd();
			case 1: return new NBTTagByte();
			case 2: return new NBTTagShort();
			case 3: return new NBTTagInt();
			case 4: return new NBTTagLong();
			case 5: return new NBTTagFloat();
			case 6: return new NBTTagDouble();
			case 7: return new NBTTagByteArray();
			case 8: return new NBTTagString();
			case 9: return new NBTTagList();
			case 10: return new NBTTagCompound();
			case 11: return new NBTTagIntArray();
			default: return null;
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTBase && ((NBTBase) o).func_74732_a() == func_74732_a();
	}

	@Override
	public int hashCode() {
		return func_74732_a();
	}

	/** A numeric tag: the value as a Number; the subclasses read and write its width. */
	public abstract static class NBTPrimitive extends NBTBase {
		protected Number data;
		private final String suffix;

		NBTPrimitive(Number data, String suffix) {
			this.data = data;
			this.suffix = suffix;
		}

		/** getLong */
		public long func_150291_c() {
			return data.longValue();
		}

		/** getInt */
		public int func_150287_d() {
			// Number.intValue truncates toward zero, so a float tag of -1.5 gives -1 here; the
			// real float and double tags floor it to -2.
			return data.intValue();
		}

		/** getShort */
		public short func_150289_e() {
			return data.shortValue();
		}

		/** getByte */
		public byte func_150290_f() {
			return data.byteValue();
		}

		/** getDouble */
		public double func_150286_g() {
			return data.doubleValue();
		}

		/** getFloat */
		public float func_150288_h() {
			return data.floatValue();
		}

		@Override
		public boolean equals(Object o) {
			if (o == null || o.getClass() != getClass()) return false;
			Number other = ((NBTPrimitive) o).data;
			return other.longValue() == data.longValue() && other.doubleValue() == data.doubleValue();
		}

		@Override
		public int hashCode() {
			return Double.valueOf(data.doubleValue()).hashCode();
		}

		@Override
		public String toString() {
			return data + suffix;
		}
	}
}
