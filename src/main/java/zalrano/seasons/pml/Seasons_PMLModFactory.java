/*
 * Entry factory for the mod. Its init checks the required API components, that the host program is
 * named Minecraft at version 1.8.9, and that forced class loading works, and each failed check
 * throws. loadMod then builds the three mod parts in a fixed order and forces Seasons_PMLEditMod
 * and RegistrationAbstraction to load through the class loading API before returning them.
 */
package zalrano.seasons.pml;

import java.util.Arrays;

import zalrano.partial.api.mod.PMLModBase;
import zalrano.partial.api.mod.PMLModFactory;
import zalrano.partial.api.providers.ClassLoadingAPI;
import zalrano.partial.api.providers.api.DetailedAPI;
import zalrano.partial.api.providers.mod.PMLModFactoryLoadAPI;
import zalrano.pml.implementorapi.IProgramInformation;
import zalrano.pml_minecraft.MinecraftProgramInformation;

public class Seasons_PMLModFactory extends PMLModFactory{

	@Override
	public void init() {
		this.checkAPI();
		this.checkMC();
		this.checkClassLoadingAPI();
	}
	private void checkAPI(){
		boolean allAvailable = DetailedAPI.areAPIComponentsAvailable(Arrays.asList(new DetailedAPI.IAPIExistenceRequest[]{
				new DetailedAPI.StandardAPIExistenceRequest(0, Arrays.asList(0)),
				new DetailedAPI.StandardAPIExistenceRequest(2, Arrays.asList(0)),
				new DetailedAPI.StandardAPIExistenceRequest(9, Arrays.asList(3,5)),
				new DetailedAPI.StandardAPIExistenceRequest(10, Arrays.asList(1,3,6)),
		}));
		if(!allAvailable)throw new RuntimeException("Not all required PML API components are available for TSM");
	}
	private void checkMC(){
		PMLModFactoryLoadAPI loadAPI = this.getModLoadAPI();
		IProgramInformation pi = loadAPI.getProgramInformation();
		if(!pi.programName().equals("Minecraft"))
			throw new RuntimeException("This mod is intended for use exclusively with Minecraft");
		// The cast is reached only after the name check passes, so program information that
		// reports this name is assumed to be a MinecraftProgramInformation.
		if(!(((MinecraftProgramInformation)pi).minecraftVersionNumber().equals("1.8.9")))
			throw new RuntimeException("This edition of The Seasons Mod is only for use with MC 1.8.9");
	}
	private void checkClassLoadingAPI(){
		ClassLoadingAPI clapi = this.getModLoadAPI().getClassLoadingAPI();
		if(!clapi.isClassLoadingAPIFunctional_forcedLoading())
			throw new UnsupportedOperationException("The Seasons Mod requires a copy of PML that supports forced class loading... which this one" + " doesn't.");
	}
	
	@Override
	public PMLModBase[] loadMod() {
		// Loads RegistrationAbstraction before the mods that construct it are created.
		RegistrationAbstraction.init();
		PMLModBase[] ret = new PMLModBase[]{
				new Seasons_PMLEditMod(),
				new Seasons_ObfuscationComponent(),
				new SeasonsExperimental_PMLMod(),
		};
		ClassLoadingAPI clapi = this.getModLoadAPI().getClassLoadingAPI();
		// Forced loading depends on checkClassLoadingAPI having passed during init.
		clapi.forceClassToLoadFromClassLoader(Seasons_PMLEditMod.class);
		clapi.forceClassToLoadFromClassLoader(RegistrationAbstraction.class);
		return ret;
	}
	
}
