/*
 * Animated sprite that turns like a compass needle, aiming its frame at the current seasonal
 * progress, with damped motion.
 */
package zalrano.seasons.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import zalrano.seasons.SeasonsMod;

@SideOnly(Side.CLIENT)
public class TextureSeasonsWatch extends TextureAtlasSprite {
	private double field_94239_h;
	private double field_94240_i;

	public TextureSeasonsWatch(String seasonwatchtexture) {
		super(seasonwatchtexture);
	}

	@Override
	public void func_94219_l() {
		// A sprite with no frames has nothing to show.
		if (field_110976_a.isEmpty())
			return;
		Minecraft minecraft = Minecraft.func_71410_x();
		double t = 0;
		{
			World world = minecraft.field_71441_e;
			EntityPlayer client = minecraft.field_71439_g;
			if (world != null && client != null)
			{
				if (world.field_73011_w.func_177495_o())
					t = -1;
				else
					t = SeasonsMod.clientworld.getSeasonalProgress(world.func_82737_E(), 0);
				// -1 marks a case with no season to show, so the target jumps randomly; otherwise
				// progress is divided by 4.
				if (t == -1)
				{// having the effect that the compass becomes underresponsive
					t = Math.random();
				}else
					t = t / 4d;
			}
		}

		double d0;
		// Folds the gap into [-0.5, 0.5) to take the short way round: target 0.9, angle 0.1 gives
		// 0.8, then -0.2.
		for (d0 = t - field_94239_h; d0 < -0.5D; ++d0)
		{
			;
		}
		while (d0 >= 0.5D)
		{
			--d0;
		}

		if (d0 < -1D)
		{
			d0 = -1D;
		}

		if (d0 > 1D)
		{
			d0 = 1D;
		}

		// Velocity gains 10% of the gap, then keeps 80% of itself.
		field_94240_i += d0 * 0.1D;
		field_94240_i *= 0.8D;
		field_94239_h += field_94240_i;

		int i;
		// Frame is the angle's fractional part times frame count: 8 frames, angle 0.3 gives
		// (int)(1.3*8)=10, 10%8=2.
		for (i = (int) ((field_94239_h + 1D) * field_110976_a.size()) % field_110976_a.size(); i < 0; i = (i + field_110976_a.size()) % field_110976_a.size())
		{
			;
		}

		// Uploads to the atlas only when the frame changes.
		if (i != field_110973_g)
		{
			field_110973_g = i;
			TextureUtil.func_147955_a(field_110976_a.get(field_110973_g), field_130223_c,
					field_130224_d, field_110975_c, field_110974_d, false, false);
		}
	}
}
