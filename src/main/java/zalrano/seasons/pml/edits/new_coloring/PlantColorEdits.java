package zalrano.seasons.pml.edits.new_coloring;

import net.minecraft.block.Block;
import net.minecraft.util.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.biome.BiomeGenBase;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MCSideOnly;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.resourcetexturing.PlantType;
import zalrano.seasons.resourcetexturing.TextureMaintainer;
import zalrano.seasons.resourcetexturing.TextureMaintainerHolder;
import zalrano.seasons.world.ClientWorld;

/**
 * Client-only hooks that colour grass and leaves from the season's colour maps instead of the
 * game's biome colours.
 */
public class PlantColorEdits extends Seasons_PMLEdits.EditRegisterBase {

	@Override
	@MCSideOnly(MCSide.CLIENT)
	protected void client(RegistrationAbstraction hookreg) {
		hookreg.register(new PlantColor("getGrassColorAtPos", true));
		hookreg.register(new PlantColor("getFoliageColorAtPos", false));
	}
	
	/**
	 * Set while a seasonal colour is being worked out on this thread. The maintainer may ask the
	 * game's own colour through the plant type's proxy, which lands in these hooks again; such
	 * nested lookups get the game's colour.
	 */
	private static final ThreadLocal<Boolean> insideLookup = new ThreadLocal<Boolean>();
	
	@MCSideOnly(MCSide.CLIENT)
	private static class PlantColor extends CallWrapper<Integer> {
		/**
		 * The plant type is looked up at call time, since the holder's types are client classes
		 * that need not be touched while hooks register.
		 */
		private final boolean grasses;
		public PlantColor(String method, boolean grasses) {
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.world.biome.BiomeColorHelper")
					.setMethodName(method)
					.setMethodDesc("(Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/util/BlockPos;)I")
					.setTiming(WrapTiming.Replacement)
					.create());
			this.grasses = grasses;
		}

		@Override
		public Integer call2(HookListenerHelper<Integer> hooks) throws Throwable {
			// Static target: index 0 is null, the world and position are the two arguments.
			IBlockAccess world = (IBlockAccess) hooks.getParam(1);
			BlockPos pos = (BlockPos) hooks.getParam(2);
			TextureMaintainer maintainer = TextureMaintainerHolder.textureMaintainer;
			ClientWorld wDat = SeasonsMod.clientworld;
			// Without colour maps, a nested lookup, or a world that has no season to colour, the
			// game's colour stays.
			if(maintainer == null || insideLookup.get() != null || world == null || pos == null
					|| wDat == null || !wDat.knownSeasons || wDat.NoSeason){
				return hooks.callNext();
			}
			PlantType plantType = grasses ? TextureMaintainerHolder.GRASSES : TextureMaintainerHolder.FOLIAGE;
			Block block = world.func_180495_p(pos).func_177230_c();
			Object name = Block.field_149771_c.func_177774_c(block);
			String plant = name == null ? String.valueOf(block) : name.toString();
			insideLookup.set(Boolean.TRUE);
			try{
				if(maintainer.shouldProxyPlantLogic(plantType, plant)){
					return hooks.callNext();
				}
				// Blended over the 3x3 columns around the position, as the game blends its own
				// biome colours, so biome borders stay smooth.
				int red = 0, green = 0, blue = 0;
				for(int dx = -1; dx <= 1; dx++){
					for(int dz = -1; dz <= 1; dz++){
						BlockPos at = pos.func_177982_a(dx, 0, dz);
						BiomeGenBase biome = world.func_180494_b(at);
						Integer color = maintainer.getBiomeColor(plantType, plant, biome.field_76791_y, biome.func_180626_a(at), biome.field_76751_G);
						// No seasonal colour for this biome: the game's colour is used.
						if(color == null){
							return hooks.callNext();
						}
						red += color >> 16 & 255;
						green += color >> 8 & 255;
						blue += color & 255;
					}
				}
				return (red / 9 & 255) << 16 | (green / 9 & 255) << 8 | blue / 9 & 255;
			}finally{
				insideLookup.remove();
			}
		}
	}
}
