// Stand-in for Minecraft 1.8.9's net.minecraft.entity.effect.EntityLightningBolt: a bolt that sets fire where it strikes
package net.minecraft.entity.effect;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public class EntityLightningBolt extends EntityWeatherEffect {
	public static final DamageSource lightningBolt = new DamageSource("lightningBolt");
	private int lightningState = 2;

	public EntityLightningBolt(World world, double x, double y, double z) {
		super(world);
		this.func_70012_b(x, y, z, 0.0F, 0.0F);
		BlockPos pos = new BlockPos(this);
		// Only the struck block is set alight; the real bolt also tries four nearby blocks.
		if (!world.field_72995_K && world.func_175659_aa() != null && world.func_175659_aa().func_151525_a() >= EnumDifficulty.NORMAL.func_151525_a()
				&& world.func_180495_p(pos).func_177230_c().func_149688_o() == Material.field_151579_a && Blocks.field_150480_ab.func_176196_c(world, pos)) {
			world.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
		}
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		--this.lightningState;
		if (this.lightningState < 0) {
			this.func_70106_y();
			return;
		}
		if (!this.field_70170_p.field_72995_K) {
			List<Entity> list = this.field_70170_p.func_72839_b(this, new AxisAlignedBB(this.field_70165_t - 3.0D, this.field_70163_u - 3.0D, this.field_70161_v - 3.0D, this.field_70165_t + 3.0D, this.field_70163_u + 9.0D, this.field_70161_v + 3.0D));
			for (Entity e : list) {
				// Damage is dealt directly; the real bolt calls each entity's lightning-strike
				// handler instead.
				e.func_70097_a(lightningBolt, 5.0F);
				e.func_70015_d(8);
			}
		}
	}

	@Override
	protected void func_70088_a() {
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt) {
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt) {
	}
}
