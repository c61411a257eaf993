package zalrano.seasons.block;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntitySnowTiles extends Entity{

	private int snowHeight;
	
	/**
	 * x, y, z and block are not used, and snowHeight stays 0 until setHeight is called.
	 */
	public EntitySnowTiles(World world, double x, double y, double z, Block block, int meta) {
		super(world);
		this.field_70130_N = 1.0F;
		// Same eighths scale as setHeight: meta 4 gives 0.5F and meta 8 gives 1.0F.
		this.field_70131_O = meta/8.0F;
		this.field_70144_Y = 1.0F;
	}

	protected void func_70088_a() {}
	
	/**
	 * reads entity data from saved nbt.
	 */
	protected void func_70037_a(NBTTagCompound paramNBTTagCompound){}

	/**
	 * write entity data to saved nbt.
	 */
	protected void func_70014_b(NBTTagCompound paramNBTTagCompound){}

	/**
	 * Returns true if other Entities should be prevented from moving through this Entity.
	 */
	public boolean func_70067_L(){
        return true;
	}
	/**
	 * Always in range to render, whatever the distance.
	 */
	@SideOnly(Side.CLIENT)
	public boolean func_70112_a(double distSquared){
		return true;
	}
	
	/**
	 * sets the snowHeight to the newHeight and adjusts the Entity's height accordingly.
	 */
	public void setHeight(int newHeight){
        this.snowHeight = newHeight;
        // Float division: height 3 gives 0.375F, where integer division would give 0.
        this.field_70131_O = newHeight / 8.0F;
	}
}
