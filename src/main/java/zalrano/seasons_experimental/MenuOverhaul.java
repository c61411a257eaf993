/*
 * On the client, while enable is true, stops the menu server through MenuFML before an integrated
 * server launch or an FMLClientHandler server connection goes ahead. Both hooks follow the same
 * order: stopMenuServer first, then the wrapped call through callNext.
 */
package zalrano.seasons_experimental;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MCSideOnly;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons_experimental.menu.MenuFML;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class MenuOverhaul extends SeasonsExperimental{
	public MenuOverhaul() {
		super("MenuOverhaul");
	}
	@MCSideOnly(value = MCSide.CLIENT)
	public static boolean enable = true;
	
	@Override
	@MCSideOnly(value = MCSide.CLIENT)
	protected void registerClient(RegistrationAbstraction reg) {
		if(enable){
			reg.register(new IntegratedServerLaunchListener());
			reg.register(new FMLClientHandler_connectToServer());
		}
	}
	
	@Override
	@MCSideOnly(value = MCSide.CLIENT)
	protected void config(JsonObject json) {
		// A present key is read with getAsBoolean and never written back. Only a missing key gets
		// the current value added.
		if(json.has("enable")){
			enable = json.get("enable").getAsBoolean();
		}else{
			json.add("enable", new JsonPrimitive(enable));
		}
	}
	
	static class IntegratedServerLaunchListener extends CallWrapper<Void>{
		public IntegratedServerLaunchListener() {
			super(new CallData.CallDataFactory()
				.setClass("net.minecraft.client.Minecraft")
				.setMethodName("launchIntegratedServer")
				.create());
		}
		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			// Runs before callNext, so the menu server is stopped before the wrapped launch call
			// runs.
			MenuFML.stopMenuServer();
			return hooks.callNext();
		}
	}
	/**
	 * Stops the menu server before connecting, like the launch listener.
	 */
	static class FMLClientHandler_connectToServer extends CallWrapper<Void>{
		public FMLClientHandler_connectToServer() {
			super(new CallData.CallDataFactory()
				.setClass("net.minecraftforge.fml.client.FMLClientHandler")
				.setMethodName("connectToServer")
				.create());
		}
		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			MenuFML.stopMenuServer();
			return hooks.callNext();
		}
	}
}
