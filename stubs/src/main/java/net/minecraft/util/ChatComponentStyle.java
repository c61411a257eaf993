// Stand-in for Minecraft 1.8.9's net.minecraft.util.ChatComponentStyle: the shared base of chat components.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent {
	protected List<IChatComponent> field_150264_a = new ArrayList<IChatComponent>();

	@Override
	public IChatComponent func_150257_a(IChatComponent component) {
		this.field_150264_a.add(component);
		return this;
	}

	@Override
	public IChatComponent func_150258_a(String text) {
		return func_150257_a(new ChatComponentText(text));
	}

	@Override
	public String func_150260_c() {
		StringBuilder sb = new StringBuilder();
		sb.append(func_150261_e());
		for (IChatComponent c : field_150264_a) sb.append(c.func_150260_c());
		return sb.toString();
	}

	@Override
	public Iterator<IChatComponent> iterator() {
		List<IChatComponent> all = new ArrayList<IChatComponent>();
		all.add(this);
		for (IChatComponent c : field_150264_a) for (IChatComponent d : c) all.add(d);
		return all.iterator();
	}

	/**
	 * This stub gives the plain text, unlike the game's toString, which prints a debug form
	 * listing the style and siblings.
	 */
	@Override
	public String toString() {
		return func_150260_c();
	}
}
