/*
 * Typed view of an IDataBase for DataType.FLOAT, with a getter and setter.
 */
package zalrano.util.data2.storage;

public abstract interface IDataFloat extends IDataBase {
	public abstract float getFloat();

	public abstract void setFloat(float value);
}
