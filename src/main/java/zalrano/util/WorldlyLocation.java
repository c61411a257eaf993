/*
 * Pairs a World with a double-precision point so a position travels together with its world.
 * Integer, BlockPos and Vec3 inputs all end up in the same three public fields, and getWorldlyInfo
 * builds one from a command sender's world and position.
 */
package zalrano.util;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class WorldlyLocation {
	public World world;
	public double fx, fy, fz;
	public WorldlyLocation(World world, int x, int y, int z){
		this.world = world;
		fx = x;
		fy = y;
		fz = z;
	}
	public WorldlyLocation(World world, double x, double y, double z){
		this.world = world;
		fx = x;
		fy = y;
		fz = z;
	}
	public WorldlyLocation(World world, BlockPos blockPosition){
		this(world, blockPosition.func_177958_n(),blockPosition.func_177956_o(),blockPosition.func_177952_p());
	}
	public WorldlyLocation(World world, Vec3 positionVector){
		this(world, getX(positionVector),getY(positionVector),getZ(positionVector));
	}
	
	/**
	 * A null vector yields 0 on each axis, so a missing position becomes the origin instead of
	 * throwing.
	 */
	private static double getX(Vec3 position){
		return position==null?0:position.field_72450_a;
	}
	private static double getY(Vec3 position){
		return position==null?0:position.field_72448_b;
	}
	private static double getZ(Vec3 position){
		return position==null?0:position.field_72449_c;
	}
	public static WorldlyLocation getWorldlyInfo(ICommandSender sender){
		return new WorldlyLocation(sender.func_130014_f_(), sender.func_174791_d());
	}
}
