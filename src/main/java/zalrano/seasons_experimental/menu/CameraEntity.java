/*
 * A client-only entity with zero size that is used as a view point; its movement each tick is left
 * wholly to the IEntityManipulator it is given.
 */
package zalrano.seasons_experimental.menu;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class CameraEntity extends Entity{
	private IEntityManipulator manipulator;
    public CameraEntity(World worldIn, IEntityManipulator manipulator) {
        super(worldIn);
		this.manipulator = manipulator;
        this.field_70145_X = true;
        this.func_82142_c(true);
        this.func_70105_a(0.0F, 0.0F);
        this.func_174810_b(true);
    }
    /**
     * The NBT hooks and the init hook are empty, so the entity stores no extra data.
     */
    protected void func_70088_a(){}
    protected void func_70037_a(NBTTagCompound tagCompund){}
    protected void func_70014_b(NBTTagCompound tagCompound){}
    /**
     * Super's tick is never called here, so the manipulator alone moves the entity.
     */
    public void func_70071_h_(){
    	this.manipulator.update(this);
    }
}
