/*
 * Typed view of an IDataBase for DataType.BYTEARRAY, with a getter and setter.
 */
package zalrano.util.data2.storage;

public abstract interface IDataByteArray extends IDataBase {
	public abstract byte[] getByteArray();

	public abstract void setByteArray(byte[] value);
}
