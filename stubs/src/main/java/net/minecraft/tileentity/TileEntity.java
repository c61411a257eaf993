// Stand-in for Minecraft 1.8.9's net.minecraft.tileentity.TileEntity: extra data kept with a block, saved as NBT with an "id" naming its registered class
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
	/**
	 * No code in this stub adds to these maps, unlike the game, which registers the vanilla tile
	 * entities, so here writeToNBT throws and createAndLoadEntity gives null for any id.
	 */
	private static final Map<String, Class<? extends TileEntity>> nameToClassMap = new HashMap<String, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, String> classToNameMap = new HashMap<Class<? extends TileEntity>, String>();

	/** worldObj */
	protected World field_145850_b;
	/** pos */
	protected BlockPos field_174879_c = BlockPos.ORIGIN;
	/** tileEntityInvalid */
	protected boolean field_145846_f;

	/** setWorldObj */
	public void func_145834_a(World world) {
		this.field_145850_b = world;
	}

	/** readFromNBT */
	public void func_145839_a(NBTTagCompound nbt) {
		this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
	}

	/** writeToNBT */
	public void func_145841_b(NBTTagCompound nbt) {
		String id = classToNameMap.get(this.getClass());
		if (id == null) throw new RuntimeException(this.getClass() + " is missing a mapping! This is a bug!");
		nbt.func_74778_a("id", id);
		nbt.func_74768_a("x", field_174879_c.func_177958_n());
		nbt.func_74768_a("y", field_174879_c.func_177956_o());
		nbt.func_74768_a("z", field_174879_c.func_177952_p());
	}

	/** createAndLoadEntity: null for an unknown id */
	public static TileEntity func_145827_c(NBTTagCompound nbt) {
		TileEntity te = null;
		try {
			Class<? extends TileEntity> cls = nameToClassMap.get(nbt.func_74779_i("id"));
			if (cls != null) te = cls.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (te != null) te.func_145839_a(nbt);
		return te;
	}

	/** getPos */
	public BlockPos func_174877_v() {
		return field_174879_c;
	}

	/** setPos */
	public void func_174878_a(BlockPos pos) {
		this.field_174879_c = pos;
	}

	/** isInvalid */
	public boolean func_145837_r() {
		return field_145846_f;
	}

	/** invalidate */
	public void func_145843_s() {
		this.field_145846_f = true;
	}

	/** validate */
	public void func_145829_t() {
		this.field_145846_f = false;
	}
}
