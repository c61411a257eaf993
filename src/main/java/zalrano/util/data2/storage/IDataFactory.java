package zalrano.util.data2.storage;

import java.util.EnumMap;
import java.util.Map;

import zalrano.util.data2.storage.IDataBase.DataType;

/**
 * an Interface that must be implemented for each type of data storage system backend (NBT, XML, etc.)<br>
 */
public abstract class IDataFactory {
	private final Map<DataType, Map<DataType, IDataInterpreter>> reinterpreters;
	{
		// Instance initializer, so it runs before any subclass constructor body. Every factory
		// holds one inner EnumMap per DataType.
		reinterpreters = new EnumMap<DataType, Map<DataType, IDataInterpreter>>(DataType.class);
		for (DataType type : DataType.values()) {
			Map<DataType, IDataInterpreter> section = new EnumMap<DataType, IDataInterpreter>(DataType.class);
			reinterpreters.put(type, section);
			for (DataType type1 : DataType.values()) {

			}
		}
	}

	/**
	 * 
	 * @param data
	 *            The data type to check
	 * @return returns true if the datafactory can create a datatype natively, false if the datafactory can indirectly automatically generate the datatype.<br>
	 */
	public abstract boolean supportsDirectly(DataType data);

	/**
	 * Creates the data maker for the parent type<br>
	 * 
	 * @param data
	 *            The type of the data
	 * @return the New Data structure.
	 * @throws UnableToCreateDataTypeException
	 *             An indication of an error in the backend type, something that could possibly be thrown by any attempt to encode data
	 */
	public abstract IDataBase create(DataType data) throws UnableToCreateDataTypeException;

	/**
	 * Converts data into another data type.
	 */
	public static interface IDataInterpreter {
		public abstract IDataBase reinterpret(IDataBase base);
	}

	/**
	 * Checked exception with no message or cause, so callers learn only that creation failed.
	 */
	public static class UnableToCreateDataTypeException extends Exception {}
}
