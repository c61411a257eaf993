/*
 * Edit registrar with no overrides, so it adds no hooks on either side.
 */
package zalrano.seasons.pml.edits.block;

import zalrano.seasons.pml.edits.Seasons_PMLEdits;

public class BlockSnowBlockEdits extends Seasons_PMLEdits.EditRegisterBase{

}
