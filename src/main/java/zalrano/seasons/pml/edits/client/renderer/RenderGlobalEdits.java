package zalrano.seasons.pml.edits.client.renderer;

import net.minecraft.client.renderer.RenderGlobal;

import zalrano.partial.hook.ReflectionAssistance;
import zalrano.partial.launch.PMLMain;
import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MCSideOnly;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;

/**
 * Registers no hooks; it gives the client a fast way to redraw every loaded chunk after a seasonal
 * colour or texture change.
 */
public class RenderGlobalEdits extends Seasons_PMLEdits.EditRegisterBase {
	
	/**
	 * Marks every chunk renderer of the view frustum for a rebuild, so each is redrawn with the
	 * new colours on its next frame, without reloading all renderers. Throws when the renderer's
	 * internals are not the game's own (some rendering mods replace them); the caller then falls
	 * back to reloading the renderers.
	 */
	@MCSideOnly(MCSide.CLIENT)
	public static void refreshAllBlockRenderers(RenderGlobal renderGlobal){
		ReflectionAssistance ra = PMLMain.reflectHelper;
		Object viewFrustum = ra.getFieldValue_instance("net.minecraft.client.renderer.RenderGlobal", "viewFrustum", renderGlobal);
		// No frustum yet means no chunk renderers are loaded, so there is nothing to mark.
		if(viewFrustum == null)
			return;
		Object[] renderChunks = (Object[]) ra.getFieldValue_instance("net.minecraft.client.renderer.ViewFrustum", "renderChunks", viewFrustum);
		if(renderChunks == null)
			return;
		for(Object renderChunk : renderChunks){
			if(renderChunk != null)
				ra.invokeMethod_instance("net.minecraft.client.renderer.chunk.RenderChunk", "setNeedsUpdate", "(Z)V", renderChunk, true);
		}
	}
}
