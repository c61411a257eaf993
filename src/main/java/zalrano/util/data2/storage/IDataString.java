/*
 * Typed view of an IDataBase for DataType.STRING, with a getter and setter.
 */
package zalrano.util.data2.storage;

public abstract interface IDataString extends IDataBase {
	public abstract String getString();

	public abstract void setString(String value);
}
