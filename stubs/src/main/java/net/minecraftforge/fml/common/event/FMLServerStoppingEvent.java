// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.event.FMLServerStoppingEvent: a server is stopping.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppingEvent extends FMLStateEvent {
}
