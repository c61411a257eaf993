package zalrano.seasons.cleanup;

import java.io.File;
import java.util.ArrayList;

/**
 * Implementations decide which seasons files under the given folder get deleted.
 */
public interface IDeletionPattern {
	/**
	 * null if successfully deleted everything<br>
	 * collection holding all failure files that you may take a specified action
	 * with<br>
	 * collection size 0 essentially means that the file in question completely
	 * delete.
	 */
	public ArrayList<File> deleteSeasonsSettings(File from);
}
