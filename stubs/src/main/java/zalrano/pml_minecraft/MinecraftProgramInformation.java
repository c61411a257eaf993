// Stand-in for PML's Minecraft program information: game version and side.
package zalrano.pml_minecraft;

import zalrano.pml.implementorapi.IProgramInformation;

public class MinecraftProgramInformation implements IProgramInformation {
	private final String version;
	private final MCSide side;

	public MinecraftProgramInformation(String version, MCSide side) {
		this.version = version;
		this.side = side;
	}

	@Override
	public String programName() {
		return "Minecraft";
	}

	public String minecraftVersionNumber() {
		return this.version;
	}

	public MCSide getApplicationEnvironment() {
		return this.side;
	}
}
