package zalrano.util.data2.storage.interpreted;

import zalrano.util.data2.storage.IDataBase;

/**
 * A special form of {@link IDataBase} that represents an interpretation of a standard {@link IDataBase}.
 */
public interface IInterpretedData extends IDataBase {

}
