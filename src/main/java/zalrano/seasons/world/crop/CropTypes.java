/*
 * Declares the crop setting sections that the seasons crop manager keeps configuration for, one
 * per kind of plant block, and registers eight of them with SeasonsMod.cropTemplate. Each section
 * is built through baseManager.super(...), so it belongs to the CropManagerBase instance passed
 * in. It then declares its SettingTags with default values on its base and, in most cases, locks
 * that base. A section finds its blocks by scanning the block registry once for one block class
 * and caching the result. It names each block's configuration subfile after the part of the
 * registry name that follows the colon. Wheat and stem sections also record their references in a
 * shared static list of sections that take a per-stage growth buff.
 */
package zalrano.seasons.world.crop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCactus;
import net.minecraft.block.BlockCocoa;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockMushroom;
import net.minecraft.block.BlockMycelium;
import net.minecraft.block.BlockReed;
import net.minecraft.block.BlockSapling;
import net.minecraft.block.BlockStem;
import net.minecraft.util.RegistrySimple;
import net.minecraft.world.biome.BiomeGenBase;

import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.Season;
import zalrano.seasons.world.crop.CropManagerBase.DefaultCropSectionBase;
import zalrano.seasons.world.crop.CropManagerBase.SectionReference;

/**
 * Only a container: the register entry point plus static nested section classes, with no instance
 * state of its own.
 */
public class CropTypes{
	/**
	 * Constructs one section per crop kind and adds it to the shared cropTemplate in this order.
	 * The wheat and stem constructors also append to the static list in
	 * UsesBlockCrop_getGrowthChance, so calling register twice would add those references again.
	 */
	public static void register(){
		SeasonsMod.cropTemplate.addSection(new WheatCrops(SeasonsMod.cropTemplate));
		SeasonsMod.cropTemplate.addSection(new StemCrops(SeasonsMod.cropTemplate));
		SeasonsMod.cropTemplate.addSection(new GrassCrops(SeasonsMod.cropTemplate));
		SeasonsMod.cropTemplate.addSection(new CactusCrops(SeasonsMod.cropTemplate));
		SeasonsMod.cropTemplate.addSection(new ReedCrops(SeasonsMod.cropTemplate));
		SeasonsMod.cropTemplate.addSection(new CocoaCrops(SeasonsMod.cropTemplate));
		SeasonsMod.cropTemplate.addSection(new SaplingCrops(SeasonsMod.cropTemplate));
		SeasonsMod.cropTemplate.addSection(new MushroomCrops(SeasonsMod.cropTemplate));
	}
	
	/**
	 * Base for sections whose blocks take a per-stage CropGrowthBuff. Besides the normal section
	 * setup, it records each constructed section's reference in a static list so those sections
	 * can be looked up as a group.
	 */
	public static abstract class UsesBlockCrop_getGrowthChance<Crop extends Block> extends DefaultCropSectionBase<Crop>{
		protected UsesBlockCrop_getGrowthChance(CropManagerBase baseManager, SectionReference<Season, BiomeGenBase, Crop> path){
			// Qualified superclass constructor call: DefaultCropSectionBase is an inner class of
			// CropManagerBase, so baseManager becomes the section's enclosing instance.
			baseManager.super(path);
			// The raw cast widens the Crop-typed reference to the list's Block element type. Only
			// the path is stored, not the section, and nothing stops the same path being added
			// once per construction.
			this.addSectionThatUsesBlockCrop_getGrowthChance((SectionReference)path);
		}
		
		/**
		 * Returns the live static list itself, not a copy, so callers see later additions and can
		 * also modify it.
		 */
		public static List<SectionReference<Season, BiomeGenBase, Block>> getAllSectionsThatUsesBlockCrop_getGrowthChance(){
			return usesBlockCrop_getGrowthChance;
		}
		
		/**
		 * Shared by WheatCrops and StemCrops, each of which registers it with one value per stage
		 * before produce.
		 */
		public static final SettingTag<Number[], Number> CropGrowthBuff=new SettingTag<Number[], Number>("CropGrowthBuff");
		private static void addSectionThatUsesBlockCrop_getGrowthChance(SectionReference<Season, BiomeGenBase, Block> path){
			usesBlockCrop_getGrowthChance.add(path);
		}
		
		/**
		 * Filled in during class initialization, which finishes before any subclass constructor
		 * can append to it, so the list is never null when it is used.
		 */
		private static List<SectionReference<Season, BiomeGenBase, Block>> usesBlockCrop_getGrowthChance=new ArrayList<SectionReference<Season, BiomeGenBase, Block>>();
	}
	
	/**
	 * Section for every BlockCrops in the registry, stored under "Crops/WheatCrops". Its settings
	 * cover the growth buff, bonemeal behaviour and produce drops.
	 */
	public static class WheatCrops extends UsesBlockCrop_getGrowthChance<net.minecraft.block.BlockCrops>{
		public static final SectionReference<Season, BiomeGenBase, BlockCrops> typeName=new SectionReference<Season, BiomeGenBase, BlockCrops>("Crops/WheatCrops");
		
		public static final int NumberOfStages=8;
		/**
		 * Leaves out the final produce stage, so CropGrowthBuff gets 7 entries while the bonemeal
		 * and drop settings get 8.
		 */
		public static final int NumberOfStages_excludingProduce=7;
		
		public static final SettingTag<Boolean[], Boolean> UsesBonemealBase=new SettingTag<Boolean[], Boolean>("UsesBonemealBase");//default true if not defined
		
		public static final SettingTag<Number[], Number> BonemealBuffChance=new SettingTag<Number[], Number>("BonemealBuffChance");
		public static final SettingTag<Number[], Number> BonemealBuffCount=new SettingTag<Number[], Number>("BonemealBuffCount");
		public static final SettingTag<Boolean[], Boolean> BonemealCanFinishGrowth=new SettingTag<Boolean[], Boolean>("BonemealCanFinishGrowth");//default true if not defined
		
		public static final SettingTag<Boolean[], Boolean> KeepBaseProduceDrop=new SettingTag<Boolean[], Boolean>("KeepBaseProduceDrop");//default true if not defined
		
		public static final SettingTag<Number[], Number> BonusProduceDropChance=new SettingTag<Number[], Number>("BonusProduceDropChance");
		public static final SettingTag<Number[], Number> BonusProduceDropCount=new SettingTag<Number[], Number>("BonusProduceDropCount");
		
		public WheatCrops(CropManagerBase baseManager){
			super(baseManager, typeName);
			// Every default is added before lock() at the end. CropGrowthBuff defaults to 1 for
			// each of the 7 stages that are not produce.
			this.base.addComponentToBase(CropGrowthBuff, false, new CropComponentNumber(1f).makeArrayed(NumberOfStages_excludingProduce));
			
			this.base.addComponentToBase(UsesBonemealBase, false, new CropComponentBoolean(true).makeArrayed(NumberOfStages));
			
			// The chance defaults to 0.5 and the count to 0 at each of the 8 stages.
			this.base.addComponentToBase(BonemealBuffChance, false, new CropComponentNumber(0.5f).makeArrayed(NumberOfStages));
			this.base.addComponentToBase(BonemealBuffCount, false, new CropComponentNumber(0).makeArrayed(NumberOfStages));
			this.base.addComponentToBase(BonemealCanFinishGrowth, false, new CropComponentBoolean(true).makeArrayed(NumberOfStages));
			
			this.base.addComponentToBase(KeepBaseProduceDrop, false, new CropComponentBoolean(true).makeArrayed(NumberOfStages));
			
			// Same per-stage defaults as the bonemeal buff: a chance of 0.5 and a count of 0.
			this.base.addComponentToBase(BonusProduceDropChance, false, new CropComponentNumber(0.5f).makeArrayed(NumberOfStages));
			this.base.addComponentToBase(BonusProduceDropCount, false, new CropComponentNumber(0).makeArrayed(NumberOfStages));
			
			// Locked only after the last default component has been added.
			this.base.lock();
		}
		
		/**
		 * Lazily built cache shared by every WheatCrops instance; it stays null until the first
		 * getProduceList call.
		 */
		private static List<BlockCrops> cropProduces=null;
		/**
		 * Walks each key from func_148742_b of the registry, looks it up with func_82594_a, and
		 * keeps entries that are BlockCrops or a subclass. The scan runs once, and later calls
		 * return the cached list, so blocks registered after the first call are never included.
		 */
		private static List<BlockCrops> getProduceList(){
			if(cropProduces==null){
				ArrayList<BlockCrops> blocks=new ArrayList<BlockCrops>();
				RegistrySimple reg=Block.field_149771_c;
				for(Object key : reg.func_148742_b()){
					Object entry = reg.func_82594_a(key);
					if(entry instanceof BlockCrops){
						BlockCrops cropblock = (BlockCrops) entry;
						blocks.add(cropblock);
					}
				}
				// Drops spare capacity, since the list is kept for as long as the class is loaded.
				blocks.trimToSize();
				cropProduces = blocks;
			}
			return cropProduces;
		}

		@Override
		protected Iterator<BlockCrops> getCrops(){
			return getProduceList().iterator();
		}

		@Override
		protected String getSubfileForConfigurations(BlockCrops block){
			String str = Block.field_149771_c.func_177774_c(block).toString();
			return str.substring(str.indexOf(':')+1);
		}
	}
	
	/**
	 * Same layout as WheatCrops, but for BlockStem blocks and without the produce-drop settings.
	 */
	public static class StemCrops extends UsesBlockCrop_getGrowthChance<net.minecraft.block.BlockStem>{
		public static final SectionReference<Season, BiomeGenBase, BlockStem> typeName=new SectionReference<Season, BiomeGenBase, BlockStem>("Crops/StemCrops");
		
		public static final int NumberOfStages=8;
		/**
		 * Equal to NumberOfStages here, so CropGrowthBuff has 8 entries, one more than for wheat.
		 */
		public static final int NumberOfStages_excludingProduce=8;
		
		public static final SettingTag<Boolean[], Boolean> UsesBonemealBase=new SettingTag<Boolean[], Boolean>("UsesBonemealBase");//default true if not defined
		
		public static final SettingTag<Number[], Number> BonemealBuffChance=new SettingTag<Number[], Number>("BonemealBuffChance");
		public static final SettingTag<Number[], Number> BonemealBuffCount=new SettingTag<Number[], Number>("BonemealBuffCount");
		public static final SettingTag<Boolean[], Boolean> BonemealCanFinishGrowth=new SettingTag<Boolean[], Boolean>("BonemealCanFinishGrowth");//default true if not defined
		
		public StemCrops(CropManagerBase baseManager){
			super(baseManager, typeName);
			// Defaults match the wheat section: a buff of 1, a bonemeal chance of 0.5, a count of
			// 0 and both booleans true.
			this.base.addComponentToBase(CropGrowthBuff, false, new CropComponentNumber(1f).makeArrayed(NumberOfStages_excludingProduce));
			
			this.base.addComponentToBase(UsesBonemealBase, false, new CropComponentBoolean(true).makeArrayed(NumberOfStages));
			
			this.base.addComponentToBase(BonemealBuffChance, false, new CropComponentNumber(0.5f).makeArrayed(NumberOfStages));
			this.base.addComponentToBase(BonemealBuffCount, false, new CropComponentNumber(0).makeArrayed(NumberOfStages));
			this.base.addComponentToBase(BonemealCanFinishGrowth, false, new CropComponentBoolean(true).makeArrayed(NumberOfStages));
			
			this.base.lock();
		}
		
		private static List<BlockStem> cropProduces=null;
		/**
		 * Same one-time registry scan as in WheatCrops, keeping BlockStem entries in a cache
		 * separate from the wheat one.
		 */
		private static List<BlockStem> getProduceList(){
			if(cropProduces==null){
				ArrayList<BlockStem> blocks=new ArrayList<BlockStem>();
				RegistrySimple reg=Block.field_149771_c;
				for(Object key : reg.func_148742_b()){
					Object entry = reg.func_82594_a(key);
					if(entry instanceof BlockStem){
						BlockStem cropblock = (BlockStem) entry;
						blocks.add(cropblock);
					}
				}
				blocks.trimToSize();
				cropProduces = blocks;
			}
			return cropProduces;
		}

		@Override
		protected Iterator<BlockStem> getCrops(){
			return getProduceList().iterator();
		}

		@Override
		protected String getSubfileForConfigurations(BlockStem block){
			// Same colon-stripping rule as the other block sections.
			String str = Block.field_149771_c.func_177774_c(block).toString();
			return str.substring(str.indexOf(':')+1);
		}
	}
	
	/**
	 * Covers both BlockGrass and BlockMycelium under "Crops/Grasses". Its tags take a single
	 * value, not a per-stage array, and it extends DefaultCropSectionBase directly, so it is not
	 * in the growth-buff list.
	 */
	public static class GrassCrops extends DefaultCropSectionBase<Block>{
		public static final SectionReference<Season, BiomeGenBase, Block> typeName=new SectionReference<Season, BiomeGenBase, Block>("Crops/Grasses");
		
		public static final SettingTag<Number, Number> ReturnToDirtUnderLightLevelAboveBlock=new SettingTag<Number, Number>("ReturnToDirtUnderLightLevelAboveBlock");
		public static final SettingTag<Number, Number> SpreadAtLightLevelAboveBlock=new SettingTag<Number, Number>("SpreadAtLightLevelAboveBlock");
		public static final SettingTag<Number, Number> SpreadAttemptCount=new SettingTag<Number, Number>("SpreadAttemptCount");
		public static final SettingTag<Number, Number> SpreadStopsAfterSuccesses=new SettingTag<Number, Number>("SpreadStopsAfterSuccesses");
		public static final SettingTag<Boolean, Boolean> SpreadAttemptsRestartAtCenter=new SettingTag<Boolean, Boolean>("SpreadAttemptsRestartAtCenter");
		public static final SettingTag<Number, Number> SpreadAttemptXRange=new SettingTag<Number, Number>("SpreadAttemptXRange");
		public static final SettingTag<Number, Number> SpreadAttemptYRange=new SettingTag<Number, Number>("SpreadAttemptYRange");
		public static final SettingTag<Number, Number> SpreadAttemptZRange=new SettingTag<Number, Number>("SpreadAttemptZRange");
		
		public GrassCrops(CropManagerBase baseManager){
			// Bound to baseManager as its enclosing instance, the same way as the other sections.
			baseManager.super(typeName);
			// Single-value defaults: light levels 4 and 9, then 4 spread attempts and spread
			// ranges of 1, 2 and 1 on x, y and z.
			this.base.addComponentToBase(ReturnToDirtUnderLightLevelAboveBlock, false, new CropComponentNumber(4));
			this.base.addComponentToBase(SpreadAtLightLevelAboveBlock, false, new CropComponentNumber(9));
			this.base.addComponentToBase(SpreadAttemptCount, false, new CropComponentNumber(4));
			this.base.addComponentToBase(SpreadStopsAfterSuccesses, false, new CropComponentNumber(-1));
			this.base.addComponentToBase(SpreadAttemptsRestartAtCenter, false, new CropComponentBoolean(true));
			this.base.addComponentToBase(SpreadAttemptXRange, false, new CropComponentNumber(1));
			this.base.addComponentToBase(SpreadAttemptYRange, false, new CropComponentNumber(2));
			this.base.addComponentToBase(SpreadAttemptZRange, false, new CropComponentNumber(1));
		}
		
		private static List<Block> cropProduces=null;
		/**
		 * Keeps an entry if it is a BlockGrass or a BlockMycelium, so both kinds share this one
		 * list and the same settings.
		 */
		private static List<Block> getProduceList(){
			if(cropProduces==null){
				ArrayList<Block> blocks=new ArrayList<Block>();
				RegistrySimple reg=Block.field_149771_c;
				for(Object key : reg.func_148742_b()){
					Object entry = reg.func_82594_a(key);
					if(entry instanceof Block && (entry instanceof BlockGrass || entry instanceof BlockMycelium))
						blocks.add((Block) entry);
				}
				blocks.trimToSize();
				cropProduces = blocks;
			}
			return cropProduces;
		}

		@Override
		protected Iterator<Block> getCrops(){
			return getProduceList().iterator();
		}

		@Override
		protected String getSubfileForConfigurations(Block block){
			// Each grass or mycelium block gets its own subfile named after its registry path.
			String str = Block.field_149771_c.func_177774_c(block).toString();
			return str.substring(str.indexOf(':')+1);
		}
	}
	
	/**
	 * Section for BlockCactus blocks, with three single-value settings.
	 */
	public static class CactusCrops extends DefaultCropSectionBase<BlockCactus>{
		public static final SectionReference<Season, BiomeGenBase, BlockCactus> typeName=new SectionReference<Season, BiomeGenBase, BlockCactus>("Crops/CactusCrops");
		
		public static final SettingTag<Number, Number> CactusGrowthHeight=new SettingTag<Number, Number>("CactusGrowthHeight");
		public static final SettingTag<Number, Number> CactusGrowthAtMetadata=new SettingTag<Number, Number>("CactusGrowthAtMetadata");
		public static final SettingTag<Number, Number> CactusReducedGrowthAttemptChance=new SettingTag<Number, Number>("CactusReducedGrowthAttemptChance");
		
		public CactusCrops(CropManagerBase baseManager){
			baseManager.super(typeName);
			// Defaults are a height of 3, a metadata value of 15 and a reduced-attempt chance of
			// 1.0; the base is locked right after.
			this.base.addComponentToBase(CactusGrowthHeight, false, new CropComponentNumber(3));
			this.base.addComponentToBase(CactusGrowthAtMetadata, false, new CropComponentNumber(15));
			this.base.addComponentToBase(CactusReducedGrowthAttemptChance, false, new CropComponentNumber(1.0));
			
			this.base.lock();
		}
		
		private static List<BlockCactus> cropProduces=null;
		/**
		 * One-time registry scan keeping BlockCactus entries in this class's own static cache.
		 */
		private static List<BlockCactus> getProduceList(){
			if(cropProduces==null){
				ArrayList<BlockCactus> blocks=new ArrayList<BlockCactus>();
				RegistrySimple reg=Block.field_149771_c;
				for(Object key : reg.func_148742_b()){
					Object entry = reg.func_82594_a(key);
					if(entry instanceof BlockCactus){
						BlockCactus cropblock = (BlockCactus) entry;
						blocks.add(cropblock);
					}
				}
				blocks.trimToSize();
				cropProduces = blocks;
			}
			return cropProduces;
		}

		@Override
		protected Iterator<BlockCactus> getCrops(){
			return getProduceList().iterator();
		}

		@Override
		protected String getSubfileForConfigurations(BlockCactus block){
			String str = Block.field_149771_c.func_177774_c(block).toString();
			return str.substring(str.indexOf(':')+1);
		}
	}
	
	/**
	 * Mirrors CactusCrops for BlockReed blocks, with the same defaults under Reed-prefixed tag
	 * names.
	 */
	public static class ReedCrops extends DefaultCropSectionBase<BlockReed>{
		public static final SectionReference<Season, BiomeGenBase, BlockReed> typeName=new SectionReference<Season, BiomeGenBase, BlockReed>("Crops/ReedCrops");
		
		public static final SettingTag<Number, Number> ReedGrowthHeight=new SettingTag<Number, Number>("ReedGrowthHeight");
		public static final SettingTag<Number, Number> ReedGrowthAtMetadata=new SettingTag<Number, Number>("ReedGrowthAtMetadata");
		public static final SettingTag<Number, Number> ReedReducedGrowthAttemptChance=new SettingTag<Number, Number>("ReedReducedGrowthAttemptChance");
		
		public ReedCrops(CropManagerBase baseManager){
			baseManager.super(typeName);
			this.base.addComponentToBase(ReedGrowthHeight, false, new CropComponentNumber(3));
			this.base.addComponentToBase(ReedGrowthAtMetadata, false, new CropComponentNumber(15));
			this.base.addComponentToBase(ReedReducedGrowthAttemptChance, false, new CropComponentNumber(1.0));
			
			this.base.lock();
		}
		
		private static List<BlockReed> cropProduces=null;
		/**
		 * One-time registry scan keeping BlockReed entries; the result is cached for later calls.
		 */
		private static List<BlockReed> getProduceList(){
			if(cropProduces==null){
				ArrayList<BlockReed> blocks=new ArrayList<BlockReed>();
				RegistrySimple reg=Block.field_149771_c;
				for(Object key : reg.func_148742_b()){
					Object entry = reg.func_82594_a(key);
					if(entry instanceof BlockReed){
						BlockReed cropblock = (BlockReed) entry;
						blocks.add(cropblock);
					}
				}
				blocks.trimToSize();
				cropProduces = blocks;
			}
			return cropProduces;
		}

		@Override
		protected Iterator<BlockReed> getCrops(){
			return getProduceList().iterator();
		}

		@Override
		protected String getSubfileForConfigurations(BlockReed block){
			String str = Block.field_149771_c.func_177774_c(block).toString();
			return str.substring(str.indexOf(':')+1);
		}
	}
	
	/**
	 * Section for BlockCocoa blocks, with one growth-chance value per stage.
	 */
	public static class CocoaCrops extends DefaultCropSectionBase<BlockCocoa>{
		public static final SectionReference<Season, BiomeGenBase, BlockCocoa> typeName=new SectionReference<Season, BiomeGenBase, BlockCocoa>("Crops/CocoaCrops");
		
		/**
		 * Sets the length of the CocoaGrowthChance array: 2 entries, each defaulting to 0.2.
		 */
		public static final int CocoaGrowthStageCount = 2;
		
		public static final SettingTag<Number[], Number> CocoaGrowthChance=new SettingTag<Number[], Number>("CocoaGrowthChance");
		
		public CocoaCrops(CropManagerBase baseManager){
			baseManager.super(typeName);
			this.base.addComponentToBase(CocoaGrowthChance, false, new CropComponentNumber(0.2).makeArrayed(CocoaGrowthStageCount));
			
			this.base.lock();
		}
		
		private static List<BlockCocoa> cropProduces=null;
		/**
		 * One-time registry scan keeping BlockCocoa entries.
		 */
		private static List<BlockCocoa> getProduceList(){
			if(cropProduces==null){
				ArrayList<BlockCocoa> blocks=new ArrayList<BlockCocoa>();
				RegistrySimple reg=Block.field_149771_c;
				for(Object key : reg.func_148742_b()){
					Object entry = reg.func_82594_a(key);
					if(entry instanceof BlockCocoa){
						BlockCocoa cropblock = (BlockCocoa) entry;
						blocks.add(cropblock);
					}
				}
				blocks.trimToSize();
				cropProduces = blocks;
			}
			return cropProduces;
		}

		@Override
		protected Iterator<BlockCocoa> getCrops(){
			return getProduceList().iterator();
		}

		@Override
		protected String getSubfileForConfigurations(BlockCocoa block){
			String str = Block.field_149771_c.func_177774_c(block).toString();
			return str.substring(str.indexOf(':')+1);
		}
	}
	
	/**
	 * Section for BlockSapling blocks, with a two-level array of growth chances.
	 */
	public static class SaplingCrops extends DefaultCropSectionBase<BlockSapling>{
		public static final SectionReference<Season, BiomeGenBase, BlockSapling> typeName=new SectionReference<Season, BiomeGenBase, BlockSapling>("Crops/Saplings");
		
		/**
		 * The two sizes used to shape SaplingGrowthChance, 2 for the inner level and 8 for the
		 * outer.
		 */
		public static final int SaplingMetadataSplit = 2;
		public static final int SaplingMetadataDistinguish = 8;
		
		/**
		 * A whole value is a Number[][] and one entry is a Number[]. The default is arrayed first
		 * by SaplingMetadataSplit and then by SaplingMetadataDistinguish, which gives this
		 * two-level shape.
		 */
		public static final SettingTag<Number[][], Number[]> SaplingGrowthChance=new SettingTag<Number[][], Number[]>("SaplingGrowthChance");
		
		public SaplingCrops(CropManagerBase baseManager){
			baseManager.super(typeName);
			//one in seven chance per stage
			this.base.addComponentToBase(SaplingGrowthChance, false, new CropComponentNumber(0.14285714285714285).makeArrayed(SaplingMetadataSplit).makeArrayed(SaplingMetadataDistinguish));
			
			// Locked after its single component has been added.
			this.base.lock();
		}
		
		private static List<BlockSapling> cropProduces=null;
		/**
		 * One-time registry scan keeping BlockSapling entries.
		 */
		private static List<BlockSapling> getProduceList(){
			if(cropProduces==null){
				ArrayList<BlockSapling> blocks=new ArrayList<BlockSapling>();
				RegistrySimple reg=Block.field_149771_c;
				for(Object key : reg.func_148742_b()){
					Object entry = reg.func_82594_a(key);
					if(entry instanceof BlockSapling){
						BlockSapling cropblock = (BlockSapling) entry;
						blocks.add(cropblock);
					}
				}
				blocks.trimToSize();
				cropProduces = blocks;
			}
			return cropProduces;
		}

		@Override
		protected Iterator<BlockSapling> getCrops(){
			return getProduceList().iterator();
		}

		@Override
		protected String getSubfileForConfigurations(BlockSapling block){
			String str = Block.field_149771_c.func_177774_c(block).toString();
			return str.substring(str.indexOf(':')+1);
		}
	}
	
	/**
	 * Section for BlockMushroom blocks, with single-value settings for how they attempt to grow
	 * and spread.
	 */
	public static class MushroomCrops extends DefaultCropSectionBase<BlockMushroom>{
		public static final SectionReference<Season, BiomeGenBase, BlockMushroom> typeName=new SectionReference<Season, BiomeGenBase, BlockMushroom>("Crops/MushroomCrops");
		
		public static final SettingTag<Number, Number>
			GrowthAttemptChance=new SettingTag<Number, Number>("GrowthAttemptChance"),
			StopSpreadingWithThisManyNearby=new SettingTag<Number, Number>("StopSpreadingWithThisManyNearby"),
			LocalSearchRangeX=new SettingTag<Number, Number>("LocalSearchRangeX"),
			LocalSearchRangeY=new SettingTag<Number, Number>("LocalSearchRangeY"),
			LocalSearchRangeZ=new SettingTag<Number, Number>("LocalSearchRangeZ"),
			SpreadRangeX=new SettingTag<Number, Number>("SpreadRangeX"),
			SpreadRangeY=new SettingTag<Number, Number>("SpreadRangeY"),
			SpreadRangeZ=new SettingTag<Number, Number>("SpreadRangeZ");
		public static final SettingTag<Boolean, Boolean>
			SpreadCentralX=new SettingTag<Boolean, Boolean>("SpreadCentralX"),
			SpreadCentralY=new SettingTag<Boolean, Boolean>("SpreadCentralY"),
			SpreadCentralZ=new SettingTag<Boolean, Boolean>("SpreadCentralZ");
		public static final SettingTag<Number, Number>
			AttemptedPlacementJumps=new SettingTag<Number, Number>("AttemptedPlacementJumps"),
			StopSpreadAfterSuccessfulJumps=new SettingTag<Number, Number>("StopSpreadAfterSuccessfulJumps");
		public static final SettingTag<Boolean, Boolean>
			OneMoreJumpOnSuccessLimit=new SettingTag<Boolean, Boolean>("OneMoreJumpOnSuccessLimit");
		
		public MushroomCrops(CropManagerBase baseManager){
			baseManager.super(typeName);
			// Defaults are a 0.04 growth-attempt chance, a limit of 5 nearby, a local search range
			// of 4, 1 and 4, and a spread range of 1 on each axis.
			this.base.addComponentToBase(GrowthAttemptChance, false, new CropComponentNumber(0.04));
			this.base.addComponentToBase(StopSpreadingWithThisManyNearby, false, new CropComponentNumber(5));
			this.base.addComponentToBase(LocalSearchRangeX, false, new CropComponentNumber(4));
			this.base.addComponentToBase(LocalSearchRangeY, false, new CropComponentNumber(1));
			this.base.addComponentToBase(LocalSearchRangeZ, false, new CropComponentNumber(4));
			this.base.addComponentToBase(SpreadRangeX, false, new CropComponentNumber(1));
			this.base.addComponentToBase(SpreadRangeY, false, new CropComponentNumber(1));
			this.base.addComponentToBase(SpreadRangeZ, false, new CropComponentNumber(1));
			// Central spreading defaults to on for y only. After this come 4 placement jumps and
			// the extra jump on reaching the success limit enabled.
			this.base.addComponentToBase(SpreadCentralX, false, new CropComponentBoolean(false));
			this.base.addComponentToBase(SpreadCentralY, false, new CropComponentBoolean(true));
			this.base.addComponentToBase(SpreadCentralZ, false, new CropComponentBoolean(false));
			this.base.addComponentToBase(AttemptedPlacementJumps, false, new CropComponentNumber(4));
			this.base.addComponentToBase(StopSpreadAfterSuccessfulJumps, false, new CropComponentNumber(-1));
			this.base.addComponentToBase(OneMoreJumpOnSuccessLimit, false, new CropComponentBoolean(true));
			
			this.base.lock();
		}
		
		private static List<BlockMushroom> cropProduces=null;
		/**
		 * One-time registry scan keeping BlockMushroom entries.
		 */
		private static List<BlockMushroom> getProduceList(){
			if(cropProduces==null){
				ArrayList<BlockMushroom> blocks=new ArrayList<BlockMushroom>();
				RegistrySimple reg=Block.field_149771_c;
				for(Object key : reg.func_148742_b()){
					Object entry = reg.func_82594_a(key);
					if(entry instanceof BlockMushroom){
						BlockMushroom cropblock = (BlockMushroom) entry;
						blocks.add(cropblock);
					}
				}
				blocks.trimToSize();
				cropProduces = blocks;
			}
			return cropProduces;
		}

		@Override
		protected Iterator<BlockMushroom> getCrops(){
			return getProduceList().iterator();
		}

		@Override
		protected String getSubfileForConfigurations(BlockMushroom block){
			// Same colon-stripping rule: the subfile name is the registry name after its first
			// colon.
			String str = Block.field_149771_c.func_177774_c(block).toString();
			return str.substring(str.indexOf(':')+1);
		}
	}
	
	/**
	 * Section keyed by the fixed string "farmland" rather than by registry blocks. It adds no
	 * components, and its protected constructor can only be reached from this package or a
	 * subclass.
	 */
	public static class FarmlandSettings extends DefaultCropSectionBase<String>{
		public static final SectionReference<Season, BiomeGenBase, String> typeName=new SectionReference<Season, BiomeGenBase, String>("Crops/Farmland");
		
		protected FarmlandSettings(CropManagerBase baseManager){
			baseManager.super(typeName);
		}
		
		/**
		 * Immutable one-element list, so getCrops always yields exactly "farmland". Unlike the
		 * static caches of the block sections, it is an instance field.
		 */
		private List<String> cropList=Collections.singletonList("farmland");
		
		@Override
		protected Iterator<String> getCrops(){
			return cropList.iterator();
		}

		@Override
		protected String getSubfileForConfigurations(String str){
			return str;
		}
	}
}
