// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.event.FMLServerStoppedEvent: a server has stopped.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppedEvent extends FMLStateEvent {
}
