package zalrano.util.data2.storage;

import java.util.List;

/**
 * supported stores:<br>
 * {@link IDataStringTable}<br>
 * Doesn't have it's own interior type. this means that one can't compare what types of things are stored within in the same manner as {@link IDataMap}, {@link IDataList}, etc.
 */
public abstract interface IDataDataTable extends IDataStorageBase {
	/**
	 * Two key axes addressed by IDataBase keys or by index. No DataType lists this interface, so
	 * getByInterface returns null.
	 */
	public abstract int key1Count();

	public abstract int key2Count();

	public abstract List<IDataBase> getKey1List();

	public abstract List<IDataBase> getKey2List();

	/**
	 * Each view accepts either a key or its index and returns an IDataDataMap.
	 */
	public abstract IDataDataMap getView_key1(IDataBase key1);

	public abstract IDataDataMap getView_key1(int key1Index);

	public abstract IDataDataMap getView_key2(IDataBase key2);

	public abstract IDataDataMap getView_key2(int key2Index);

	public abstract IDataBase get(IDataBase key1, IDataBase key2);

	public abstract IDataBase get(int key1Index, int key2Index);

	public abstract boolean canUseAsKey1(IDataBase candidate);

	public abstract boolean canUseAsKey2(IDataBase candidate);

	@Override
	public abstract boolean canStore(IDataBase value);
}
