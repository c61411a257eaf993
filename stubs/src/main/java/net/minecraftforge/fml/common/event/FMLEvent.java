// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.event.FMLEvent: base of the mod lifecycle events given to @Mod.EventHandler methods.
package net.minecraftforge.fml.common.event;

public class FMLEvent {
}
