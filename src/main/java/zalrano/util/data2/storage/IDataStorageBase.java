package zalrano.util.data2.storage;

/**
 * In the case of {@link IDataList}, {@link IDataMap}, and {@link IDataStringTable}, though not interpreters in themselves, are in fact base types that behave in a manner beyond that of standard Datas.<br>
 */
public abstract interface IDataStorageBase extends IDataBase {
	/**
	 * Checks whether the data can be stored in the {@link IDataBase}
	 * 
	 * @return true if the data can be stored, false if it cannot be stored.
	 */
	public abstract boolean canStore(IDataBase toStore);

	/**
	 * Checked exception with no message or cause. IDataList.add, IDataMap.put and
	 * IDataStringTable.put all declare it.
	 */
	public static class UnableToStoreDataException extends Exception {}
}
