/*
 * Typed view of an IDataBase for DataType.LONG, with a getter and setter.
 */
package zalrano.util.data2.storage;

public abstract interface IDataLong extends IDataBase {
	public abstract long getLong();

	public abstract void setLong(long value);
}
