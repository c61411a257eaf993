// Stand-in for Minecraft 1.8.9's net.minecraft.util.ChatComponentTranslation: a chat text from a translation key, formatted with its arguments when read
package net.minecraft.util;

public class ChatComponentTranslation extends ChatComponentStyle {
	private final String key;
	private final Object[] formatArgs;

	public ChatComponentTranslation(String key, Object... args) {
		this.key = key;
		this.formatArgs = args == null ? new Object[0] : args;
	}

	@Override
	public String func_150261_e() {
		Object[] plain = new Object[formatArgs.length];
		for (int i = 0; i < plain.length; i++) {
			Object a = formatArgs[i];
			plain[i] = a instanceof IChatComponent ? ((IChatComponent) a).func_150260_c() : a;
		}
		return StatCollector.func_74837_a(key, plain);
	}

	@Override
	public IChatComponent func_150259_f() {
		ChatComponentTranslation copy = new ChatComponentTranslation(key, formatArgs);
		for (IChatComponent c : field_150264_a) copy.func_150257_a(c.func_150259_f());
		return copy;
	}
}
