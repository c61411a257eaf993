/*
 * Typed view of an IDataBase for DataType.BOOLEAN, with a getter and setter.
 */
package zalrano.util.data2.storage;

public abstract interface IDataBoolean extends IDataBase {
	public abstract boolean getBoolean();

	public abstract void setBoolean(boolean value);
}
