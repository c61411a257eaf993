// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.event.FMLServerStartedEvent: a server has started.
package net.minecraftforge.fml.common.event;

public class FMLServerStartedEvent extends FMLStateEvent {
}
