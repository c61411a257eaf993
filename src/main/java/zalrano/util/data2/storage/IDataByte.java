/*
 * Typed view of an IDataBase for DataType.BYTE, with a getter and setter.
 */
package zalrano.util.data2.storage;

public abstract interface IDataByte extends IDataBase {
	public abstract byte getByte();

	public abstract void setByte(byte value);
}
