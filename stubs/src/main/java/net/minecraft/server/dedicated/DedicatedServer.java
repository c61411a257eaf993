// Stand-in for Minecraft 1.8.9's net.minecraft.server.dedicated.DedicatedServer: a server for a world folder in its working directory
package net.minecraft.server.dedicated;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class DedicatedServer extends MinecraftServer {
	private final Properties settings = new Properties();

	public DedicatedServer(File workDir) {
		super(workDir);
		File props = new File(workDir, "server.properties");
		// A missing file just leaves the defaults here, unlike the game's property manager, which
		// writes out a fresh server.properties.
		if (props.isFile()) {
			try {
				InputStream in = new FileInputStream(props);
				try {
					this.settings.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				System.err.println("Failed to load " + props + ": " + e);
			}
		}
		this.func_71261_m(this.getProperty("level-name", "world"));
		this.func_71246_n(this.func_71270_I());
		this.func_71235_a(WorldSettings.GameType.func_77146_a(Integer.parseInt(this.getProperty("gamemode", "0"))));
	}

	/** A server.properties value (or the default). */
	public String getProperty(String key, String fallback) {
		return this.settings.getProperty(key, fallback);
	}

	/** Sets a server.properties value before the server starts. */
	public void setProperty(String key, String value) {
		this.settings.setProperty(key, value);
		if ("level-name".equals(key)) {
			this.func_71261_m(value);
			this.func_71246_n(value);
		}
		if ("gamemode".equals(key)) this.func_71235_a(WorldSettings.GameType.func_77146_a(Integer.parseInt(value)));
	}

	@Override
	protected boolean func_71197_b() throws IOException {
		// This stub opens no network listener, unlike the game, which binds the server port during
		// this startup step.
		this.func_152361_a(new DedicatedPlayerList(this));
		this.func_71203_ab().func_152611_a(Integer.parseInt(this.getProperty("view-distance", "10")));
		FMLCommonHandler.instance().handleServerAboutToStart(this);
		String seedText = this.getProperty("level-seed", "");
		long seed = new java.util.Random().nextLong();
		if (!seedText.isEmpty()) {
			try {
				long parsed = Long.parseLong(seedText);
				if (parsed != 0L) seed = parsed;
			} catch (NumberFormatException e) {
				seed = (long) seedText.hashCode();
			}
		}
		WorldType type = WorldType.func_77130_a(this.getProperty("level-type", "DEFAULT"));
		if (type == null) type = WorldType.field_77137_b;
		this.func_71247_a(this.func_71270_I(), this.func_71270_I(), seed, type, this.getProperty("generator-settings", ""));
		this.func_147139_a(EnumDifficulty.func_151523_a(Integer.parseInt(this.getProperty("difficulty", "1"))));
		return FMLCommonHandler.instance().handleServerStarting(this);
	}

	@Override
	public boolean func_71262_S() {
		return true;
	}
}
