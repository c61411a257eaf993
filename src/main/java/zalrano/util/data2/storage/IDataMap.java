package zalrano.util.data2.storage;

import java.util.List;

/**
 * In the case of {@link IDataList}, {@link IDataMap}, and {@link IDataStringTable}, though not interpreters in themselves, are in fact base types that behave in a manner beyond that of standard Datas.<br>
 */
public abstract interface IDataMap extends IDataStorageBase {
	/**
	 * 
	 * @return unmodifiableList of keys
	 */
	public abstract List<String> getKeys();

	/**
	 * 
	 * @param key
	 *            The key to identify the value stored in this {@link IDataBase}
	 * @return The value identified by the ky parameter<br>
	 *         could return null data, so be careful.
	 */
	public abstract IDataBase get(String key);

	/**
	 * Passing canStore does not remove the need to handle put's checked
	 * UnableToStoreDataException.
	 */
	@Override
	public abstract boolean canStore(IDataBase value);

	/**
	 * Store the data in this data map.<br>
	 * recommended to use {@link #canStore(IDataBase)} before calling.
	 */
	public abstract void put(String key, IDataBase value) throws UnableToStoreDataException;
}
