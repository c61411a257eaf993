/*
 * NBT backend factory, obtained through the static instance because the constructor is private;
 * building that instance runs IDataFactory's initializer, which creates one empty EnumMap for each
 * DataType.
 */
package zalrano.util.data2.storage.nbt;

import zalrano.util.data2.storage.IDataBase;
import zalrano.util.data2.storage.IDataBase.DataType;
import zalrano.util.data2.storage.IDataFactory;

public class NBTDataFactory extends IDataFactory {
	public static final IDataFactory instance = new NBTDataFactory();

	private NBTDataFactory() {}

	private IDataBase tryToMake(DataType data) {
		switch (data) {
		case STRING:
			break;

		default:
			break;
		}
		return null;
	}

	@Override
	public boolean supportsDirectly(DataType data) {
		// Reports every type as not directly supported.
		return false;
	}

	@Override
	public IDataBase create(DataType data) throws UnableToCreateDataTypeException {
		// Returns null for every type without throwing.
		return null;
	}
}
