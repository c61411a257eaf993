package zalrano.util.data2.storage;

/**
 * An internal value carrying interface that can represent and store multiple types of values.<br>
 */
public abstract interface IDataBase {
	public abstract DataType getType();

	public abstract <T extends IDataBase> T cast(Class<T> toCastTo);

	public abstract IDataFactory getDataFactory();

	public abstract void unlock_ifSupportedAndNeeded(String password);

	public abstract boolean isLockingSupported();

	public abstract boolean hasLock();

	public abstract boolean isUnlocked();

	public abstract boolean isAvailable();

	/**
	 * the interface to use to cast a DataBase to a usable set of data.
	 */
	public static enum DataType {
		/**
		 * {@link IDataList}
		 */
		LIST(IDataList.class),
		/**
		 * {@link IDataMap}
		 */
		STRINGMAP(IDataMap.class),
		/**
		 * {@link IDataStringTable}
		 */
		STRINGTABLE(IDataStringTable.class),
		/**
		 * {@link IDataString}
		 */
		STRING(IDataString.class),
		/**
		 * {@link IDataBoolean}
		 */
		BOOLEAN(IDataBoolean.class),
		/**
		 * {@link IDataFloat}
		 */
		FLOAT(IDataFloat.class),
		/**
		 * {@link IDataDouble}
		 */
		DOUBLE(IDataDouble.class),
		/**
		 * {@link IDataByte}
		 */
		BYTE(IDataByte.class),
		/**
		 * {@link IDataShort}
		 */
		SHORT(IDataShort.class),
		/**
		 * {@link IDataInt}
		 */
		INT(IDataInt.class),
		/**
		 * {@link IDataLong}
		 */
		LONG(IDataLong.class),
		/**
		 * {@link IDataBigInteger}
		 */
		BIGINTEGER(IDataBigInteger.class),
		/**
		 * {@link IDataByteArray}
		 */
		BYTEARRAY(IDataByteArray.class),
		/**
		 * {@link IDataIntArray}
		 */
		INTARRAY(IDataIntArray.class);
		/**
		 * Package-private; each constant maps to exactly one value interface.
		 */
		final Class<? extends IDataBase> interfaceType;

		private DataType(Class<? extends IDataBase> iface) {
			interfaceType = iface;
		}

		/**
		 * True only when base already implements this constant's interface. Subclasses of that
		 * interface count as well.
		 */
		boolean canBeDirectlyConverted(IDataBase base) {
			return interfaceType.isInstance(base);
		}

		@SuppressWarnings("unused")
		public static DataType getByInterface(Class<? extends IDataBase> intFace) {
			for (DataType each : DataType.values())
				if (each.interfaceType.equals(intFace))
					return each;
			return null;
		}
	}
}
