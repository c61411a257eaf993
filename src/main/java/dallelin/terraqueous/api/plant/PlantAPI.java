package dallelin.terraqueous.api.plant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.util.BlockPos;
import net.minecraft.world.IBlockAccess;

public class PlantAPI
{
	private static List<IPlantControl> plantControlers = Collections.synchronizedList(new ArrayList<IPlantControl>());

	/**
	 * Registers an instance of IPlantControl to the plant control list.
	 * @param	controller	The instance of IPlantControl to register.
	 */
	public static void registerPlantController(IPlantControl controller)
	{
		plantControlers.add(controller);
	}

	/**
	 * Returns a tree event chance, multiplied by every registered controller and rounded.
	 * @param	event		The tree event we are altering.
	 * @param	type		The dedicated tree type.
	 * @param	world		The world context.
	 * @param	pos			The position.
	 * @param	defaultChance	The default value this event would use.
	 */
	public static int getTreeEventChance(TreeEvent event, TreeType type, IBlockAccess world, BlockPos pos, int defaultChance)
	{
		float chance = defaultChance;

		Iterator<IPlantControl> iterator = plantControlers.iterator();
		while (iterator.hasNext())
		{
			double value = iterator.next().getChanceMuliplier(event, type, world, pos);
			chance *= value;
		}

		int temp = (int)chance;
		return (chance - temp >= 0.5f) ? temp + 1 : temp;
	}

	/**
	 * Returns a plant event chance, multiplied by every registered controller and rounded.
	 * @param	event		The event we are altering.
	 * @param	type		The dedicated plant type.
	 * @param	world		The world context.
	 * @param	pos			The position.
	 * @param	defaultChance	The default value this event would use.
	 */
	public static int getPlantEventChance(PlantEvent event, PlantType type, IBlockAccess world, BlockPos pos, int defaultChance)
	{
		float chance = defaultChance;

		Iterator<IPlantControl> iterator = plantControlers.iterator();
		while (iterator.hasNext())
		{
			double value = iterator.next().getChanceMuliplier(event, type, world, pos);
			chance *= value;
		}

		int temp = (int)chance;
		return (chance - temp >= 0.5f) ? temp + 1 : temp;
	}

	/**
	 * Returns a placement value, multiplied by every registered controller and rounded.
	 * @param	placement	The placement value we are altering.
	 * @param	world		The world context.
	 * @param	pos			The position.
	 * @param	defaultValue	The default value this placement would use.
	 */
	public static byte getPlacementValue(PlacementValue placement, IBlockAccess world, BlockPos pos, int defaultValue)
	{
		float value = defaultValue;

		Iterator<IPlantControl> iterator = plantControlers.iterator();
		while (iterator.hasNext())
		{
			double mod = iterator.next().getValueMuliplier(placement, world, pos);
			value *= mod;
		}

		byte temp = (byte)value;
		return (byte)((value - temp >= 0.5f) ? temp + 1 : temp);
	}

	public static enum PlantType
	{
		Flower(0), Grass(1), Pineapple(2), Cactus(3), Grapevine(4);

		public final byte id;

		private PlantType(int value)
		{
			this.id = (byte)value;
		}

		public static final PlantType[] plant = new PlantType[]{ Flower, Grass, Pineapple, Cactus, Grapevine };
	}

	public static enum TreeType
	{
		Apple(0), Cherry(1), Orange(2), Coconut(3), Banana(4);
	
		public final byte id;
	
		private TreeType(int value)
		{
			this.id = (byte)value;
		}
	
		public static final TreeType[] tree = new TreeType[]{ Apple, Cherry, Orange, Coconut, Banana };
	}

	public static enum TreeEvent
	{
		FruitGrow, FruitFall, SaplingGrow, SaplingDrop
	}

	public static enum PlantEvent
	{
		FlowerGrow, FlowerSpread, GrassSpread
	}


	public static enum PlacementValue
	{
		FlowerSpreadRadius, FlowerMaxAttempts, GrassSpreadRadius, GrassMaxAttempts
	}
}
