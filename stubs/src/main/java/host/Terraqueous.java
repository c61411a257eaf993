// Stand-in for the Terraqueous mod's growth checks: where its trees and plants grow, it asks PlantAPI for the chance of each event (its default here is 100).
package host;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import dallelin.terraqueous.api.plant.PlantAPI;

final class Terraqueous {
	/** Prints, per tree and plant type, the chance of each of its events at pos. */
	static void printChances(World world, BlockPos pos) {
		for (PlantAPI.TreeType type : PlantAPI.TreeType.values()) {
			StringBuilder line = new StringBuilder(type + ":");
			for (PlantAPI.TreeEvent event : PlantAPI.TreeEvent.values())
				line.append(' ').append(event).append(' ').append(PlantAPI.getTreeEventChance(event, type, world, pos, 100));
			System.out.println(line);
		}
		for (PlantAPI.PlantType type : PlantAPI.PlantType.values()) {
			StringBuilder line = new StringBuilder(type + ":");
			for (PlantAPI.PlantEvent event : PlantAPI.PlantEvent.values())
				line.append(' ').append(event).append(' ').append(PlantAPI.getPlantEventChance(event, type, world, pos, 100));
			System.out.println(line);
		}
	}
}
