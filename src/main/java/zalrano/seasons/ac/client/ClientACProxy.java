package zalrano.seasons.ac.client;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import zalrano.seasons.ac.CommonACProxy;

/**
 * Client side proxy; has no client-only calls to register yet.
 */
@SideOnly(Side.CLIENT)
public class ClientACProxy extends CommonACProxy {
	@Override
	public void registerCalls() {
		// Common calls are registered before client ones; keep this order when adding client
		// calls.
		super.registerCalls();
		registerClientCalls();
	}
	private void registerClientCalls() {
	}
}
