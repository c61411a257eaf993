/*
 * Builds the shared TextureMaintainer with a supplier that loads color maps as game resources. It
 * registers two plant types, grasses and leaves, each with a spreadsheet resource and a fallback
 * coloring that asks BiomeColorHelper for the color at a block position. textureMaintainer stays
 * null until init runs.
 */
package zalrano.seasons.resourcetexturing;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.biome.BiomeColorHelper;

import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MCSideOnly;

@MCSideOnly(MCSide.CLIENT)
public class TextureMaintainerHolder {
    public static TextureMaintainer textureMaintainer;
    public static void init(){
        textureMaintainer = new TextureMaintainer(new NormalTextureLocationSupplier());
        textureMaintainer.addPlantType(GRASSES);
        textureMaintainer.addPlantType(FOLIAGE);
    }
    /**
     * The name and spreadsheet location go to PlantType; runPlantColoringProxy returns
     * BiomeColorHelper's color for the given world position.
     */
    public static final PlantType GRASSES = new PlantType("grasses", new ResourceLocation("seasonsmod:textures/colormap/seasonalGrassColors.xls")){
        public int runPlantColoringProxy(IBlockAccess world, BlockPos pos){
            return BiomeColorHelper.func_180286_a(world, pos);
        }
    };
    public static final PlantType FOLIAGE = new PlantType("leaves", new ResourceLocation("seasonsmod:textures/colormap/seasonalLeafColors.xls")){
        public int runPlantColoringProxy(IBlockAccess world, BlockPos pos){
            return BiomeColorHelper.func_180287_b(world, pos);
        }
    };
    @MCSideOnly(MCSide.CLIENT)
    public static class NormalTextureLocationSupplier implements TextureMaintainer.ITextureLocationSupplier{
        /**
         * Reads the map name as a resource location and decodes that resource's stream with
         * ImageIO. Any exception, including a missing resource, becomes null, so getColor falls
         * back to getDefault_ImageFailed.
         */
        public BufferedImage provide(IResourceManager manager, String input){
            try{
                return ImageIO.read(manager.func_110536_a(new ResourceLocation(input)).func_110527_b());
            }catch(Exception e){
                return null;
            }
        }
        /**
         * Reports the missing map on standard error and returns opaque black, which getColor then
         * caches under that name.
         */
        public int getDefault_ImageFailed(IResourceManager manager, String input){
            System.err.println("couldn't find "+input);
            return Color.BLACK.getRGB();
        }
    }
}
