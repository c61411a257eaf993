// Stand-in for Minecraft 1.8.9's net.minecraft.util.ChatComponentText: a literal chat text.
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle {
	private final String text;

	public ChatComponentText(String text) {
		this.text = text;
	}

	@Override
	public String func_150261_e() {
		return text;
	}

	@Override
	public IChatComponent func_150259_f() {
		// Copies text and siblings only; Minecraft also copies the chat style.
		ChatComponentText copy = new ChatComponentText(text);
		for (IChatComponent c : field_150264_a) copy.func_150257_a(c.func_150259_f());
		return copy;
	}
}
