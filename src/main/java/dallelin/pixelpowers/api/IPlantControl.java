package dallelin.pixelpowers.api;

import net.minecraft.world.World;

/**  An interface for plant modification.
	 Classes should implement this interface and register with the API to override default growth rates.
 */
public interface IPlantControl
{
	/** Lets you alter the default chance of a tree event.
	 * @param	event		The tree event we are altering.
	 * @param	type		The tree type.
	 * @param	world		The world context.
	 * @param	x			The X coordinate.
	 * @param	y			The Y coordinate.
	 * @param	z			The Z coordinate.
	 * @return				Returns the value to multiply the chance by.
	 */
	public float getChanceMuliplier(PixPowPlantAPI.TreeEvent event, PixPowPlantAPI.TreeType type, World world, int x, int y, int z);	

	/** Lets you alter the default chance of a plant event.
	 * @param	event		The plant event we are altering.
	 * @param	type		The plant type.
	 * @param	world		The world context.
	 * @param	x			The X coordinate.
	 * @param	y			The Y coordinate.
	 * @param	z			The Z coordinate.
	 * @return				Returns the value to multiply the chance by.
	 */
	public float getChanceMuliplier(PixPowPlantAPI.PlantEvent event, PixPowPlantAPI.PlantType type, World world, int x, int y, int z);	

	/** Lets you alter the default value of a placement setting.
	 * @param	placement	The placement value we are altering.
	 * @param	world		The world context.
	 * @param	x			The X coordinate.
	 * @param	y			The Y coordinate.
	 * @param	z			The Z coordinate.
	 * @return				Returns the value to multiply the placement value by.
	 */
	public float getValueMuliplier(PixPowPlantAPI.PlacementValue placement, World world, int x, int y, int z);	
}
