package zalrano.seasons.pml.edits.forge.fml.common;

import zalrano.seasons.pml.edits.Seasons_PMLEdits;

// Registers no hooks: nothing in this mod names a method of FML's LoadController to hook or a change to make.
public class LoadControllerEdits extends Seasons_PMLEdits.EditRegisterBase{
}
