// Stand-in for Forge 1.7.10's cpw.mods.fml.common.FMLCommonHandler: answers the physical side from the 1.8.9 handler.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	public Side getSide() {
		return Side.valueOf(net.minecraftforge.fml.common.FMLCommonHandler.instance().getSide().name());
	}

	public Side getEffectiveSide() {
		return Side.valueOf(net.minecraftforge.fml.common.FMLCommonHandler.instance().getEffectiveSide().name());
	}
}
