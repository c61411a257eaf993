// Stand-in for Minecraft 1.8.9's net.minecraft.world.GameRules: named rule values with the vanilla defaults
package net.minecraft.world;

import java.util.Set;
import java.util.TreeMap;

import net.minecraft.nbt.NBTTagCompound;

public class GameRules {
	private final TreeMap<String, String> theGameRules = new TreeMap<String, String>();

	public GameRules() {
		addGameRule("doFireTick", "true");
		addGameRule("mobGriefing", "true");
		addGameRule("keepInventory", "false");
		addGameRule("doMobSpawning", "true");
		addGameRule("doMobLoot", "true");
		addGameRule("doTileDrops", "true");
		addGameRule("doEntityDrops", "true");
		addGameRule("commandBlockOutput", "true");
		addGameRule("naturalRegeneration", "true");
		addGameRule("doDaylightCycle", "true");
		addGameRule("logAdminCommands", "true");
		addGameRule("showDeathMessages", "true");
		addGameRule("randomTickSpeed", "3");
		addGameRule("sendCommandFeedback", "true");
		addGameRule("reducedDebugInfo", "false");
	}

	public void addGameRule(String key, String value) {
		theGameRules.put(key, value);
	}

	/** setOrCreateGameRule */
	public void func_82764_b(String key, String value) {
		theGameRules.put(key, value);
	}

	/** getString */
	public String func_82767_a(String key) {
		String v = theGameRules.get(key);
		return v == null ? "" : v;
	}

	/** getBoolean */
	public boolean func_82766_b(String key) {
		// Matches case exactly, so "TRUE" reads as false, while the game parses it with
		// Boolean.parseBoolean.
		return "true".equals(theGameRules.get(key));
	}

	/** getInt */
	public int func_180263_c(String key) {
		// A rule set to true reads as 0 here, while the game gives 1 for it.
		try {
			return Integer.parseInt(theGameRules.get(key));
		} catch (Exception e) {
			return 0;
		}
	}

	/** writeToNBT */
	public NBTTagCompound func_82770_a() {
		NBTTagCompound nbt = new NBTTagCompound();
		for (String key : theGameRules.keySet()) nbt.func_74778_a(key, theGameRules.get(key));
		return nbt;
	}

	/** readFromNBT */
	public void func_82768_a(NBTTagCompound nbt) {
		for (String key : nbt.func_150296_c()) func_82764_b(key, nbt.func_74779_i(key));
	}

	/** getRules */
	public String[] func_82763_b() {
		Set<String> keys = theGameRules.keySet();
		return keys.toArray(new String[keys.size()]);
	}

	/** hasRule */
	public boolean func_82765_e(String key) {
		return theGameRules.containsKey(key);
	}
}
