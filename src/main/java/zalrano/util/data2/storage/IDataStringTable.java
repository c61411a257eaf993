/*
 * Storage entry addressed by two String keys, where get reads the value at a key pair and put
 * stores one or throws UnableToStoreDataException.
 */
package zalrano.util.data2.storage;

import java.util.List;

public abstract interface IDataStringTable extends IDataStorageBase {
	public abstract List<String> getKey1s();

	public abstract List<String> getKey2s();

	public abstract IDataBase get(String key1, String key2);

	@Override
	public abstract boolean canStore(IDataBase value);

	public abstract void put(String key1, String key2, IDataBase value) throws UnableToStoreDataException;
}
