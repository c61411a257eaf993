/*
 * Typed view of an IDataBase for DataType.INT, with a getter and setter.
 */
package zalrano.util.data2.storage;

public abstract interface IDataInt extends IDataBase {
	public abstract int getInt();

	public abstract void setInt(int value);
}
