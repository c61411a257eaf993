/*
 * Typed view of an IDataBase for DataType.SHORT, with a getter and setter.
 */
package zalrano.util.data2.storage;

public abstract interface IDataShort extends IDataBase {
	public abstract short getShort();

	public abstract void setShort(short value);
}
