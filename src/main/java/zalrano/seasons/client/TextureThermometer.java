package zalrano.seasons.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;

public class TextureThermometer extends TextureAtlasSprite {

	public TextureThermometer(String name) {
		super(name);
	}

	/**
	 * Is used to update the rendered icon. Used for any item or block that
	 * changes in tandem with an event or timer to have what appears to be an
	 * animated icon.
	 */
	@Override
	public void func_94219_l() {
		float temperature = 0;
		{
			Minecraft minecraft = Minecraft.func_71410_x();
			if (minecraft != null && minecraft.field_71441_e != null && minecraft.field_71439_g != null)
			{
				EntityPlayer player = minecraft.field_71439_g;
				BlockPos position = player.func_180425_c();
				temperature = player.field_70170_p.func_180494_b(position).func_180626_a(position);
			}
		}
		
		// Clamped to 0..1 so the index stays in range. With no world or player it stays 0, which
		// is the first frame.
		temperature = MathHelper.func_76131_a(temperature, 0, 1);
		
		int frames = this.func_110970_k();
		int i = (int) (frames * temperature);//NEVER use MathHelper floor/ceiling anything with frames, because bad positions lead to negative indexes and negative indexes lead to crashes

		// A temperature of exactly 1 lands one past the end: 8 frames * 1.0 = 8, pulled back to 7.
		if(i == frames)
			--i;

		// Texture data is re-uploaded only when the frame changes.
		if (i != this.field_110973_g)
		{
			this.field_110973_g = i;
			TextureUtil.func_147955_a(this.field_110976_a.get(this.field_110973_g), this.field_130223_c,
					this.field_130224_d, this.field_110975_c, this.field_110974_d, false, false);
		}
	}

}
