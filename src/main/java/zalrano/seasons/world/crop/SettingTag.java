package zalrano.seasons.world.crop;

/**
 * Names one setting of a crop; T is the stored value type and K its element type.<br>
 * Tags are told apart by identity, the name is the key the setting is saved under.
 */
public class SettingTag<T, K> {
	public final String name;
	public SettingTag(String name){
		this.name = name;
	}
}
