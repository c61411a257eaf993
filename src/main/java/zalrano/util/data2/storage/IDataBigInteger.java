/*
 * Typed view of an IDataBase for DataType.BIGINTEGER, with a getter and setter.
 */
package zalrano.util.data2.storage;

import java.math.BigInteger;

public abstract interface IDataBigInteger extends IDataBase {
	public abstract BigInteger getBigInteger();

	public abstract void setBigInteger(BigInteger value);
}
