/*
 * Stops startup when Seasons_PMLEditMod.installedCorrectly is false by throwing an exception whose
 * type depends on whether the game runs as client or server, with its stack trace replaced by the
 * current thread's.
 */
package zalrano.seasons;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import zalrano.seasons.pml.Seasons_PMLEditMod;

public class StupidInstallationCheck
{
	public static void check()
	{
		if (Seasons_PMLEditMod.installedCorrectly)
			return;
		RuntimeException err;
		// The side is checked at runtime so only the factory for the running side is called, since
		// the SideOnly members for the other side are stripped by Forge.
		if(FMLCommonHandler.instance().getSide().isClient())
			err = loadClientError();
		else
			err = loadServerError();
		// Replaces the trace recorded in the side-specific factory with the trace at this point.
		err.setStackTrace(Thread.currentThread().getStackTrace());
		throw err;
	}

	@SideOnly(Side.CLIENT)
	private static RuntimeException loadClientError()
	{
		return new IncorrectClientInstallationException();
	}

	@SideOnly(Side.SERVER)
	private static RuntimeException loadServerError()
	{
		return new IncorrectServerInstallationException();
	}

	@SideOnly(Side.CLIENT)
	private static class IncorrectClientInstallationException extends RuntimeException
	{
	}

	@SideOnly(Side.SERVER)
	private static class IncorrectServerInstallationException extends RuntimeException
	{
	}
}
