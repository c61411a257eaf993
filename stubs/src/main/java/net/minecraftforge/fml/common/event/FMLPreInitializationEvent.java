// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.event.FMLPreInitializationEvent: pre-init.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent extends FMLStateEvent {
}
