/*
 * Edit registrar holding a target class name in actOn but adding no hooks: its client override is
 * empty, and common is the inherited no-op.
 */
package zalrano.seasons.pml.edits.block;

import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MCSideOnly;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;

public class BlockFlowerEdits extends Seasons_PMLEdits.EditRegisterBase{
	public final static String actOn = "net.minecraft.block.BlockBush";

    @Override
	@MCSideOnly(MCSide.CLIENT)
	protected void client(RegistrationAbstraction hookreg) {
	}
	

}
