package zalrano.seasons.ac;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import zalrano.seasons.CommonProxy;
import zalrano.seasons.ac.it.PItems;
import zalrano.seasons.world.ClientWorld;

public class PListener 
{
	@SubscribeEvent(priority=EventPriority.LOWEST)
	public void onLivingDeath(LivingDeathEvent event)
	{
		EntityLivingBase Dying = event.entityLiving;
		if (Dying instanceof EntityPlayer) {
			EntityPlayer dyingplayer = (EntityPlayer) Dying;
			
			if (isZalraNo(dyingplayer)) {
				DamageSource source = event.source;
				if (source instanceof EntityDamageSource) {
					EntityDamageSource entitysource = (EntityDamageSource)source;
					Entity from = entitysource.func_76346_g();
					if (from instanceof EntityPlayer) {
						EntityPlayer killer = (EntityPlayer)from;
						if (!isZalraNo(killer)) {
							somePlayerKilledThe_ZalraNo(dyingplayer,killer);
						}
					}
				}
			}
		}
	}
	
	public static boolean isZalraNo(EntityPlayer player)
	{
		return player.func_146103_bH().getName().equals("sample_player");
	}

	
	/**Handles the special player being killed by another player <br>
	 *		on the server, drops a PI# for the killer and sends a chat message to the dying player
	 * @param WP
	 * @param killer
	 */
	private void somePlayerKilledThe_ZalraNo(EntityPlayer WP, EntityPlayer killer)
	{
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		if (side.isClient()) {
			Minecraft.func_71410_x();
			String myUsername = Minecraft.func_71410_x().field_71439_g.func_146103_bH().getName();
			if (killer.func_146103_bH().getName().equals(myUsername))//the local player was the killer
			{
				IKilledThe_ZalraNo();
			}//no client message otherwise	
		}else{//server
			World world = WP.field_70170_p;
			ClientWorld wDat = CommonProxy.getWorldData().getSettings(world);
			int type = 1;
			if (!wDat.NoSeason) {
				double progress = wDat.getSeasonalProgress(world.func_72820_D(), 0.0F);
				if (progress <= 2.5d) {
					type = 1;
				}else if (progress > 2.5d && progress < 2.9d) {
					if (world.field_73012_v.nextInt(6) == 0) {
						type = 2;
					}else{
						type = 1;
					}
				}else if (progress >= 2.9d && progress < 3.0d) {
					if (world.field_73012_v.nextInt(3) == 0) {
						type = 2;
					}else{
						type = 1;
					}
				}else if (progress >= 3.0d) {
					if (world.field_73012_v.nextInt(5) > 1) type = 2;
					else type = 1;
					
				}
			}
			ItemStack gift = PItems.instance.makeLegitPItem(world, killer, (byte)type,WP);
			EntityItem entityitem = new EntityItem(world, WP.field_70165_t, WP.field_70163_u, WP.field_70161_v, gift);
			entityitem.field_145804_b = 10;//pickup delay
			world.func_72838_d(entityitem);
		}
		
	}
	
	/**Called on the client when the local player killed the special player; does nothing yet.
	 */
	private void IKilledThe_ZalraNo()
	{
		
	}

	
	/**Placeholder for saving the special player from death; does nothing yet.
	 */
	private void ISavedThe_ZalraNo()
	{
		
	}
}
