/*
 * Abstract base for NBT-backed IDataBase entries that reports NBTDataFactory.instance as its
 * factory and gives package code its tag through getTag.
 */
package zalrano.util.data2.storage.nbt;

import net.minecraft.nbt.NBTBase;

import zalrano.util.data2.storage.IDataBase;
import zalrano.util.data2.storage.IDataFactory;

public abstract class NBTDataBase implements IDataBase {
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IDataBase> T cast(Class<T> toCastTo) {
		// Throws for any requested target class.
		throw new ClassCastException();
	}

	@Override
	public IDataFactory getDataFactory() {
		return NBTDataFactory.instance;
	}

	abstract NBTBase getTag();
}
