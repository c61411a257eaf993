// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockCrops: a crop on farmland that ages 0..7 on lit random ticks
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import zalrano.partial.hook.Hooks;

public class BlockCrops extends BlockBush implements IGrowable {
	public static final PropertyInteger field_176488_a = PropertyInteger.func_177719_a("age", 0, 7);

	protected BlockCrops() {
		super();
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.25F, 1.0F);
	}

	@Override
	protected BlockState func_180661_e() {
		return new BlockState(this, new IProperty[] {field_176488_a});
	}

	@Override
	protected boolean func_149854_a(Block ground) {
		return ground == Blocks.field_150458_ak;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(field_176488_a, meta & 7);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return (Integer) state.func_177229_b(field_176488_a);
	}

	@Override
	public void updateTick(final World world, final BlockPos pos, final IBlockState state, final Random rand) {
		Hooks.run(this, "net.minecraft.block.BlockCrops", "updateTick", "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Ljava/util/Random;)V", () -> {
			this.checkAndDropBlock(world, pos, state);
			// This stops once checkAndDropBlock has replaced the crop. Vanilla's updateTick has no
			// such check and goes straight on to the light and growth test.
			if (world.func_180495_p(pos) != state) return null;
			if (world.func_175671_l(pos.func_177984_a()) >= 9) {
				int age = (Integer) state.func_177229_b(field_176488_a);
				if (age < 7) {
					float chance = func_180672_a(this, world, pos);
					if (rand.nextInt((int) (25.0F / chance) + 1) == 0) {
						world.func_180501_a(pos, state.func_177226_a(field_176488_a, age + 1), 2);
					}
				}
			}
			return null;
		}, world, pos, state, rand);
	}

	/** getGrowthChance: from the farmland around; halved among crowded crops */
	protected static float func_180672_a(Block block, World world, BlockPos pos) {
		float chance = 1.0F;
		BlockPos below = pos.func_177977_b();
		for (int dx = -1; dx <= 1; ++dx) {
			for (int dz = -1; dz <= 1; ++dz) {
				IBlockState ground = world.func_180495_p(below.func_177982_a(dx, 0, dz));
				float part = 0.0F;
				if (ground.func_177230_c() == Blocks.field_150458_ak) {
					part = (Integer) ground.func_177229_b(BlockFarmland.field_176531_a) > 0 ? 3.0F : 1.0F;
				}
				if (dx != 0 || dz != 0) part /= 4.0F;
				chance += part;
			}
		}
		boolean row = world.func_180495_p(pos.func_177976_e()).func_177230_c() == block || world.func_180495_p(pos.func_177974_f()).func_177230_c() == block;
		boolean column = world.func_180495_p(pos.func_177978_c()).func_177230_c() == block || world.func_180495_p(pos.func_177968_d()).func_177230_c() == block;
		if (row && column) {
			chance /= 2.0F;
		} else {
			for (int dx = -1; dx <= 1; dx += 2) {
				for (int dz = -1; dz <= 1; dz += 2) {
					if (world.func_180495_p(pos.func_177982_a(dx, 0, dz)).func_177230_c() == block) {
						return chance / 2.0F;
					}
				}
			}
		}
		return chance;
	}

	/** grow: bonemeal adds 2..5 stages, up to 7 */
	public void func_176487_g(World world, BlockPos pos, IBlockState state) {
		int age = (Integer) state.func_177229_b(field_176488_a) + 2 + world.field_73012_v.nextInt(4);
		if (age > 7) age = 7;
		world.func_180501_a(pos, state.func_177226_a(field_176488_a, age), 2);
	}

	/** grow (bonemeal) */
	@Override
	public void func_176474_b(final World world, final Random rand, final BlockPos pos, final IBlockState state) {
		Hooks.run(this, "net.minecraft.block.BlockCrops", "grow", "(Lnet/minecraft/world/World;Ljava/util/Random;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;)V", () -> {
			this.func_176487_g(world, pos, state);
			return null;
		}, world, rand, pos, state);
	}

	/** getSeed */
	protected Item func_149866_i() {
		// The seed and the produce are picked by registry path here, whereas in vanilla the carrot
		// and potato blocks override getSeed and getCrop instead.
		String name = this.registryPath();
		if ("carrots".equals(name)) return Items.field_151172_bF;
		if ("potatoes".equals(name)) return Items.field_151174_bG;
		return Items.field_151014_N;
	}

	/** getCrop */
	protected Item func_149865_P() {
		String name = this.registryPath();
		if ("carrots".equals(name)) return Items.field_151172_bF;
		if ("potatoes".equals(name)) return Items.field_151174_bG;
		return Items.field_151015_O;
	}

	/** getItemDropped: the produce once grown, the seed before */
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return (Integer) state.func_177229_b(field_176488_a) >= 7 ? this.func_149865_P() : this.func_149866_i();
	}

	private String registryPath() {
		ResourceLocation name = field_149771_c.func_177774_c(this);
		return name == null ? null : name.func_110623_a();
	}

	/** Forge's getDrops */
	public List<ItemStack> getDrops(final IBlockAccess world, final BlockPos pos, final IBlockState state, final int fortune) {
		return Hooks.run(this, "net.minecraft.block.BlockCrops", "getDrops", "(Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;I)Ljava/util/List;", () -> {
			List<ItemStack> drops = new ArrayList<ItemStack>();
			int age = (Integer) state.func_177229_b(field_176488_a);
			Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
			drops.add(new ItemStack(this.func_180660_a(state, rand, fortune), 1));
			if (age >= 7) {
				int seeds = 0;
				for (int i = 0; i < 3 + fortune; ++i) {
					if (rand.nextInt(15) <= age) ++seeds;
				}
				// All extra seeds go into one stack whose size is the number of successes. Forge's
				// BlockCrops.getDrops adds a separate one-seed stack for each success.
				if (seeds > 0) drops.add(new ItemStack(this.func_149866_i(), seeds));
			}
			return drops;
		}, world, pos, state, fortune);
	}
}
