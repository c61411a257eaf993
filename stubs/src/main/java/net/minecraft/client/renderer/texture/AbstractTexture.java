// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.AbstractTexture: base of a
// texture with a (plain number) texture id and blur/mipmap flags. No GL.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements ITextureObject {
	/** glTextureId */
	protected int field_110553_a = -1;
	protected boolean field_174940_b;
	protected boolean field_174941_c;
	protected boolean field_174938_d;
	protected boolean field_174939_e;

	public void func_174937_a(boolean blur, boolean mipmap) {
		this.field_174940_b = blur;
		this.field_174941_c = mipmap;
	}

	public void func_174936_b(boolean blur, boolean mipmap) {
		this.field_174938_d = this.field_174940_b;
		this.field_174939_e = this.field_174941_c;
		this.func_174937_a(blur, mipmap);
	}

	public void func_174935_a() {
		this.func_174937_a(this.field_174938_d, this.field_174939_e);
	}

	public int func_110552_b() {
		if (this.field_110553_a == -1) {
			this.field_110553_a = TextureUtil.func_110996_a();
		}
		return this.field_110553_a;
	}

	/** deleteGlTexture */
	public void func_147631_c() {
		this.field_110553_a = -1;
	}
}
