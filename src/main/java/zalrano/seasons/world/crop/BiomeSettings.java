/*
 * Defines a crop-configuration section keyed by biome and season. Each biome and season pair holds
 * one numeric temperature setting. The constructor builds the base settings and locks them, and
 * register adds an instance to SeasonsMod.cropTemplate. getBiomes walks the biome array, follows
 * inherited-biome chains by reflection, and fills the static biomeRedirects map, so getSettings
 * only resolves a biome after getBiomes has run. alterationOpportunity writes each default
 * temperature as a per-season multiple of the biome's field_76750_F.
 */
package zalrano.seasons.world.crop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import net.minecraft.world.biome.BiomeGenBase;

import zalrano.partial.launch.PMLMain;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.Season;

public class BiomeSettings extends CropManagerBase.CropSection<BiomeGenBase, Season, Void>{
    public static void register(){
        SeasonsMod.cropTemplate.addSection(new BiomeSettings(SeasonsMod.cropTemplate));
    }
    public static final class Seasons_UnknownBiomeException extends RuntimeException{
        public Seasons_UnknownBiomeException(BiomeGenBase biome){
            // The message joins the biome's field_76791_y, then its field_76756_M after "ID=",
            // then its toString, separated by commas.
            super(biome.field_76791_y+", ID="+biome.field_76756_M+", "+biome.toString());
        }
    }
    public static final CropManagerBase.SectionReference<BiomeGenBase, Season, Void> sectionReference = new CropManagerBase.SectionReference("BiomeSettings");
    public static final SettingTag<Number, Number> temperature = new SettingTag("temperature");
    private BiomeSettings(CropManagerBase manager){
        // Qualified super call: CropSection is an inner class of CropManagerBase, so the passed
        // manager becomes the enclosing instance of this section.
        manager.super(sectionReference);
        CropSettings settings = this.base;
        // Temperature starts at 0.0 in the base settings, and alterationOpportunity replaces it
        // per biome and season. The component is added before lock() is called.
        settings.addComponentToBase(temperature, true, new CropComponentNumber(0.0));
        settings.lock();
    }
    @Override
    public CropSettings getSettings(Void crop, BiomeGenBase first, Season second){
        if(first==null)return null;
        try{
            // A biome seen by getBiomes maps to the end of its inheritance chain; for example, a
            // biome inheriting from B maps to B.
            BiomeGenBase redirected = biomeRedirects.get(first);
            if(redirected==null){
                // For an unmapped biome, falls back to the entry in the biome array at this
                // biome's field_76756_M.
                BiomeGenBase expected = BiomeGenBase.func_150565_n()[first.field_76756_M];
                if(expected==null)return null;//only should happen if the biome for that ID was removed?
                if(first.equals(expected))return null;//this is a biome that the "getBiomes" function didn't pick up on.
                // A different object with an equal field_76791_y borrows the redirect of the biome
                // in that slot; otherwise redirected stays null for the lookup below.
                if(expected.field_76791_y.equals(first.field_76791_y)){
                    redirected = biomeRedirects.get(expected);
                }
            }
            // Any exception from this nested lookup, or from the array index above, is swallowed
            // and gives null.
            return section.get(crop).get(redirected).get(second);
        }catch(Throwable t){}
        return null;
    }
    @Override
    protected Iterator<Void> getCrops(){
        return null;
    }
    @Override
    protected String getSubfileForConfigurations(Void crop){
        return "settings";
    }
    
    private static HashMap<BiomeGenBase,BiomeGenBase> biomeRedirects = new HashMap();
    private static ArrayList<BiomeGenBase> biomes = null;
    /**
     * Built once and cached. The local list shadows the static field, and the field is set only
     * after the whole list is built. Every biome in a trace, the starting one included, maps to
     * the trace's final biome. Two biomes that resolve to the same target list that target once.
     */
    public static Iterator<BiomeGenBase> getBiomes(){
        if(biomes==null){
            ArrayList<BiomeGenBase> biomes = new ArrayList();
            for(BiomeGenBase each : BiomeGenBase.func_150565_n()){
                if(each!=null){
                    ArrayList<BiomeGenBase> trace = new ArrayList();
                    BiomeGenBase redirect = processBiome(each, trace);
                    if(!biomes.contains(redirect))
                        biomes.add(redirect);
                    for(BiomeGenBase eachInTrace : trace)
                        biomeRedirects.put(eachInTrace,redirect);
                }
            }
            biomes.trimToSize();
            BiomeSettings.biomes = biomes;
        }
        return biomes.iterator();
    }
    private static BiomeGenBase processBiome(BiomeGenBase biome, ArrayList<BiomeGenBase> tracing){
        // The biome is recorded before its parent is followed, so the trace runs from the starting
        // biome to the last one reached.
        tracing.add(biome);
        Class BOPInheritedBiomeClass;
        try{
            // The class is looked up by name on every call. A failed lookup leaves it null, and
            // the biome comes back unchanged.
            BOPInheritedBiomeClass = PMLMain.reflectHelper.getClass("biomesoplenty.api.biome.BOPInheritedBiome", CropManagerBase.class.getClassLoader());
        }catch(Throwable t){//if this mod isn't being used, the above won't find it.
            BOPInheritedBiomeClass = null;
        }
        if(BOPInheritedBiomeClass!=null && BOPInheritedBiomeClass.isAssignableFrom(biome.getClass())){
            try{
                // Reads the inheritedBiome field reflectively and recurses on it. A null field or
                // a failed read ends the chain at the current biome. For example, A inheriting
                // from B, where B has no parent, gives trace [A, B] and returns B.
                BiomeGenBase inheritedBiome = (BiomeGenBase)PMLMain.reflectHelper.getFieldValue_instance("biomesoplenty.api.biome.BOPInheritedBiome", "inheritedBiome", biome);
                if(inheritedBiome==null)
                    return biome;
                return processBiome(inheritedBiome, tracing);
            }catch(Throwable ex){}
            return biome;
        }
        return biome;
    }
    @Override
    protected Iterator<BiomeGenBase> getFirsts(){
        return getBiomes();
    }
    @Override
    protected String getStringNameForSaves_First(BiomeGenBase biome){
        return CropManagerBase.getStringNameForSaves_Biome(biome);
    }
    @Override
    protected Iterator<Season> getSeconds(){
        return CropManagerBase.getSeasons();
    }
    @Override
    protected String getStringNameForSaves_Second(Season season){
        return CropManagerBase.getStringNameForSaves_Season(season);
    }
    @Override
    protected boolean needsAlterationOpportunity(){
        return true;
    }
    @Override
    protected void alterationOpportunity(Void crop, BiomeGenBase first, Season second, CropSettings settings, boolean isClientOnly){
        // Replaces the 0.0 base default with the seasonal default for this biome and season.
        settings.getComponent(temperature).setValue(getDefaultSeasonalTemperature(first,second));
    }
    
    public static final float getDefaultSeasonalTemperature(BiomeGenBase biome, Season season){
        // Scales field_76750_F by a fixed factor per season. With 0.8, Summer gives 1.101*0.8 =
        // 0.8808 and Winter gives 0.187*0.8 = 0.1496. Any other season throws.
        float normal = biome.field_76750_F;
        switch(season){
            case Spring: return .751f*normal;
            case Summer: return 1.101f*normal;
            case Autumn: return .726f*normal;
            case Winter: return .187f*normal;
            default:throw new RuntimeException();
        }
    }
    public static final float getDefaultSeasonalMoisture(BiomeGenBase biome, String season){
        return biome.field_76751_G;
    }
}
