/*
 * Experimental edit mod that, once its required API component is confirmed during init, builds an
 * instance of an experimental class at the recommended load time, passing it a
 * RegistrationAbstraction bound to this mod and the current application side.
 */
package zalrano.seasons.pml;

import java.util.Arrays;

import zalrano.partial.api.mod.PMLEditMod;
import zalrano.partial.api.mod.PMLNamedModBase;
import zalrano.partial.api.providers.api.DetailedAPI;
import zalrano.pml_minecraft.MCSide;

public class SeasonsExperimental_PMLMod extends PMLEditMod{

	protected SeasonsExperimental_PMLMod() {
		super("SeasonsMod_Experimental");
	}

	@Override
	public void init() {
		this.checkAPI();
	}
	private void checkAPI(){
		boolean allAvailable = DetailedAPI.areAPIComponentsAvailable(Arrays.asList(new DetailedAPI.IAPIExistenceRequest[]{
				new DetailedAPI.StandardAPIExistenceRequest(4, Arrays.asList(0)),
		}));
		// A missing component aborts init with an unchecked exception, so later hook registration
		// never runs against an incomplete API.
		if(!allAvailable)throw new RuntimeException("Not all required PML API components are available for TSM");
	}

	@Override
	protected Object interpretMessage(PMLNamedModBase fromMod, Object message) {
		// Every message gets Void.class as its reply, whoever the sender is.
		return Void.class;
	}

	@Override
	public void applicationRecommendedLoadTime(ClassLoader loader) {
		this.makeObject(loader, "zalrano.seasons_experimental.SeasonsExperimental",
				new Class[]{RegistrationAbstraction.class, MCSide.class},
				new Object[]{
						new RegistrationAbstraction(this.getModLoadAPI().getHookRegistrar(), this),
						this.getModLoadAPI().getProgramInformation().getApplicationEnvironment(),
		});
	}
}
