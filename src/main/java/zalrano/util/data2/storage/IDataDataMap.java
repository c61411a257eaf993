package zalrano.util.data2.storage;

import java.util.List;

/**
 * Similar to {@link IDataMap}, but uses already registered {@link IDataBase} keys instead, making key/value pairs that can be modified independently of the map.
 */
public abstract interface IDataDataMap extends IDataStorageBase {
	/**
	 * Keys are IDataBase values rather than strings. No DataType lists this interface, so
	 * getByInterface returns null for it.
	 */
	public abstract int keyCount();

	public abstract boolean canUseAsKeyStore(IDataBase key);

	public abstract boolean canUseAsValue(IDataBase value);

	public abstract IDataBase getValue(IDataBase key);

	/**
	 * Index form of the key lookup above, alongside getKeyList.
	 */
	public abstract IDataBase getValue(int keyIndex);

	public abstract List<IDataBase> getKeyList();

	public abstract IDataList getKeys();

	/**
	 * functionally equivelent to looping over {@link #getKeyList()} and throwing each key into a {@link IDataMap} with {@link IDataMap#put(String, IDataBase)} and returning it.
	 */
	public abstract IDataMap getIntegerMapViewofValues();
}
