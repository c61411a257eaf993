/*
 * Companion mod that checks its required API components and then, during init, links two fields of
 * ChunkProviderEnd as related through the registrar's denoter. In postinit it sends a message to
 * the mod named MCP_Dev_Obf and treats only a true or "pml.dev = t" reply as a live partner. A
 * null reply or any other reply raises a critical error. The edit mod later refuses to load unless
 * this mod, looked up by NAME, is present.
 */
package zalrano.seasons.pml;

import java.util.Arrays;

import zalrano.partial.api.edit.PMLCriticalError;
import zalrano.partial.api.mod.PMLNamedModBase;
import zalrano.partial.api.mod.PMLObfuscationMod;
import zalrano.partial.api.providers.ObfuscationRegistrationAPI;
import zalrano.partial.api.providers.api.DetailedAPI;

public class Seasons_ObfuscationComponent extends PMLObfuscationMod{
	
	public static final String NAME = "SeasonsObfuscations";
	public Seasons_ObfuscationComponent(){
		super(NAME);
	}

	@Override
	public void init() throws Throwable {
		this.checkAPI();
		this.registerObfuscations();
	}

	@Override
	public void postinit() {
		Object response = this.sendMessage("MCP_Dev_Obf", new String[]{"1.8.8", "stable", "20"});
		if(response==null){
			throw new PMLCriticalError("communication error between TSM and [MC]PML's MCP-Dev (response is null)");
		}else{
			// equals is called on the response, so the null check above must come first; a Boolean
			// true or that exact string both count as success.
			if(response.equals(true) || response.equals("pml.dev = t")){
				//success, dev is alive
			}else{
				throw new PMLCriticalError("communication error between TSM and [MC]PML's MCP-Dev (response = " + response + ')');
			}
		}
	}

	private void checkAPI(){
		boolean allAvailable = DetailedAPI.areAPIComponentsAvailable(Arrays.asList(new DetailedAPI.IAPIExistenceRequest[]{
				new DetailedAPI.StandardAPIExistenceRequest(3, Arrays.asList(0)),
				new DetailedAPI.StandardAPIExistenceRequest(7, Arrays.asList(0, 4, 2)),
				new DetailedAPI.StandardAPIExistenceRequest(8, Arrays.asList(1)),
		}));
		if(!allAvailable)throw new RuntimeException("Not all required PML API components are available for TSM");
	}
	
	private void registerObfuscations(){
		ObfuscationRegistrationAPI obfreg = this.getModLoadAPI().getObfuscationRegistrar();
		ObfuscationRegistrationAPI.IObfuscationDenoter denoter = obfreg.getDenoter();
		Object endWorld = denoter.denoteField("net.minecraft.world.gen.ChunkProviderEnd", "endWorld");
		Object worldObj = denoter.denoteField("net.minecraft.world.gen.ChunkProviderEnd", "worldObj");
		// The relation is registered once in each order, so each field appears as the first
		// argument of one call.
		obfreg.registerFieldRelation(endWorld, worldObj);
		obfreg.registerFieldRelation(worldObj, endWorld);
	}
	
	@Override
	protected Object interpretMessage(PMLNamedModBase fromMod, Object message) {
		return Void.class;
	}

}
