/*
 * Holds per-player exposure state in a synchronized map keyed by player, creating each entry on
 * first lookup. Every absolute tick walks each stored state. Where the player's world has known,
 * enabled seasons, it runs the logic registered at index 0, with the proxy's current world set for
 * that call. The hot and cold tests match the biome name at the player's position against the
 * world's lists.
 */
package zalrano.seasons.player;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.logging.Logger;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import zalrano.seasons.CommonProxy;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.world.Seasons_WorldData;

public class Seasons_PlayerData {
	protected static final Random randgen = new Random();
	protected Map<EntityPlayer,PlayerSettings> playerInfo = Collections.synchronizedMap(new HashMap<EntityPlayer,PlayerSettings>());
	
	public void addPlayer(EntityPlayer player, PlayerSettings playersettings)
	{
		playerInfo.put(player, playersettings);
	}
	
	public void removePlayer(EntityPlayer player)
	{
		playerInfo.remove(player);
		Logger.getLogger("Seasons").finest("removing player");
	}
	
	public PlayerSettings getSettings2(EntityPlayer player)//direct access without defaults or anything
	{
		return playerInfo.get(player);
	}

	/**
	 * An unknown player gets fresh settings with their current world recorded and is announced to
	 * the mod; the cast requires a server-side player.
	 */
	public PlayerSettings getSettings(EntityPlayer player)
	{
		PlayerSettings pDat = getSettings2(player);
		
		if(pDat == null)
		{
			addPlayer(player, new PlayerSettings(player));
			pDat = getSettings2(player);
			pDat.lastknownworld = player.field_70170_p;
			Logger.getLogger("Seasons").finest("Seasons: adding player");
			SeasonsMod.instance.newPlayer((EntityPlayerMP) player);
		}
		
		return pDat;
	}
	
	public Iterator<EntityPlayer> getPlayers()
	{
		return playerInfo.keySet().iterator();
	}
	
	/**
	 * Mutable state that the exposure logics read and write directly: wetness, heat and frost
	 * progress, the damage cooldown and a per-player Random.
	 */
	public class PlayerSettings
	{
		long oldWorldTime;
		private PlayerSettings(EntityPlayer player){
			setrandrandomly();
			this.player = player;
		}
		
		/**
		 * Rebuilding the Random from the stored seed makes its sequence repeatable for the same
		 * seed.
		 */
		public void changeseed(int Seed){
			this.randseed = Seed;
			this.rand = new Random(randseed);
		}
		
		public void setrandrandomly(){
			changeseed(randgen.nextInt());
		}
		
		int Damagetick=0;
		/**
		 * heatTime and frostTime are sent as the time argument of the fire and frost vignette
		 * packets.
		 */
		int heatTime=100;
		int tick1;
		int frostTime=300;
		int randseed;
		Random rand;
		public World lastknownworld;
		final EntityPlayer player;
		int damageWait;
		float frostProgress;
		float heatProgress;
		float wetness;
		
		public void setWorld(World newworld)
		{
			lastknownworld = newworld;
		}

		private void seasonalInfluence()
		{
			Seasons_WorldData.WorldSettings wDat = CommonProxy.getWorldData().getSettings(player.field_70170_p);
			if(!wDat.knownSeasons || wDat.NoSeason)
			{
				return;//no seasons known or seasons disabled for this world
			}
			
			{
				ExposureLogic logic = ExposureLogic.getLogic(0);
				SeasonsMod.proxy.setCurrentWorld(player.field_70170_p);
				try {
					logic.onTick(wDat, this);
				} finally {
					// Running this in finally clears the proxy's thread world even if the logic
					// throws.
					SeasonsMod.proxy.removeCurrentThreadWorld();
				}
			}
		}
	}
	static boolean isHot(EntityLivingBase player, Seasons_WorldData.WorldSettings wDat) {
		BlockPos position = player.func_180425_c();
		String biomeName = player.field_70170_p.func_180494_b(position).field_76791_y;
		// Both the SummerDesert flag and a name match are required; isCold mirrors this with
		// WinterFrost and the cold list.
		return wDat.SummerDesert && wDat.hot_biomes.contains(biomeName);
	}
	static boolean isCold(EntityLivingBase player, Seasons_WorldData.WorldSettings wDat) {
		BlockPos position = player.func_180425_c();
		String biomeName = player.field_70170_p.func_180494_b(position).field_76791_y;
		return wDat.WinterFrost && wDat.cold_biomes.contains(biomeName);
	}
	public void onAbsoluteTick() {
		Iterator<PlayerSettings> iter = playerInfo.values().iterator();
		while(iter.hasNext())
		{
			PlayerSettings next = iter.next();
			next.seasonalInfluence();
		}
	}
}
