// Stand-in for PML's load API given to a mod factory.
package zalrano.partial.api.providers.mod;

import zalrano.partial.api.providers.ClassLoadingAPI;
import zalrano.pml.implementorapi.IProgramInformation;

public class PMLModFactoryLoadAPI {
	private final IProgramInformation programInformation;
	private final ClassLoadingAPI classLoading = new ClassLoadingAPI();

	public PMLModFactoryLoadAPI(IProgramInformation programInformation) {
		this.programInformation = programInformation;
	}

	public IProgramInformation getProgramInformation() {
		return this.programInformation;
	}

	public ClassLoadingAPI getClassLoadingAPI() {
		return this.classLoading;
	}
}
