/*
 * Acts as a tickable texture made of a fixed list of queryable animated layers, with resource
 * loading doing nothing. On each tick it either has the subclass rebuild everything when any layer
 * has just changed size, or passes the subclass only the layers whose content changed this tick.
 */
package zalrano.seasons.donator;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.ITickableTextureObject;
import net.minecraft.client.resources.IResourceManager;

import zalrano.util.texture.IQuariableTickableTexture;

public abstract class AnimatedLayeredTextureBase extends AbstractTexture implements
		ITickableTextureObject {
	public AnimatedLayeredTextureBase(List<IQuariableTickableTexture> textures, Color backBorder) {
		// The read-only wrapper stops subclasses from adding or removing layers, though it is a
		// view, so later changes to the caller's list still show through.
		this.components = Collections.unmodifiableList(textures);
	}
	
	
	@Override
	public void func_110551_a(IResourceManager resourceManager) throws IOException {
	}

	protected final List<IQuariableTickableTexture> components;
	
	
	@Override
	public final void func_110550_d() {
		// Regeneration wins: if any layer resized this tick, update is skipped even for layers
		// that only changed content; with no changes at all, update still runs with an empty list.
		if(shouldRegenerate()) regenerate();
		else update(shouldUpdate());
	}
	protected abstract void regenerate();
	private boolean shouldRegenerate() {
		// Stops at the first layer whose size changed zero ticks ago.
		for(IQuariableTickableTexture each : components) if(each.ticksSinceSizeChange()==0) return true;
		return false;
	}
	protected abstract void update(List<IQuariableTickableTexture> updating);
	private List<IQuariableTickableTexture> shouldUpdate() {
		List<IQuariableTickableTexture> ret = new ArrayList<IQuariableTickableTexture>();
		for(IQuariableTickableTexture each : components) if(each.ticksSinceLastChange()==0) ret.add(each);
		return ret;
	}
}
