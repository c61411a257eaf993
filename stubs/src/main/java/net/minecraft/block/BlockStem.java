// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockStem: a melon or pumpkin stem on farmland that ages 0..7 on lit random ticks
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

import zalrano.partial.hook.Hooks;

public class BlockStem extends BlockBush implements IGrowable {
	/**
	 * Only the age is kept; Minecraft's stem also has a facing property that points it at its
	 * fruit.
	 */
	public static final PropertyInteger field_176484_a = PropertyInteger.func_177719_a("age", 0, 7);
	/** The fruit block; null for a stem that bears none. */
	private final Block field_149877_a;

	/**
	 * Leaves the stem without fruit, whereas each of Minecraft's stems is built with its fruit
	 * block.
	 */
	protected BlockStem() {
		this(null);
	}

	protected BlockStem(Block crop) {
		super();
		this.field_149877_a = crop;
		this.func_149676_a(0.375F, 0.0F, 0.375F, 0.625F, 0.25F, 0.625F);
	}

	@Override
	protected BlockState func_180661_e() {
		return new BlockState(this, new IProperty[] {field_176484_a});
	}

	@Override
	protected boolean func_149854_a(Block ground) {
		return ground == Blocks.field_150458_ak;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(field_176484_a, meta & 7);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return (Integer) state.func_177229_b(field_176484_a);
	}

	@Override
	public void updateTick(final World world, final BlockPos pos, final IBlockState state, final Random rand) {
		Hooks.run(this, "net.minecraft.block.BlockStem", "updateTick", "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Ljava/util/Random;)V", () -> {
			this.checkAndDropBlock(world, pos, state);
			// Stopping when the stored state has changed is added here; Minecraft's stem goes on
			// to grow without that check.
			if (world.func_180495_p(pos) != state) return null;
			if (world.func_175671_l(pos.func_177984_a()) >= 9) {
				float chance = BlockCrops.func_180672_a(this, world, pos);
				if (rand.nextInt((int) (25.0F / chance) + 1) == 0) {
					int age = (Integer) state.func_177229_b(field_176484_a);
					if (age < 7) {
						world.func_180501_a(pos, state.func_177226_a(field_176484_a, age + 1), 2);
					} else {
						this.bearFruit(world, pos, rand);
					}
				}
			}
			return null;
		}, world, pos, state, rand);
	}

	/** A grown stem with no fruit next to it puts one on a random free side over soil. */
	private void bearFruit(World world, BlockPos pos, Random rand) {
		if (this.field_149877_a == null) return;
		for (EnumFacing side : EnumFacing.HORIZONTALS) {
			if (world.func_180495_p(pos.func_177972_a(side)).func_177230_c() == this.field_149877_a) return;
		}
		BlockPos target = pos.func_177972_a(EnumFacing.HORIZONTALS[rand.nextInt(4)]);
		Block ground = world.func_180495_p(target.func_177977_b()).func_177230_c();
		if (world.func_175623_d(target) && (ground == Blocks.field_150458_ak || ground == Blocks.field_150346_d || ground == Blocks.field_150349_c)) {
			world.func_175656_a(target, this.field_149877_a.func_176223_P());
		}
	}

	/** growStem: bonemeal adds 2..5 stages, up to 7 */
	public void func_176482_g(World world, BlockPos pos, IBlockState state) {
		int age = (Integer) state.func_177229_b(field_176484_a) + 2 + world.field_73012_v.nextInt(4);
		if (age > 7) age = 7;
		world.func_180501_a(pos, state.func_177226_a(field_176484_a, age), 2);
	}

	/** grow (bonemeal) */
	@Override
	public void func_176474_b(final World world, final Random rand, final BlockPos pos, final IBlockState state) {
		Hooks.run(this, "net.minecraft.block.BlockStem", "grow", "(Lnet/minecraft/world/World;Ljava/util/Random;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;)V", () -> {
			this.func_176482_g(world, pos, state);
			return null;
		}, world, rand, pos, state);
	}
}
