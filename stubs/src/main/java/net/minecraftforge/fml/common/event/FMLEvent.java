// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.event.FMLEvent: base of the mod lifecycle events given to @Mod.EventHandler methods.
package net.minecraftforge.fml.common.event;

public class FMLEvent {
	private String modId;

	public String getEventType() {
		return getClass().getSimpleName();
	}

	/** Called by the loader before the event is handed to a mod's handler. */
	public void applyModContainer(String modId) {
		this.modId = modId;
	}

	/** The id of the mod whose handler currently receives the event. */
	public String getModId() {
		return modId;
	}
}
