// Stand-in for Forge 1.8.9's net.minecraftforge.client.event.GuiOpenEvent: a screen is about to open; listeners may swap it or cancel the change.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class GuiOpenEvent extends Event {
	/** The screen to open (null closes the current one); listeners may replace it. */
	public GuiScreen gui;

	public GuiOpenEvent(GuiScreen gui) {
		this.gui = gui;
	}
}
