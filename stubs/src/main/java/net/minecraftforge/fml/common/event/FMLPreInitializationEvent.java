// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.event.FMLPreInitializationEvent: pre-init, with the mod's configuration places, metadata and log.
package net.minecraftforge.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraftforge.fml.common.ModMetadata;

public class FMLPreInitializationEvent extends FMLStateEvent {
	private final File configurationDir;
	private final File sourceFile;
	private final ModMetadata metadata;

	public FMLPreInitializationEvent(File configurationDir, File sourceFile, ModMetadata metadata) {
		this.configurationDir = configurationDir;
		this.sourceFile = sourceFile;
		this.metadata = metadata;
	}

	public File getModConfigurationDirectory() {
		return configurationDir;
	}

	/** config/&lt;modid&gt;.cfg */
	public File getSuggestedConfigurationFile() {
		return new File(configurationDir, metadata.modId + ".cfg");
	}

	public File getSourceFile() {
		return sourceFile;
	}

	public ModMetadata getModMetadata() {
		return metadata;
	}

	public Logger getModLog() {
		return LogManager.getLogger(metadata.modId);
	}
}
