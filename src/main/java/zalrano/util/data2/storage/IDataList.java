package zalrano.util.data2.storage;

/**
 * In the case of {@link IDataList}, {@link IDataMap}, and {@link IDataStringTable}, though not interpreters in themselves, are in fact base types that behave in a manner beyond that of standard Datas.<br>
 */
public abstract interface IDataList extends IDataStorageBase {
	/**
	 * 
	 * @return size of the list
	 */
	public abstract int size();

	/**
	 * @throws IndexOutOfBoundsException
	 */
	public abstract IDataBase get(int index);

	/**
	 * check whether the data can be added at the end of the list
	 */
	@Override
	public abstract boolean canStore(IDataBase value);

	/**
	 * adds data to the end of the list, if and only if {@link #canStore(IDataBase)} returns true.
	 * 
	 * @throws UnableToStoreDataException
	 */
	public abstract void add(IDataBase data) throws UnableToStoreDataException;
}
