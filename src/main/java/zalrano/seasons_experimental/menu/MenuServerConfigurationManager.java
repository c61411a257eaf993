/*
 * The player list for the menu server. Several hooks are emptied or return false, and every player
 * created for a login is put in spectator mode. Before a player is made, any existing players with
 * the same UUID are disconnected. After the base join code runs, spectator mode is set again.
 */
package zalrano.seasons_experimental.menu;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.integrated.IntegratedPlayerList;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.demo.DemoWorldManager;

public class MenuServerConfigurationManager extends IntegratedPlayerList{
	public MenuServerConfigurationManager(MenuServer server){
		super(server);
	}
	/**
	 * An empty override, so this base hook does nothing on the menu server.
	 */
	@Override
	protected void func_72391_b(EntityPlayerMP playerIn){
	}
	@Override
	public boolean func_152596_g(GameProfile profile){
		// Returns false for every profile.
		return false;
	}
	@Override
	public void func_72389_g(){}
	@Override
	public EntityPlayerMP func_148545_a(GameProfile profile){
		MinecraftServer mcServer = this.func_72365_p();
		UUID uuid = EntityPlayer.func_146094_a(profile);
        List<EntityPlayerMP> list = Lists.newArrayList();
        for (int i = 0; i < this.field_72404_b.size(); ++i)
        {
            EntityPlayerMP player = this.field_72404_b.get(i);
            if (player.func_110124_au().equals(uuid))
            {
                list.add(player);
            }
        }
        EntityPlayerMP playerFromMap = this.field_177454_f.get(profile.getId());
        // The contains check makes sure a player found both in the list and in the map is
        // disconnected only once.
        if (playerFromMap != null && !list.contains(playerFromMap))
        {
            list.add(playerFromMap);
        }
        for (EntityPlayerMP duplicate : list)
        {
            duplicate.field_71135_a.func_147360_c("You logged in from another location");
        }
        ItemInWorldManager interactionManager;
        if (mcServer.func_71242_L())
        {
            interactionManager = new DemoWorldManager(mcServer.func_71218_a(0));
        }else {
            interactionManager = new ItemInWorldManager(mcServer.func_71218_a(0));
        }
        EntityPlayerMP ret = new EntityPlayerMP(mcServer, mcServer.func_71218_a(0), profile, interactionManager);
        // Spectator is set on the interaction manager before the player joins. func_72355_a sets
        // it again after the base join, so the final mode is spectator whatever the join applied.
        ret.field_71134_c.func_73076_a(WorldSettings.GameType.SPECTATOR);
        ret.func_175399_e(ret);
		return ret;
	}
	
	/**
     * Sets up the joining player's connection, then forces spectator mode.
     */
    @Override
    public void func_72355_a(NetworkManager netManager, EntityPlayerMP playerIn, NetHandlerPlayServer nethandlerplayserver)
    {
        super.func_72355_a(netManager, playerIn, nethandlerplayserver);
        playerIn.func_71033_a(WorldSettings.GameType.SPECTATOR);
    }
}
