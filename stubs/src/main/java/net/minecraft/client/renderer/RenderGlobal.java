// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.RenderGlobal: the world renderer. No
// drawing: it keeps the chunk renderers (ViewFrustum) of the area around the view entity, built anew by
// loadRenderers, and marks them for an update when the client world's blocks or light change.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IWorldAccess;

public class RenderGlobal implements IWorldAccess, IResourceManagerReloadListener {
	private final Minecraft field_72777_q;
	private WorldClient field_72769_h;
	private ViewFrustum viewFrustum;
	private int field_72739_F = -1;

	public RenderGlobal(Minecraft mcIn) {
		this.field_72777_q = mcIn;
	}

	public void func_110549_a(IResourceManager resourceManager) {
	}

	/** setWorldAndLoadRenderers */
	public void func_72732_a(WorldClient worldClientIn) {
		if (this.field_72769_h != null) {
			this.field_72769_h.func_72848_b(this);
		}
		this.field_72769_h = worldClientIn;
		if (worldClientIn != null) {
			worldClientIn.func_72954_a(this);
			this.func_72712_a();
		} else {
			if (this.viewFrustum != null) {
				this.viewFrustum.func_178160_a();
			}
			this.viewFrustum = null;
		}
	}

	/** loadRenderers: builds fresh chunk renderers (all needing an update) around the view entity. */
	public void func_72712_a() {
		if (this.field_72769_h == null) {
			return;
		}
		this.field_72739_F = this.field_72777_q.field_71474_y.field_151451_c;
		if (this.viewFrustum != null) {
			this.viewFrustum.func_178160_a();
		}
		Entity view = this.field_72777_q.func_175606_aa();
		int cx = view == null ? 0 : MathHelper.func_76128_c(view.field_70165_t) >> 4;
		int cz = view == null ? 0 : MathHelper.func_76128_c(view.field_70161_v) >> 4;
		this.viewFrustum = new ViewFrustum(this.field_72769_h, this.field_72739_F, cx, cz);
	}

	public ViewFrustum getViewFrustum() {
		return this.viewFrustum;
	}

	/** markBlockRangeForRenderUpdate */
	public void func_147585_a(int x1, int y1, int z1, int x2, int y2, int z2) {
		if (this.viewFrustum != null) {
			this.viewFrustum.func_178162_a(x1 - 1, y1 - 1, z1 - 1, x2 + 1, y2 + 1, z2 + 1);
		}
	}

	/** markBlockForUpdate */
	public void func_174960_a(BlockPos pos) {
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		this.func_147585_a(x, y, z, x, y, z);
	}

	/** notifyLightSet */
	public void func_174959_b(BlockPos pos) {
		this.func_174960_a(pos);
	}

	/** onEntityAdded */
	public void func_72703_a(Entity entityIn) {
	}

	/** onEntityRemoved */
	public void func_72709_b(Entity entityIn) {
	}
}
