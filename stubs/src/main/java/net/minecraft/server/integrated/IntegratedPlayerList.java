// Stand-in for Minecraft 1.8.9's net.minecraft.server.integrated.IntegratedPlayerList: the player list of a single-player game
package net.minecraft.server.integrated;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.ServerConfigurationManager;

public class IntegratedPlayerList extends ServerConfigurationManager {
	private NBTTagCompound hostPlayerData;

	public IntegratedPlayerList(IntegratedServer server) {
		super(server);
		this.func_152611_a(10);
	}

	@Override
	protected void func_72391_b(EntityPlayerMP player) {
		if (player.func_70005_c_().equals(this.func_72365_p().func_71214_G())) {
			this.hostPlayerData = new NBTTagCompound();
			player.func_70109_d(this.hostPlayerData);
		}
		super.func_72391_b(player);
	}

	@Override
	public NBTTagCompound func_72378_q() {
		return this.hostPlayerData;
	}
}
