// Stand-in for Minecraft 1.8.9's net.minecraft.creativetab.CreativeTabs: the creative inventory tabs.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Minecraft, which files tabs by index in a fixed array, this stub appends each tab to a
 * list.
 */
public class CreativeTabs {
	public static final List<CreativeTabs> TABS = new ArrayList<CreativeTabs>();
	public static final CreativeTabs field_78026_f = new CreativeTabs("misc");
	public static final CreativeTabs field_78040_i = new CreativeTabs("tools");
	public static final CreativeTabs field_78037_j = new CreativeTabs("combat");
	public static final CreativeTabs field_78035_l = new CreativeTabs("materials");

	private final String tabLabel;

	public CreativeTabs(String label) {
		this.tabLabel = label;
		TABS.add(this);
	}

}
