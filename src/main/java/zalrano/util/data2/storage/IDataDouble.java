/*
 * Typed view of an IDataBase for DataType.DOUBLE, with a getter and setter.
 */
package zalrano.util.data2.storage;

public abstract interface IDataDouble extends IDataBase {
	public abstract double getDouble();

	public abstract void setDouble(double value);
}
