// Stand-in for Minecraft 1.8.9's net.minecraft.util.IChatComponent: a chat message with siblings.
package net.minecraft.util;

import java.util.List;

public interface IChatComponent extends Iterable<IChatComponent> {
	/** appendSibling */
	IChatComponent func_150257_a(IChatComponent component);

	/** appendText */
	IChatComponent func_150258_a(String text);

	/** getUnformattedTextForChat: this component's own text */
	String func_150261_e();

	/** getUnformattedText: this component's text followed by its siblings' */
	String func_150260_c();

	/** createCopy */
	IChatComponent func_150259_f();
}
