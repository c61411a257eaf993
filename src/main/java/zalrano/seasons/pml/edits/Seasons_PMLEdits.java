/*
 * Builds and registers the seasons hook set when constructed. Each edit object's register call
 * adds its hooks to the shared RegistrationAbstraction, and the constructor invokes these calls
 * one after another in a fixed sequence. Through EditRegisterBase, client-only hooks are added
 * first, and only when the side is CLIENT; common hooks follow on both sides. Subclasses override
 * just the step they need, and the base's empty defaults make the other step a no-op.
 */
package zalrano.seasons.pml.edits;

import zalrano.pml_minecraft.MCSide;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.block.BlockFlowerEdits;
import zalrano.seasons.pml.edits.block.BlockGrassEdits;
import zalrano.seasons.pml.edits.block.BlockIceEdits;
import zalrano.seasons.pml.edits.block.BlockRailBaseEdits;
import zalrano.seasons.pml.edits.block.BlockSnowBlockEdits;
import zalrano.seasons.pml.edits.block.BlockSnowEdits;
import zalrano.seasons.pml.edits.block.crops.BlockCactusEdits;
import zalrano.seasons.pml.edits.block.crops.BlockCocoaEdits;
import zalrano.seasons.pml.edits.block.crops.BlockCropsEdits;
import zalrano.seasons.pml.edits.block.crops.BlockGrass_BlockMycelium_Edits;
import zalrano.seasons.pml.edits.block.crops.BlockMushroomEdits;
import zalrano.seasons.pml.edits.block.crops.BlockReedEdits;
import zalrano.seasons.pml.edits.block.crops.BlockSaplingEdits;
import zalrano.seasons.pml.edits.block.crops.BlockStemEdits;
import zalrano.seasons.pml.edits.client.renderer.RenderGlobalEdits;
import zalrano.seasons.pml.edits.client.renderer.texture.TextureAtlasSpriteEdits;
import zalrano.seasons.pml.edits.client.renderer.texture.TextureMapEdits;
import zalrano.seasons.pml.edits.entity.EntityEdits;
import zalrano.seasons.pml.edits.enviromine.EnviromineTemperatureListeningEdits;
import zalrano.seasons.pml.edits.forge.fml.common.LoadControllerEdits;
import zalrano.seasons.pml.edits.forge.forgecommon.BiomeDictionaryEdits;
import zalrano.seasons.pml.edits.mcutil.StringTranslateEdits;
import zalrano.seasons.pml.edits.new_coloring.PlantColorEdits;
import zalrano.seasons.pml.edits.weather2.Weather2_WeatherManagerBase_edits;
import zalrano.seasons.pml.edits.world.WorldEdits;
import zalrano.seasons.pml.edits.world.WorldServerEdits;
import zalrano.seasons.pml.edits.world.biome.BiomeGenBaseEdits;
import zalrano.seasons.pml.edits.world.chunk.ChunkEdits;
import zalrano.seasons.pml.edits.world.gen.GenLayerEdits;
import zalrano.seasons.pml.edits.world.gen.IChunkProviderEdits;

public class Seasons_PMLEdits {
	/**
	 * Template for an edit class: a subclass puts its hooks in common, client or both, and the
	 * constructor below drives them through register.
	 */
	public static abstract class EditRegisterBase{
		/**
		 * Runs client before common, so on a client both sets are registered in that sequence. On
		 * any other side, client is skipped entirely and only common runs.
		 */
		protected void register(RegistrationAbstraction hookreg, MCSide side) {
			if (side == MCSide.CLIENT) {
				client(hookreg);
			}
			common(hookreg);
		}

		/**
		 * Empty by default, so an edit with only client hooks need not override it. Hooks added
		 * here are registered on every side.
		 */
		protected void common(RegistrationAbstraction hookreg) {

		}

		/**
		 * Empty by default and reached only when register is given MCSide.CLIENT.
		 */
		protected void client(RegistrationAbstraction hookreg) {

		}
	}

	/**
	 * Every edit registers against the same hookreg and side, one at a time in the order written.
	 * An exception from any register call stops the constructor, so later edits are never
	 * registered and the closing message is not printed.
	 */
	public Seasons_PMLEdits(RegistrationAbstraction hookreg, MCSide side) {
		// The two stderr messages bracket the whole registration. A start message with no matching
		// finish message therefore shows that some edit's register call threw.
		System.err.println("Seasons starting to register hooks");
		new PlantColorEdits().register(hookreg, side);
		new BlockCropsEdits().register(hookreg, side);
		new BlockGrass_BlockMycelium_Edits().register(hookreg, side);
		new BlockStemEdits().register(hookreg, side);
		new BlockCactusEdits().register(hookreg, side);
		new BlockReedEdits().register(hookreg, side);
		new BlockCocoaEdits().register(hookreg, side);
		new BlockMushroomEdits().register(hookreg, side);
		new BlockSaplingEdits().register(hookreg, side);
		new BlockFlowerEdits().register(hookreg, side);
		new BlockGrassEdits().register(hookreg, side);
		new BlockIceEdits().register(hookreg, side);
		new BlockSnowBlockEdits().register(hookreg, side);
		new BlockSnowEdits().register(hookreg, side);
		new BlockRailBaseEdits().register(hookreg, side);
		new RenderGlobalEdits().register(hookreg, side);
		new TextureMapEdits().register(hookreg, side);
		new TextureAtlasSpriteEdits().register(hookreg, side);
		new WorldEdits().register(hookreg, side);
		new WorldServerEdits().register(hookreg, side);
		new BiomeGenBaseEdits().register(hookreg, side);
		new EntityEdits().register(hookreg, side);
		new ChunkEdits().register(hookreg, side);
		new IChunkProviderEdits().register(hookreg, side);
		new GenLayerEdits().register(hookreg, side);
		new BiomeDictionaryEdits().register(hookreg, side);
		new LoadControllerEdits().register(hookreg, side);
		new EnviromineTemperatureListeningEdits().register(hookreg, side);
		new Weather2_WeatherManagerBase_edits().register(hookreg, side);
		new StringTranslateEdits().register(hookreg, side);
		System.err.println("Seasons finished registering hooks");
	}
}
