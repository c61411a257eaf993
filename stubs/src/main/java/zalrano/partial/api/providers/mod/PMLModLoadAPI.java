// Stand-in for PML's load API given to named (edit and obfuscation) mods.
package zalrano.partial.api.providers.mod;

import zalrano.partial.api.providers.DependencyHelperAPI;
import zalrano.partial.api.providers.HookRegistrationAPI;
import zalrano.partial.api.providers.ModInfoProvider;
import zalrano.partial.api.providers.ObfuscationRegistrationAPI;
import zalrano.partial.hook.ReflectionAssistance;
import zalrano.partial.launch.PMLMain;
import zalrano.pml_minecraft.MinecraftProgramInformation;

public class PMLModLoadAPI extends PMLModFactoryLoadAPI {
	private final HookRegistrationAPI hookRegistrar = new HookRegistrationAPI();
	private final DependencyHelperAPI dependencyHelper = new DependencyHelperAPI();
	private final ModInfoProvider modInfoProvider = new ModInfoProvider();
	private final ObfuscationRegistrationAPI obfuscationRegistrar = new ObfuscationRegistrationAPI();

	public PMLModLoadAPI(MinecraftProgramInformation programInformation) {
		super(programInformation);
	}

	@Override
	public MinecraftProgramInformation getProgramInformation() {
		return (MinecraftProgramInformation) super.getProgramInformation();
	}

	public HookRegistrationAPI getHookRegistrar() {
		return this.hookRegistrar;
	}

	public DependencyHelperAPI getDependencyHelper() {
		return this.dependencyHelper;
	}

	public ReflectionAssistance getReflectionHelper() {
		return PMLMain.reflectHelper;
	}

	public ModInfoProvider getModInfoProvider() {
		return this.modInfoProvider;
	}

	public ObfuscationRegistrationAPI getObfuscationRegistrar() {
		return this.obfuscationRegistrar;
	}
}
