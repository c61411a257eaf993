package zalrano.seasons.api;

import net.minecraft.client.Minecraft;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * This is the class that is used for any reading of the information Seasons sends to Biomes.
 * Use with the instance variable to retrieve information about Biomes in a way that isn't tied down to Seasons directly.
 */
public class BiomeHelper {
	/**
	 * Public and mutable: the SeasonsBiomeReader constructor replaces this instance, so read it at
	 * each use rather than caching it.
	 */
	public static BiomeHelper biomeInfoReader = new BiomeHelper();
	/**
	 * Get moisture of a Biome at a certain block position <p>
	 * Standard moisture, so it will interact with the changes Seasons makes.<br>
	 * Type: float
	 * @param world
	 * @param position
	 * @return the moisture as a float
	 */
	public float getFloatMoisture(World world, BlockPos position){
		return world.func_180494_b(position).func_76727_i();
	}
	/**
	 * Like {@linkplain #getFloatMoisture(World, BlockPos)}, but won't interact with Seasons. Always reports the base, unmodified Biome moisture, never the modded Seasons version.
	 * @param world
	 * @param position
	 * @return the base moisture as a float
	 */
	public float getFloatMoistureDefault(World world, BlockPos position){
		// Reads field_76751_G directly instead of calling func_76727_i, which is what keeps this
		// unaffected by Seasons.
		return world.func_180494_b(position).field_76751_G;
	}
	/**
	 * Stripped outside the client build, so calling this from common code fails on a dedicated
	 * server.
	 */
	@SideOnly(Side.CLIENT)
	public float getFloatMoisture_Client(BlockPos position){
		return Minecraft.func_71410_x().field_71441_e.func_180494_b(position).func_76727_i();
	}
	
	
	/**
	 * Get moisture of a Biome at a certain block position, with the standard partialTickTime<br>
	 * Type: float
	 * @param world
	 * @param position
	 * @param partialTickTime
	 * @return the moisture as a float
	 */
	public float getFloatMoisture(World world, BlockPos position, float partialTickTime){
		return world.func_180494_b(position).field_76751_G;
//		not yet implemented.
	}
	/**
	 * like {@linkplain #getFloatMoisture(World, BlockPos, float)} but won't interact with seasons. Always reports the base, unmodified Biome moisture, never the modded Seasons version.
	 * @param world
	 * @param position
	 * @param partialTickTime
	 * @return the base moisture as a float
	 */
	public float getFloatMoistureDefault(World world, BlockPos position, float partialTickTime){
		return world.func_180494_b(position).field_76751_G;
//		not yet implemented.
	}
	@SideOnly(Side.CLIENT)
	public float getFloatMoisture_Client(BlockPos position, float partialTickTime){
		// Goes through the overridable three-argument overload, so a subclass's version of it is
		// what runs.
		return getFloatMoisture(Minecraft.func_71410_x().field_71441_e, position, partialTickTime);
	}
}
