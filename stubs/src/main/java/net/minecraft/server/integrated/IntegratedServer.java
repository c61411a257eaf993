// Stand-in for Minecraft 1.8.9's net.minecraft.server.integrated.IntegratedServer: the server a client runs for its single-player world
package net.minecraft.server.integrated;

import java.io.File;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class IntegratedServer extends MinecraftServer {
	private final Minecraft mc;
	private final WorldSettings theWorldSettings;

	public IntegratedServer(Minecraft mc, String folderName, String worldName, WorldSettings settings) {
		super(new File(mc.field_71412_D, "saves"));
		this.func_71224_l(mc.func_110432_I().func_111285_a());
		this.func_71261_m(folderName);
		this.func_71246_n(worldName);
		this.func_152361_a(new IntegratedPlayerList(this));
		this.mc = mc;
		this.theWorldSettings = settings;
		if (settings != null) this.func_71235_a(settings.func_77162_e());
	}

	@Override
	protected boolean func_71197_b() throws IOException {
		// Unlike Minecraft, this stub sets no online mode, spawning, PvP, flight or message of the
		// day, and null settings load seed 0, default type, no options.
		FMLCommonHandler.instance().handleServerAboutToStart(this);
		WorldSettings s = this.theWorldSettings;
		this.func_71247_a(this.func_71270_I(), this.func_71221_J(), s == null ? 0L : s.func_77160_d(), s == null ? net.minecraft.world.WorldType.field_77137_b : s.func_77165_h(), s == null ? "" : s.func_82749_j());
		if (s != null && s.func_77163_i()) this.func_71218_a(0).func_72912_H().func_176121_c(true);
		return FMLCommonHandler.instance().handleServerStarting(this);
	}

	@Override
	public boolean func_71262_S() {
		return false;
	}

	@Override
	public WorldSettings.GameType func_71265_f() {
		return this.theWorldSettings == null ? super.func_71265_f() : this.theWorldSettings.func_77162_e();
	}

}
