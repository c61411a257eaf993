/*
 * Links the seasons system to the Terraqueous plant API. When that mod is loaded, formInteraction
 * copies its tree and plant type and event enums, registers a plant controller and adds a tree and
 * a plant section to the shared crop template. Each section maps every event to a setting tag and
 * gives each tag a default value of 1.0 before locking its base settings. The controller asks the
 * world's crop manager for the settings of the current season and biome and returns the number
 * under the event's tag as a chance multiplier, or 1 when seasons are off or no settings exist.
 */
package zalrano.seasons.modinteraction.terraqueous;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.util.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.fml.common.Optional;

import scala.actors.threadpool.Arrays;

import dallelin.terraqueous.api.plant.IPlantControl;
import dallelin.terraqueous.api.plant.PlantAPI;

import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.Season;
import zalrano.seasons.modinteraction.BaseInteraction;
import zalrano.seasons.world.Seasons_WorldData;
import zalrano.seasons.world.crop.CropComponentNumber;
import zalrano.seasons.world.crop.CropManagerBase;
import zalrano.seasons.world.crop.CropSettings;
import zalrano.seasons.world.crop.SettingTag;

public class TerraqueousInteraction extends BaseInteraction {
	public static final String terraqueousModId = "Terraqueous";
	
	/**
	 * FML's Optional.Method strips this override when Terraqueous is absent, so the inherited
	 * no-op runs and the enum arrays stay empty.
	 */
	@Override
	@Optional.Method(modid = terraqueousModId)
	protected void formInteraction() {
		// The arrays must be filled before the sections are built below, because their init
		// methods iterate treeEvents and plantEvents; in the other order the tag maps would come
		// out empty.
		treeTypes = PlantAPI.TreeType.values();
		treeEvents = PlantAPI.TreeEvent.values();
		plantTypes = PlantAPI.PlantType.values();
		plantEvents = PlantAPI.PlantEvent.values();
		
		PlantAPI.registerPlantController(new SeasonalPlantController());
		
		SeasonsMod.cropTemplate.addSection(new SeasonalTerraqueousTreeCropSettings(SeasonsMod.cropTemplate));
		SeasonsMod.cropTemplate.addSection(new SeasonalTerraqueousPlantCropSettings(SeasonsMod.cropTemplate));
	}
	
	/**
	 * These start empty and are replaced only when formInteraction runs.
	 */
	public static Enum[] treeTypes = new Enum[0];
	public static Enum[] treeEvents = new Enum[0];
	public static Enum[] plantTypes = new Enum[0];
	public static Enum[] plantEvents = new Enum[0];
	
	/**
	 * Looks up the tree section through its shared reference in this world's crop manager and asks
	 * it for this crop's settings in the current season and biome; callers treat null as no
	 * seasonal effect.
	 */
	protected static CropSettings getCropInfo_Tree(Enum<PlantAPI.TreeType> crop, Seasons_WorldData.WorldSettings wDat, BiomeGenBase biome) {
		Season season = wDat.getCurrentSeason();
		CropManagerBase manager = wDat.getCrops();
		return manager.getCropSection(SeasonalTerraqueousTreeCropSettings.sectionReference).getSettings(crop, season, biome);
	}
	protected static CropSettings getCropInfo_Plant(Enum<PlantAPI.PlantType> crop, Seasons_WorldData.WorldSettings wDat, BiomeGenBase biome) {
		Season season = wDat.getCurrentSeason();
		CropManagerBase manager = wDat.getCrops();
		return manager.getCropSection(SeasonalTerraqueousPlantCropSettings.sectionReference).getSettings(crop, season, biome);
	}
	
	@Optional.Interface(modid=TerraqueousInteraction.terraqueousModId, iface="dallelin.terraqueous.api.plant.IPlantControl")
	private class SeasonalPlantController implements IPlantControl {
		@Override
		@Optional.Method(modid = terraqueousModId)
		public double getChanceMuliplier(PlantAPI.TreeEvent event, PlantAPI.TreeType tree, IBlockAccess world, BlockPos pos) {
			// The access is cast to World, so a non-World IBlockAccess would throw
			// ClassCastException here.
			Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.getWorldData().getSettings((World) world);
			// Returns the neutral 1 before any biome lookup when the world has no seasons or they
			// are not yet known.
			if(wDat.NoSeason || !wDat.knownSeasons) return 1;
			BiomeGenBase biome = world.func_180494_b(pos);
			CropSettings cinfo = getCropInfo_Tree(tree,wDat,biome);
			if(cinfo==null) return 1;
			// The value is the configured number for this event's tag, defaulting to the 1.0 added
			// when the section was built.
			return cinfo.getComponent(SeasonalTerraqueousTreeCropSettings.getTag(event)).getValue().doubleValue();
		}
		
		@Override
		@Optional.Method(modid = terraqueousModId)
		public double getChanceMuliplier(PlantAPI.PlantEvent event, PlantAPI.PlantType plant, IBlockAccess world, BlockPos pos) {
			Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.getWorldData().getSettings((World) world);
			if(wDat.NoSeason || !wDat.knownSeasons) return 1;
			BiomeGenBase biome = world.func_180494_b(pos);
			CropSettings cinfo = getCropInfo_Plant(plant,wDat,biome);
			if(cinfo==null) return 1;
			return cinfo.getComponent(SeasonalTerraqueousPlantCropSettings.getTag(event)).getValue().doubleValue();
		}
		
		@Override
		@Optional.Method(modid = terraqueousModId)
		public double getValueMuliplier(PlantAPI.PlacementValue value, IBlockAccess world, BlockPos pos) {
			// Placement values are always left unscaled.
			return 1;
		}
	}
	
	private static class SeasonalTerraqueousTreeCropSettings extends CropManagerBase.DefaultCropSectionBase<Enum<PlantAPI.TreeType>> {
		/**
		 * This reference is the key that getCropInfo_Tree uses to find the section.
		 */
		public static final CropManagerBase.SectionReference<Season, BiomeGenBase, Enum<PlantAPI.TreeType>> sectionReference = new CropManagerBase.SectionReference<Season,BiomeGenBase, Enum<PlantAPI.TreeType>>("Terraquous/Trees");
		private static SeasonalTerraqueousTreeCropSettings instance;
		private static Map<Enum<PlantAPI.TreeEvent>, SettingTag<Number, Number>> treeEventMap;
		
		public static SettingTag<Number, Number> getTag(Enum<PlantAPI.TreeEvent> event) {
			return treeEventMap.get(event);
		}
		
		protected SeasonalTerraqueousTreeCropSettings(CropManagerBase cropManagerBase) {
			cropManagerBase.super(sectionReference);
			// A second construction throws, so each section can be added only once per run.
			if(instance!=null) throw new IllegalStateException();
			else instance = this;
			
			// Must run before the loop below, which reads treeEventMap.
			init();
			
			CropSettings settings = this.base;
			for(SettingTag<Number, Number> eachTag : treeEventMap.values()) {
				settings.addComponentToBase(eachTag, false, new CropComponentNumber(1.0));
			}
			settings.lock();
		}
		
		private void init() {
			// Keys come from the captured treeEvents, and each tag is named after the event
			// constant's toString.
			treeEventMap = new EnumMap(PlantAPI.TreeEvent.class);
			for(Enum<PlantAPI.TreeEvent> eachEvent : treeEvents) {
				treeEventMap.put(eachEvent, new SettingTag<Number, Number>(eachEvent.toString()));//TODO make sure that the tag is valid
			}
		}
		
		@Override
		protected Iterator<Enum<PlantAPI.TreeType>> getCrops() {
			// Iterates the captured tree types, which is nothing if formInteraction never ran.
			return Arrays.asList(treeTypes).iterator();
		}
		@Override
		protected String getSubfileForConfigurations(Enum<PlantAPI.TreeType> crop) {
			return crop.toString();//TODO add heat/frost
		}
	}
	
	/**
	 * Mirrors the tree section for plant types and plant events, under its own reference and its
	 * own single-instance guard.
	 */
	private static class SeasonalTerraqueousPlantCropSettings extends CropManagerBase.DefaultCropSectionBase<Enum<PlantAPI.PlantType>> {
		public static final CropManagerBase.SectionReference<Season, BiomeGenBase, Enum<PlantAPI.PlantType>> sectionReference = new CropManagerBase.SectionReference<Season,BiomeGenBase, Enum<PlantAPI.PlantType>>("Terraquous/Plants");
		private static SeasonalTerraqueousPlantCropSettings instance;
		private static Map<Enum<PlantAPI.PlantEvent>, SettingTag<Number, Number>> plantEventMap;
		
		public static SettingTag<Number, Number> getTag(Enum<PlantAPI.PlantEvent> event) {
			return plantEventMap.get(event);
		}
		
		protected SeasonalTerraqueousPlantCropSettings(CropManagerBase cropManagerBase) {
			cropManagerBase.super(sectionReference);
			if(instance!=null) throw new IllegalStateException();
			else instance = this;
			
			init();
			
			CropSettings settings = this.base;
			for(SettingTag<Number, Number> eachTag : plantEventMap.values()) {
				settings.addComponentToBase(eachTag, false, new CropComponentNumber(1.0));
			}
			settings.lock();
		}
		
		private void init() {
			plantEventMap = new EnumMap(PlantAPI.PlantEvent.class);
			for(Enum<PlantAPI.PlantEvent> eachEvent : plantEvents) {
				plantEventMap.put(eachEvent, new SettingTag<Number, Number>(eachEvent.toString()));
			}
		}
		
		@Override
		protected Iterator<Enum<PlantAPI.PlantType>> getCrops() {
			// Iterates the captured plant types, which is empty unless formInteraction filled
			// them.
			return Arrays.asList(plantTypes).iterator();
		}
		@Override
		protected String getSubfileForConfigurations(Enum<PlantAPI.PlantType> crop) {
			return crop.toString();//TODO add heat/frost
		}
	}
}
