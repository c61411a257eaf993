/*
 * Typed view of an IDataBase for DataType.INTARRAY, with a getter and setter.
 */
package zalrano.util.data2.storage;

public abstract interface IDataIntArray extends IDataBase {
	public abstract int[] getIntArray();

	public abstract void setIntArray(int[] value);
}
