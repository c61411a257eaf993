// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.event.FMLStateEvent: a lifecycle event that moves the loader to a new state.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class FMLStateEvent extends FMLEvent {
	public Side getSide() {
		return FMLCommonHandler.instance().getSide();
	}
}
