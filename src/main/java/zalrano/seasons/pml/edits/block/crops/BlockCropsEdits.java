package zalrano.seasons.pml.edits.block.crops;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.Season;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.world.Seasons_WorldData;
import zalrano.seasons.world.crop.CropComponentBase;
import zalrano.seasons.world.crop.CropManagerBase;
import zalrano.seasons.world.crop.CropSettings;
import zalrano.seasons.world.crop.CropTypes.WheatCrops;
import zalrano.seasons.world.crop.SettingTag;
import zalrano.util.misc.RandomUtility;

/**
 * Seasonal wheat-like crops: growth speed per stage, bonemeal and produce drops, from the
 * WheatCrops section. Also holds the lookups that the other crop edit sets share.
 */
public class BlockCropsEdits extends Seasons_PMLEdits.EditRegisterBase {
	static final String updateTickDesc = "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Ljava/util/Random;)V";
	static final String bonemealDesc = "(Lnet/minecraft/world/World;Ljava/util/Random;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;)V";
	
	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new UpdateTick());
		hookreg.register(new Bonemeal());
		hookreg.register(new GetDrops());
	}
	
	/**
	 * The settings of a crop section for this crop, the world's current season and the biome at
	 * pos. Null means nothing changes: a client world, seasons off or unknown, or no entry for the
	 * crop.
	 */
	static <Crop> CropSettings getCropSettings(World world, BlockPos pos, CropManagerBase.SectionReference<Season, BiomeGenBase, Crop> reference, Crop crop){
		if(!SeasonsMod.CropEdits || world == null || world.field_72995_K)
			return null;
		Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.getWorldData().getSettings(world);
		if(wDat == null || wDat.NoSeason || !wDat.knownSeasons)
			return null;
		Season season = wDat.getCurrentSeason();
		if(season == null || !season.isActualSeason())
			return null;
		CropManagerBase crops = wDat.getCrops();
		if(crops == null)
			return null;
		CropManagerBase.CropSection<Season, BiomeGenBase, Crop> section = crops.getCropSection(reference);
		if(section == null)
			return null;
		return section.getSettings(crop, season, world.func_180494_b(pos));
	}
	
	static double getNumber(CropSettings settings, SettingTag<Number, Number> tag, double fallback){
		CropComponentBase<Number, Number> component = settings.getComponent(tag);
		if(component == null || component.getValue() == null)
			return fallback;
		return component.getValue().doubleValue();
	}
	/**
	 * One entry of a per-stage tag; stages past the end of the array keep the fallback.
	 */
	static double getNumber(CropSettings settings, SettingTag<Number[], Number> tag, int index, double fallback){
		CropComponentBase<Number[], Number> component = settings.getComponent(tag);
		if(component == null)
			return fallback;
		Number[] values = component.getValue();
		if(values == null || index < 0 || index >= values.length || values[index] == null)
			return fallback;
		return values[index].doubleValue();
	}
	/**
	 * A growing tick of a column plant (cactus, sugar cane): a chance below 1 lets only some ticks
	 * try. Below its height limit and with air above, the age counts up; at the growing age it goes
	 * back to 0 and true is returned, so the caller adds the block above.
	 */
	static boolean growColumn(World world, BlockPos pos, IBlockState state, PropertyInteger ageProperty, CropSettings settings, SettingTag<Number, Number> chance, SettingTag<Number, Number> height, SettingTag<Number, Number> growthAge, Random rand){
		if(!RandomUtility.randomSuccess(1, getNumber(settings, chance, 1), rand))
			return false;
		int maxHeight = (int)getNumber(settings, height, 3);
		int growAtAge = (int)getNumber(settings, growthAge, 15);
		if(!world.func_175623_d(pos.func_177984_a()))
			return false;
		int below = 1;
		while(world.func_180495_p(pos.func_177979_c(below)).func_177230_c() == state.func_177230_c())
			below++;
		if(below >= maxHeight)
			return false;
		int age = (Integer)state.func_177229_b(ageProperty);
		if(age >= growAtAge){
			world.func_180501_a(pos, state.func_177226_a(ageProperty, 0), 4);
			return true;
		}
		if(age < 15)
			world.func_180501_a(pos, state.func_177226_a(ageProperty, age + 1), 4);
		return false;
	}
	static boolean getBoolean(CropSettings settings, SettingTag<Boolean, Boolean> tag, boolean fallback){
		CropComponentBase<Boolean, Boolean> component = settings.getComponent(tag);
		if(component == null || component.getValue() == null)
			return fallback;
		return component.getValue();
	}
	static boolean getBoolean(CropSettings settings, SettingTag<Boolean[], Boolean> tag, int index, boolean fallback){
		CropComponentBase<Boolean[], Boolean> component = settings.getComponent(tag);
		if(component == null)
			return fallback;
		Boolean[] values = component.getValue();
		if(values == null || index < 0 || index >= values.length || values[index] == null)
			return fallback;
		return values[index];
	}
	
	/**
	 * Set while extra growth ticks run, so the growth hooks leave those ticks as the game has them.
	 */
	private static final ThreadLocal<Boolean> inExtraTicks = new ThreadLocal<Boolean>();
	static boolean isExtraTick(){
		return inExtraTicks.get() != null;
	}
	
	/**
	 * Runs the original tick with the plant's chance to grow multiplied by buff. Growth is any
	 * change the tick makes at the watched positions while the plant stays. Below 1, a growth is
	 * undone with chance 1 - buff, so 0 stops growth; above 1, the part above 1 runs as extra
	 * random ticks (a fraction as the chance of one more), so 2.5 gives two or three more tries.
	 */
	static Object tickWithGrowthBuff(HookListenerHelper hooks, World world, BlockPos pos, Block plant, BlockPos[] watched, double buff, Random rand) throws Throwable{
		IBlockState[] before = new IBlockState[watched.length];
		for(int i = 0; i < watched.length; i++)
			before[i] = world.func_180495_p(watched[i]);
		Object ret = hooks.callNext();
		// The tick removed the plant, which is no growth.
		if(world.func_180495_p(pos).func_177230_c() != plant)
			return ret;
		if(buff < 1){
			if(RandomUtility.randomSuccess(1, buff, rand))
				return ret;
			for(int i = 0; i < watched.length; i++){
				if(world.func_180495_p(watched[i]) != before[i])
					world.func_180501_a(watched[i], before[i], watched[i].equals(pos) ? 2 : 3);
			}
		}else if(buff > 1){
			int extra = CropComponentBase.convertToIntRandomly(buff - 1, rand);
			inExtraTicks.set(Boolean.TRUE);
			try{
				for(int i = 0; i < extra; i++){
					IBlockState now = world.func_180495_p(pos);
					if(now.func_177230_c() != plant)
						break;
					plant.func_180645_a(world, pos, now, rand);
				}
			}finally{
				inExtraTicks.remove();
			}
		}
		return ret;
	}
	
	/**
	 * Bonemeal on a plant whose stage is an integer property from 0 to maxAge. The game's own
	 * bonemeal growth runs only if usesBase; then, with the buff chance, buffCount more stages are
	 * added (a fraction as the chance of one more). Without canFinish the plant stops one stage
	 * short of maxAge.
	 */
	static void bonemealWithSettings(HookListenerHelper hooks, World world, BlockPos pos, Block plant, IProperty ageProperty, int maxAge, int age,
			boolean usesBase, double buffChance, double buffCount, boolean canFinish, Random rand) throws Throwable{
		if(usesBase)
			hooks.callNext();
		IBlockState now = world.func_180495_p(pos);
		if(now.func_177230_c() != plant)
			return;
		int grown = (Integer) now.func_177229_b(ageProperty);
		int newAge = grown;
		if(RandomUtility.randomSuccess(1, buffChance, rand))
			newAge += CropComponentBase.convertToIntRandomly(buffCount, rand);
		if(newAge > maxAge)
			newAge = maxAge;
		if(newAge >= maxAge && !canFinish)
			newAge = Math.max(age, maxAge - 1);
		if(newAge < 0)
			newAge = 0;
		if(newAge != grown)
			world.func_180501_a(pos, now.func_177226_a(ageProperty, newAge), 2);
	}
	
	/**
	 * The growth speed of the crop's current stage scales the original tick's chance to grow.
	 */
	public static class UpdateTick extends CallWrapper<Void>{
		public UpdateTick(){
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.block.BlockCrops")
					.setMethodName("updateTick")
					.setMethodDesc(updateTickDesc)
					.setTiming(WrapTiming.Mid)
					.create());
		}

		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			BlockCrops crop = (BlockCrops)hooks.getParam(0);
			World world = (World)hooks.getParam(1);
			BlockPos pos = (BlockPos)hooks.getParam(2);
			Random rand = (Random)hooks.getParam(4);
			if(isExtraTick())
				return hooks.callNext();
			IBlockState state = world.func_180495_p(pos);
			CropSettings settings = state.func_177230_c() == crop ? getCropSettings(world, pos, WheatCrops.typeName, crop) : null;
			if(settings == null)
				return hooks.callNext();
			int age = (Integer)state.func_177229_b(BlockCrops.field_176488_a);
			double buff = getNumber(settings, WheatCrops.CropGrowthBuff, age, 1);
			tickWithGrowthBuff(hooks, world, pos, crop, new BlockPos[]{pos}, buff, rand);
			return null;
		}
	}
	
	/**
	 * Bonemeal by the stage's UsesBonemealBase, BonemealBuffChance, BonemealBuffCount and
	 * BonemealCanFinishGrowth.
	 */
	public static class Bonemeal extends CallWrapper<Void>{
		public Bonemeal(){
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.block.BlockCrops")
					.setMethodName("grow")
					.setMethodDesc(bonemealDesc)
					.setTiming(WrapTiming.Mid)
					.create());
		}

		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			BlockCrops crop = (BlockCrops)hooks.getParam(0);
			World world = (World)hooks.getParam(1);
			Random rand = (Random)hooks.getParam(2);
			BlockPos pos = (BlockPos)hooks.getParam(3);
			IBlockState state = world.func_180495_p(pos);
			CropSettings settings = state.func_177230_c() == crop ? getCropSettings(world, pos, WheatCrops.typeName, crop) : null;
			if(settings == null)
				return hooks.callNext();
			int age = (Integer)state.func_177229_b(BlockCrops.field_176488_a);
			bonemealWithSettings(hooks, world, pos, crop, BlockCrops.field_176488_a, WheatCrops.NumberOfStages - 1, age,
					getBoolean(settings, WheatCrops.UsesBonemealBase, age, true),
					getNumber(settings, WheatCrops.BonemealBuffChance, age, 0.5),
					getNumber(settings, WheatCrops.BonemealBuffCount, age, 0),
					getBoolean(settings, WheatCrops.BonemealCanFinishGrowth, age, true), rand);
			return null;
		}
	}
	
	/**
	 * Drops by the broken stage's KeepBaseProduceDrop (without it the produce is taken out of the
	 * drops), BonusProduceDropChance and BonusProduceDropCount (that many more produce, a fraction
	 * as the chance of one more).
	 */
	public static class GetDrops extends CallWrapper<List<ItemStack>>{
		public GetDrops(){
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.block.BlockCrops")
					.setMethodName("getDrops")
					.setMethodDesc("(Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;I)Ljava/util/List;")
					.setTiming(WrapTiming.Mid)
					.create());
		}

		@Override
		protected List<ItemStack> call2(HookListenerHelper<List<ItemStack>> hooks) throws Throwable {
			BlockCrops crop = (BlockCrops)hooks.getParam(0);
			IBlockAccess blockAccess = (IBlockAccess)hooks.getParam(1);
			BlockPos pos = (BlockPos)hooks.getParam(2);
			IBlockState state = (IBlockState)hooks.getParam(3);
			int fortune = (Integer)hooks.getParam(4);
			List<ItemStack> drops = hooks.callNext();
			if(!(blockAccess instanceof World) || state.func_177230_c() != crop)
				return drops;
			World world = (World)blockAccess;
			CropSettings settings = getCropSettings(world, pos, WheatCrops.typeName, crop);
			if(settings == null)
				return drops;
			Random rand = world.field_73012_v;
			int age = (Integer)state.func_177229_b(BlockCrops.field_176488_a);
			// the produce is what the fully grown crop drops
			Item produce = crop.func_180660_a(state.func_177226_a(BlockCrops.field_176488_a, WheatCrops.NumberOfStages - 1), rand, fortune);
			List<ItemStack> ret = drops == null ? new ArrayList<ItemStack>() : new ArrayList<ItemStack>(drops);
			if(!getBoolean(settings, WheatCrops.KeepBaseProduceDrop, age, true)){
				for(Iterator<ItemStack> iter = ret.iterator(); iter.hasNext();){
					ItemStack each = iter.next();
					if(each != null && each.func_77973_b() == produce)
						iter.remove();
				}
			}
			if(produce != null && RandomUtility.randomSuccess(1, getNumber(settings, WheatCrops.BonusProduceDropChance, age, 0.5), rand)){
				int bonus = CropComponentBase.convertToIntRandomly(getNumber(settings, WheatCrops.BonusProduceDropCount, age, 0), rand);
				if(bonus > 0)
					ret.add(new ItemStack(produce, bonus));
			}
			return ret;
		}
	}
}
