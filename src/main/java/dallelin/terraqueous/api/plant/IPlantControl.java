package dallelin.terraqueous.api.plant;

import net.minecraft.util.BlockPos;
import net.minecraft.world.IBlockAccess;

/**  An interface for plant modification.
	 Classes should implement this interface and register with the API to override default growth rates.
 */
public interface IPlantControl
{
	/** Lets you alter the default chance of a tree event.
	 * @param	event		The tree event we are altering.
	 * @param	type		The tree type.
	 * @param	world		The world context.
	 * @param	pos			The position.
	 * @return				Returns the value to multiply the chance by.
	 */
	public double getChanceMuliplier(PlantAPI.TreeEvent event, PlantAPI.TreeType type, IBlockAccess world, BlockPos pos);	

	/** Lets you alter the default chance of a plant event.
	 * @param	event		The plant event we are altering.
	 * @param	type		The plant type.
	 * @param	world		The world context.
	 * @param	pos			The position.
	 * @return				Returns the value to multiply the chance by.
	 */
	public double getChanceMuliplier(PlantAPI.PlantEvent event, PlantAPI.PlantType type, IBlockAccess world, BlockPos pos);	

	/** Lets you alter the default value of a placement setting.
	 * @param	placement	The placement value we are altering.
	 * @param	world		The world context.
	 * @param	pos			The position.
	 * @return				Returns the value to multiply the placement value by.
	 */
	public double getValueMuliplier(PlantAPI.PlacementValue placement, IBlockAccess world, BlockPos pos);	
}
