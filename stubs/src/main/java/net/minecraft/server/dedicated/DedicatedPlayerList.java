// Stand-in for Minecraft 1.8.9's net.minecraft.server.dedicated.DedicatedPlayerList: the player list of a dedicated server
package net.minecraft.server.dedicated;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.server.management.ServerConfigurationManager;

public class DedicatedPlayerList extends ServerConfigurationManager {
	private final File opsFile;

	public DedicatedPlayerList(DedicatedServer server) {
		super(server);
		// Ops are stored as bare names in ops.txt in this stub, unlike the game, which keeps them
		// with ids and levels in ops.json.
		this.opsFile = new File(server.func_71238_n(), "ops.txt");
		this.func_152611_a(10);
		if (this.opsFile.isFile()) {
			try {
				for (String line : Files.readAllLines(this.opsFile.toPath(), StandardCharsets.UTF_8)) {
					line = line.trim();
					if (!line.isEmpty()) super.func_152605_a(new GameProfile(null, line));
				}
			} catch (IOException e) {
				System.err.println("Could not read " + this.opsFile + ": " + e);
			}
		}
	}

	@Override
	public void func_152605_a(GameProfile profile) {
		super.func_152605_a(profile);
		this.saveOps();
	}

	@Override
	public void func_152610_b(GameProfile profile) {
		super.func_152610_b(profile);
		this.saveOps();
	}

	private void saveOps() {
		try {
			Files.write(this.opsFile.toPath(), Arrays.asList(this.func_152606_n()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			System.err.println("Could not write " + this.opsFile + ": " + e);
		}
	}
}
