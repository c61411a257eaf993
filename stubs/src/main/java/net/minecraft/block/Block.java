// Stand-in for Minecraft 1.8.9's net.minecraft.block.Block: a block type, its registry and its plain behaviour
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.RegistryNamespacedDefaultedByKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
	/** blockRegistry */
	public static final RegistryNamespacedDefaultedByKey<ResourceLocation, Block> field_149771_c = new RegistryNamespacedDefaultedByKey<ResourceLocation, Block>(new ResourceLocation("air"));

	/** slipperiness */
	public float field_149765_K = 0.6F;
	protected final Material field_149764_J;
	protected boolean field_149787_q = true;   // fullBlock
	protected int field_149786_r = 255;        // lightOpacity
	protected int field_149784_t = 0;          // lightValue
	protected boolean field_149789_z = false;  // needsRandomTick
	protected float field_149782_v = 0.0F;     // blockHardness
	protected double field_149759_B = 0.0D;    // bounds minX .. maxZ
	protected double field_149760_C = 0.0D;
	protected double field_149754_D = 0.0D;
	protected double field_149755_E = 1.0D;
	protected double field_149756_F = 1.0D;
	protected double field_149757_G = 1.0D;
	protected final BlockState field_176227_L;
	private IBlockState defaultBlockState;
	private String unlocalizedName;

	public Block(Material material) {
		this.field_149764_J = material;
		this.field_176227_L = this.func_180661_e();
		this.func_180632_j(this.field_176227_L.func_177621_b());
		this.field_149787_q = this.func_149662_c();
		this.field_149786_r = this.func_149662_c() ? 255 : 0;
	}

	// ---- registry ----

	/** getIdFromBlock */
	public static int func_149682_b(Block block) {
		return field_149771_c.func_148757_b(block);
	}

	/** getBlockById */
	public static Block func_149729_e(int id) {
		return field_149771_c.func_148754_a(id);
	}

	/** getStateId: block id in the low 12 bits, meta above */
	public static int func_176210_f(IBlockState state) {
		Block block = state.func_177230_c();
		return func_149682_b(block) + (block.func_176201_c(state) << 12);
	}

	/** getStateById */
	public static IBlockState func_176220_d(int id) {
		return func_149729_e(id & 4095).func_176203_a(id >> 12 & 15);
	}

	/** getBlockFromName: "minecraft:stone", "stone" or a numeric id; null if unknown */
	public static Block func_149684_b(String name) {
		ResourceLocation loc = new ResourceLocation(name);
		if (field_149771_c.func_148741_d(loc)) return field_149771_c.func_82594_a(loc);
		try {
			return field_149771_c.func_148754_a(Integer.parseInt(name));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** registerBlock */
	protected static void func_176215_a(int id, String name, Block block) {
		field_149771_c.func_177775_a(id, new ResourceLocation(name), block);
		// The registry name becomes the unlocalized name when none is set. Minecraft's
		// registerBlock does not touch the name, and its registerBlocks sets names such as
		// "stoneSlab" itself.
		if (block.unlocalizedName == null) block.func_149663_c(name);
	}

	private static boolean registered;

	/** registerBlocks: the vanilla blocks this stand-in knows */
	public static synchronized void func_149671_p() {
		// The flag turns later calls into no-ops. Minecraft's registerBlocks has no guard of its
		// own, and it registers every vanilla block, not only these ids.
		if (registered) return;
		registered = true;
		func_176215_a(0, "air", new BlockAir());
		// Stone, dirt, planks, sand, log and sandstone are plain one-state blocks here, so any
		// meta gives the same block; in Minecraft, stone with meta 1 is granite. Sand and gravel
		// also do not fall here as Minecraft's do.
		func_176215_a(1, "stone", new Block(Material.rock).func_149711_c(1.5F));
		func_176215_a(2, "grass", new BlockGrass());
		func_176215_a(3, "dirt", new Block(Material.ground).func_149711_c(0.5F));
		func_176215_a(4, "cobblestone", new Block(Material.rock).func_149711_c(2.0F));
		func_176215_a(5, "planks", new Block(Material.wood).func_149711_c(2.0F));
		func_176215_a(6, "sapling", new BlockSapling());
		func_176215_a(7, "bedrock", new Block(Material.rock).func_149711_c(-1.0F));
		func_176215_a(8, "flowing_water", new BlockDynamicLiquid(Material.water));
		func_176215_a(9, "water", new BlockStaticLiquid(Material.water));
		func_176215_a(10, "flowing_lava", new BlockDynamicLiquid(Material.lava).func_149715_a(1.0F));
		func_176215_a(11, "lava", new BlockStaticLiquid(Material.lava).func_149715_a(1.0F));
		func_176215_a(12, "sand", new Block(Material.sand).func_149711_c(0.5F));
		func_176215_a(13, "gravel", new Block(Material.sand).func_149711_c(0.6F));
		func_176215_a(17, "log", new Block(Material.wood).func_149711_c(2.0F));
		func_176215_a(18, "leaves", new BlockLeaves());
		func_176215_a(20, "glass", new BlockGlass(Material.glass, false));
		func_176215_a(24, "sandstone", new Block(Material.rock).func_149711_c(0.8F));
		func_176215_a(27, "golden_rail", new BlockRail());
		func_176215_a(31, "tallgrass", new BlockTallGrass());
		func_176215_a(32, "deadbush", new BlockDeadBush());
		func_176215_a(37, "yellow_flower", new BlockFlower());
		func_176215_a(38, "red_flower", new BlockFlower());
		func_176215_a(39, "brown_mushroom", new BlockMushroom().func_149715_a(0.125F));
		func_176215_a(40, "red_mushroom", new BlockMushroom());
		func_176215_a(44, "stone_slab", new BlockSlab(Material.rock));
		func_176215_a(50, "torch", new BlockTorch().func_149715_a(0.9375F));
		func_176215_a(51, "fire", new BlockFire());
		Block planks = func_149729_e(5);
		func_176215_a(53, "oak_stairs", new BlockStairs(planks.func_176223_P()));
		func_176215_a(59, "wheat", new BlockCrops());
		func_176215_a(60, "farmland", new BlockFarmland());
		func_176215_a(66, "rail", new BlockRail());
		func_176215_a(78, "snow_layer", new BlockSnow());
		func_176215_a(79, "ice", new BlockIce());
		func_176215_a(80, "snow", new BlockSnowBlock());
		func_176215_a(81, "cactus", new BlockCactus());
		func_176215_a(82, "clay", new Block(Material.clay).func_149711_c(0.6F));
		func_176215_a(83, "reeds", new BlockReed());
		func_176215_a(86, "pumpkin", new Block(Material.gourd).func_149711_c(1.0F));
		func_176215_a(87, "netherrack", new Block(Material.rock).func_149711_c(0.4F));
		func_176215_a(89, "glowstone", new Block(Material.glass).func_149715_a(1.0F).func_149711_c(0.3F));
		func_176215_a(95, "stained_glass", new BlockStainedGlass(Material.glass));
		func_176215_a(103, "melon_block", new Block(Material.gourd).func_149711_c(1.0F));
		func_176215_a(104, "pumpkin_stem", new BlockStem(func_149729_e(86)));
		func_176215_a(105, "melon_stem", new BlockStem(func_149729_e(103)));
		func_176215_a(110, "mycelium", new BlockMycelium());
		func_176215_a(121, "end_stone", new Block(Material.rock).func_149711_c(3.0F));
		func_176215_a(127, "cocoa", new BlockCocoa());
		func_176215_a(141, "carrots", new BlockCrops());
		func_176215_a(142, "potatoes", new BlockCrops());
		func_176215_a(161, "leaves2", new BlockLeaves());
		func_176215_a(174, "packed_ice", new BlockPackedIce());
	}

	// ---- states ----

	/** createBlockState: a block without properties has one state */
	protected BlockState func_180661_e() {
		return new BlockState(this, new IProperty[0]);
	}

	/** setDefaultState */
	protected final void func_180632_j(IBlockState state) {
		this.defaultBlockState = state;
	}

	/** getDefaultState */
	public final IBlockState func_176223_P() {
		return defaultBlockState;
	}

	/** getStateFromMeta */
	public IBlockState func_176203_a(int meta) {
		return func_176223_P();
	}

	/** getMetaFromState */
	public int func_176201_c(IBlockState state) {
		// Always 0 here. Minecraft throws IllegalArgumentException for a state that has properties
		// unless a subclass overrides this method.
		return 0;
	}

	// ---- properties of the block type ----

	/** getMaterial */
	public Material func_149688_o() {
		return field_149764_J;
	}

	/** isOpaqueCube */
	public boolean func_149662_c() {
		return true;
	}

	/** isFullBlock */
	public boolean func_149730_j() {
		return field_149787_q;
	}

	/** isCollidable */
	public boolean func_149703_v() {
		return true;
	}

	/** getTickRandomly */
	public boolean func_149653_t() {
		return field_149789_z;
	}

	/** setTickRandomly */
	protected Block func_149675_a(boolean ticks) {
		this.field_149789_z = ticks;
		return this;
	}

	/** getLightOpacity */
	public int func_149717_k() {
		return field_149786_r;
	}

	/** setLightOpacity */
	protected Block func_149713_g(int opacity) {
		this.field_149786_r = opacity;
		return this;
	}

	/** getLightValue */
	public int func_149750_m() {
		return field_149784_t;
	}

	/** setLightLevel (0..1) */
	protected Block func_149715_a(float level) {
		this.field_149784_t = (int) (15.0F * level);
		return this;
	}

	/** setHardness */
	protected Block func_149711_c(float hardness) {
		this.field_149782_v = hardness;
		return this;
	}

	/** getBlockHardness */
	public float func_176195_g(World world, BlockPos pos) {
		return field_149782_v;
	}

	/** setBlockBounds */
	protected final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
		this.field_149759_B = minX;
		this.field_149760_C = minY;
		this.field_149754_D = minZ;
		this.field_149755_E = maxX;
		this.field_149756_F = maxY;
		this.field_149757_G = maxZ;
	}

	/** setUnlocalizedName */
	public Block func_149663_c(String name) {
		this.unlocalizedName = name;
		return this;
	}

	/** isAssociatedBlock */
	public boolean func_149667_c(Block other) {
		return this == other;
	}

	/** tickRate */
	public int func_149738_a(World world) {
		return 10;
	}

	// ---- Forge additions ----

	public boolean isAir(IBlockAccess world, BlockPos pos) {
		return func_149688_o() == Material.field_151579_a;
	}

	public boolean isLeaves(IBlockAccess world, BlockPos pos) {
		return func_149688_o() == Material.leaves;
	}

	public boolean hasTileEntity(IBlockState state) {
		return false;
	}

	public TileEntity createTileEntity(World world, IBlockState state) {
		return null;
	}

	// ---- behaviour in a world ----

	/** isReplaceable */
	public boolean func_176200_f(World world, BlockPos pos) {
		return func_149688_o().func_76222_j();
	}

	/** canPlaceBlockAt */
	public boolean func_176196_c(World world, BlockPos pos) {
		return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
	}

	/** onBlockAdded */
	public void func_176213_c(World world, BlockPos pos, IBlockState state) {
	}

	/** breakBlock */
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
	}

	/** randomTick: by default the same as a scheduled tick */
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random random) {
		this.updateTick(world, pos, state, random);
	}

	public void updateTick(World world, BlockPos pos, IBlockState state, Random rand) {
	}

	public void onNeighborBlockChange(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
	}

	/** fillWithRain */
	public void func_176224_k(World world, BlockPos pos) {
	}

	/** dropBlockAsItem: items are not spawned by this stand-in */
	public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
	}

	/** The box other things collide with, or null for none. */
	public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, IBlockState state) {
		// A block whose material does not block movement gets no box here. Minecraft's base method
		// returns the box for every block and leaves null to overrides such as air or flowers.
		if (!func_149688_o().func_76230_c()) return null;
		return new AxisAlignedBB(pos.func_177958_n() + field_149759_B, pos.func_177956_o() + field_149760_C, pos.func_177952_p() + field_149754_D,
				pos.func_177958_n() + field_149755_E, pos.func_177956_o() + field_149756_F, pos.func_177952_p() + field_149757_G);
	}

	@Override
	public String toString() {
		return "Block{" + field_149771_c.func_177774_c(this) + "}";
	}
}
