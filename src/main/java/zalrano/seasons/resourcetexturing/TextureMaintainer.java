/*
 * Turns a temperature and moisture pair into a color by sampling a named color map image, and
 * routes per plant type queries to one PlantTextureMaintainer for each registered PlantType. Color
 * map images come through the supplied ITextureLocationSupplier and are cached by name. When
 * resources reload, the cache is emptied and every plant maintainer is reloaded with the new
 * resource manager. The constructor captures the first resource manager, so plant types can be
 * added only after construction. Biome names from addFoundBiome are kept, and each plant type is
 * listed alongside them, in entries that pair a category name with the strings found.
 */
package zalrano.seasons.resourcetexturing;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.util.MathHelper;

import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MCSideOnly;

@MCSideOnly(MCSide.CLIENT)
public class TextureMaintainer implements IResourceManagerReloadListener {
    /**
     * Each entry pairs a category name with its collected strings; the constructor adds one for
     * biomes and addPlantType adds one per call.
     */
    private final List<IDataLoggingNeeded> needsLoggingAtEndOfProgram = new ArrayList<IDataLoggingNeeded>();
    private Map<PlantType, PlantTextureMaintainer> plantTextures = new HashMap<PlantType, PlantTextureMaintainer>();
    private final Collection<String> foundBiomes = new java.util.HashSet<String>();
    
    protected void addFoundBiome(String biome){
    	// Only the first sighting of a biome is printed; repeats change nothing.
    	if(!foundBiomes.contains(biome)){
    		foundBiomes.add(biome);
    		System.out.println("found Biome: "+biome);
    	}
    }
    
    /**
     * Returns the live set, so biomes added later show through.
     */
    protected Collection<String> getAllFoundBiomes(){
    	return foundBiomes;
    }
    
    private ITextureLocationSupplier provider;
    public TextureMaintainer(ITextureLocationSupplier textureProvider){
        provider = textureProvider;
        ((IReloadableResourceManager)(currentResourceManager = Minecraft.func_71410_x().func_110442_L())).func_110542_a(this);
        needsLoggingAtEndOfProgram.add(new IDataLoggingNeeded() {
            @Override
            public String getTypeNameForLogging() {
                return "biomes";
            }

            @Override
            public Collection<String> getFoundThisTime() {
                return foundBiomes;
            }
        });
    }
    public void addPlantType(PlantType plantType){
        needsLoggingAtEndOfProgram.add(plantType);
        PlantTextureMaintainer plantTex = PlantTextureMaintainer.makePlantTextureMaintainer(this, plantType);
        plantTextures.put(plantType, plantTex);
        // Loads the new plant's data at once with the current manager instead of waiting for a
        // reload. Adding the same type twice replaces its maintainer in the map but adds a second
        // logging entry.
        refresh(plantTex);
    }
    public void generateAndSaveWorkbook(int reheaderEveryNPlants, int reheaderEveryNBiomes, boolean containsCurrentData, boolean alphabetizeRealAndNonRealTogether) throws Exception{
        for(Map.Entry<PlantType, PlantTextureMaintainer> eachPlantType : plantTextures.entrySet()){
            eachPlantType.getValue().generateAndSaveWorkbook(reheaderEveryNPlants, reheaderEveryNBiomes, containsCurrentData, alphabetizeRealAndNonRealTogether);
        }
    }
    /**
     * These lookups require the plant type to have been added first; an unknown type gets null
     * from the map and the call on it fails.
     */
    public boolean shouldProxyPlantLogic(PlantType plantType, String plant){
        return plantTextures.get(plantType).considerPlantForColoringProxy(plant);
    }
    public Integer getBiomelessColor(PlantType plantType, String plant, double temp, double moisture){
        return plantTextures.get(plantType).considerBiomelessPlant(plant, temp, moisture);
    }
    public Integer getBiomeColor(PlantType plantType, String plant, String biome, double temp, double moisture){
        return plantTextures.get(plantType).considerPlant(plant, biome, temp, moisture);
    }
    private Map<String, BufferedImage> maps = new HashMap<String, BufferedImage>();
    private IResourceManager currentResourceManager;
    /**
     * Samples a color map at a clamped temperature and moisture, or returns a single color for
     * literal hex names and for maps that fail to load.
     */
    public Integer getColor(String map, double temp, double moisture){
        BufferedImage colors = maps.get(map);
        if(colors==null&&map!=null){
            // A name of 0x followed by six hex digits, in any case, is a literal color rather than
            // an image name.
            Pattern rawColor = Pattern.compile("^0x([0-9a-f]{6})$");
            Matcher rawMatcher = rawColor.matcher(map.toLowerCase());
            if(rawMatcher.matches()){
                // Color.decode accepts the upper-cased 0X prefix. The color is cached as a 1x1
                // image, so later calls sample that single pixel and get the same value.
                int color = Color.decode(map.toUpperCase()).getRGB();
                colors = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
                colors.setRGB(0, 0, color);
                maps.put(map, colors);
                return color;
            }
        }
        // An image the supplier can't load is not cached here; only the fallback below is.
        if(colors==null){
            colors = provider.provide(currentResourceManager, map);
            if(colors!=null)
                maps.put(map, colors);
        }
        // Caching the fallback pixel means the failure default is requested once per name until
        // the next reload.
        if(colors==null){
            colors = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
            int color = provider.getDefault_ImageFailed(currentResourceManager, map);
            colors.setRGB(0, 0, color);
            maps.put(map, colors);
            return color;
        }
        // Using size minus one keeps both indices inside the image when temp or moisture is 0.
        int dimensionHeight = colors.getHeight()-1;
        int dimensionWidth = colors.getWidth()-1;
        temp = MathHelper.func_151237_a(temp, 0.0D, 1.0D);
        moisture = MathHelper.func_151237_a(moisture, 0.0D, 1.0D);
        // Because moisture is scaled by temp, the row index is never above the column index in
        // proportion: hot and wet lands at (0,0). For a 256x256 map, temp 0.5 and moisture 0.5
        // give moisture 0.25, i = (int)(0.5*255) = 127 and j = (int)(0.75*255) = 191.
        moisture *=temp;
        int i = (int)((1.0D-temp)*dimensionWidth);
        int j = (int)((1.0D-moisture)*dimensionHeight);
        return colors.getRGB(i, j);
    }
    @Override
    public void func_110549_a(IResourceManager resourceManager) {
        currentResourceManager = resourceManager;
        maps.clear();
        refreshAll();
    }
    private void refreshAll(){
        for(PlantTextureMaintainer each : plantTextures.values()){
            refresh(each);
        }
    }
    private void refresh(PlantTextureMaintainer plantMaintainer){
        plantMaintainer.reload(currentResourceManager);
    }
    
    @MCSideOnly(MCSide.CLIENT)
    public static interface ITextureLocationSupplier{
        BufferedImage provide(IResourceManager manager, String input);
        int getDefault_ImageFailed(IResourceManager manager, String input);
    }
    @MCSideOnly(MCSide.CLIENT)
    static interface IDataLoggingNeeded{
        String getTypeNameForLogging();
        Collection<String> getFoundThisTime();
    }
}
