/*
 * Registers no hooks: the client override has an empty body, and no other registration method is
 * overridden here.
 */
package zalrano.seasons.pml.edits.client.renderer.texture;

import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MCSideOnly;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;

public class TextureMapEdits extends Seasons_PMLEdits.EditRegisterBase {

	@Override
	@MCSideOnly(MCSide.CLIENT)
	protected void client(RegistrationAbstraction hookreg) {
	}
}
