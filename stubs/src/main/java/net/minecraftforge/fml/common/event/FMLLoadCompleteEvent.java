// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.event.FMLLoadCompleteEvent: every mod has finished loading.
package net.minecraftforge.fml.common.event;

public class FMLLoadCompleteEvent extends FMLStateEvent {
}
