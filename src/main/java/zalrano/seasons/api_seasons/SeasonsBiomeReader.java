/*
 * Reports biome moisture at a block position, looking the biome up in the given world or, for the
 * client methods, in the client's own world, and makes itself the shared BiomeHelper reader when
 * constructed. The non-Default methods read func_76727_i() and the Default methods read
 * field_76751_G, and partialTickTime is accepted but not used.
 */
package zalrano.seasons.api_seasons;

import net.minecraft.client.Minecraft;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import zalrano.seasons.api.BiomeHelper;

/**
 * This is the class that is used for any reading of the information Seasons sends to Biomes.
 */
public class SeasonsBiomeReader extends BiomeHelper{
	protected SeasonsBiomeReader(){
		// Registration is a side effect of construction, so code that reads
		// BiomeHelper.biomeInfoReader afterwards reaches these overrides, and the last instance
		// constructed wins.
		BiomeHelper.biomeInfoReader = this;
	}
	@Override
	public float getFloatMoisture(World world, BlockPos position){
		return world.func_180494_b(position).func_76727_i();
	}
	@Override
	public float getFloatMoistureDefault(World world, BlockPos position){
		return world.func_180494_b(position).field_76751_G;
	}
	@Override
	@SideOnly(Side.CLIENT)
	public float getFloatMoisture_Client(BlockPos position){
		return Minecraft.func_71410_x().field_71441_e.func_180494_b(position).func_76727_i();
	}
	@Override
	public float getFloatMoisture(World world, BlockPos position, float partialTickTime){
		return world.func_180494_b(position).func_76727_i();
//		not yet implemented.
	}
	@Override
	public float getFloatMoistureDefault(World world, BlockPos position, float partialTickTime){
		return world.func_180494_b(position).field_76751_G;
//		not yet implemented.
	}
	@Override
	@SideOnly(Side.CLIENT)
	public float getFloatMoisture_Client(BlockPos position, float partialTickTime){
		return Minecraft.func_71410_x().field_71441_e.func_180494_b(position).func_76727_i();
	}
}
