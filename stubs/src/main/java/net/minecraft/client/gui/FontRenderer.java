// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.FontRenderer: drawing text is a no-op.
package net.minecraft.client.gui;

public class FontRenderer {
}
