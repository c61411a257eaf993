/*
 * Answers season queries from Seasons' own world data: server-side calls look up the settings of
 * the given world, and client calls read the client world held by SeasonsMod. Constructing it
 * swaps it into Season.seasonReader, so Season's static getters route here from then on.
 */
package zalrano.seasons.api_seasons;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import zalrano.seasons.CommonProxy;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.Season;

/**
 * An implementation of the {@linkplain Season.DefaultSeasonReader} to be used if the Seasons mod is installed.
 */
public class SeasonsSeasonReader extends Season.DefaultSeasonReader{
	protected SeasonsSeasonReader(){
		Season.seasonReader = this;
	}
	@Override
	protected Season getSeason(World world, int x, int y, int z){
		// The coordinates are ignored, so every position in a world reports that world's single
		// current season.
		return CommonProxy.getWorldData().getSettings(world).getCurrentSeason();
	}
	@Override
	protected Season getSeason(World world, BlockPos position){
		return CommonProxy.getWorldData().getSettings(world).getCurrentSeason();
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	protected Season getSeason_Client(int x, int y, int z){
		return SeasonsMod.clientworld.getCurrentSeason();
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	protected Season getSeason_Client(BlockPos position){
		return SeasonsMod.clientworld.getCurrentSeason();
	}
	
	@Override
	protected boolean isSeasonsInstalled(){
		return true;
	}
}
