/*
 * Performs a living entity's movement step in place. It reads the entity plus the strafe and
 * forward floats from the hook's parameters, and writes motion, position and animation fields
 * directly. The first of three branches that applies is used: func_70090_H, then func_180799_ab,
 * then a general branch. The first two are skipped for an EntityPlayer whose
 * field_71075_bZ.field_75100_b is set. The general branch takes its acceleration and drag from
 * getBlockSlipperiness and getFriction, which read the block under the entity. The animation
 * fields are updated after the branches, even when func_70613_aW is false.
 */
package zalrano.seasons_experimental;

import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;

import zalrano.partial.HookListenerHelper;

public class EntityLiving_moveWithHeadingExpansion_implementation {
	public static void moveEntityWithHeading(HookListenerHelper<Void> hooks){
		EntityLivingBase self = (EntityLivingBase) hooks.getParam(0);
		float strafe;
	    float forward;
	    strafe = ((Float)hooks.getParam(1)).floatValue();
	    forward = ((Float)hooks.getParam(2)).floatValue();
	    
	    double d0;	    

        if (self.func_70613_aW()){
            if (self.func_70090_H() && (!(self instanceof EntityPlayer) || !((EntityPlayer)self).field_71075_bZ.field_75100_b)){
                d0 = self.field_70163_u;
                float f1 = 0.8F;
                float f2 = 0.02F;
                float f4 = EnchantmentHelper.func_180318_b(self);
                // f4 is capped at 3 and halved when field_70122_E is false, so it ranges from 0 to
                // 3.
                if (f4 > 3.0F){
                    f4 = 3.0F;
                }

                if (!self.field_70122_E){
                    f4 *= 0.5F;
                }

                // f1 and f2 move toward 0.546 and func_70689_ay by f4/3 of the gap. An f4 of 3
                // sets f1 to exactly 0.546, while an f4 of 1.5 gives 0.8 + (0.546 - 0.8) * 0.5 =
                // 0.673.
                if (f4 > 0.0F){
                    f1 += (0.54600006F - f1) * f4 / 3.0F;
                    f2 += (self.func_70689_ay() * 1.0F - f2) * f4 / 3.0F;
                }

                self.func_70060_a(strafe, forward, f2);
                self.func_70091_d(self.field_70159_w, self.field_70181_x, self.field_70179_y);
                self.field_70159_w *= (double)f1;
                self.field_70181_x *= 0.800000011920929D;
                self.field_70179_y *= (double)f1;
                self.field_70181_x -= 0.02D;

                // d0 held Y before func_70091_d, so the probe tests the vertical motion plus 0.6
                // minus how far Y changed during the move. When the probe passes, vertical motion
                // becomes 0.3.
                if (self.field_70123_F && self.func_70038_c(self.field_70159_w, self.field_70181_x + 0.6000000238418579D - self.field_70163_u + d0, self.field_70179_y)){
                    self.field_70181_x = 0.30000001192092896D;
                }
            }
            else if (self.func_180799_ab() && (!(self instanceof EntityPlayer) || !((EntityPlayer)self).field_71075_bZ.field_75100_b)){
                d0 = self.field_70163_u;
                self.func_70060_a(strafe, forward, 0.02F);
                self.func_70091_d(self.field_70159_w, self.field_70181_x, self.field_70179_y);
                // This branch halves all three motion components, whereas the first branch uses f1
                // and 0.8.
                self.field_70159_w *= 0.5D;
                self.field_70181_x *= 0.5D;
                self.field_70179_y *= 0.5D;
                self.field_70181_x -= 0.02D;

                if (self.field_70123_F && self.func_70038_c(self.field_70159_w, self.field_70181_x + 0.6000000238418579D - self.field_70163_u + d0, self.field_70179_y)){
                    self.field_70181_x = 0.30000001192092896D;
                }
            }
            else
            {
                // f7 is the drag applied after the move, and f8, derived from it, is the
                // acceleration passed to func_70060_a.
                float f7 = (float)getBlockSlipperiness(self);
                float f8 = getFriction(self,f7);
                self.func_70060_a(strafe, forward, f8);

                if (self.func_70617_f_()){
                    float f5 = 0.15F;
                    // When func_70617_f_ holds, horizontal motion is clamped to ±0.15 and
                    // field_70143_R is zeroed. Vertical motion is kept at -0.15 or above, and at 0
                    // or above for an EntityPlayer with func_70093_af.
                    self.field_70159_w = MathHelper.func_151237_a(self.field_70159_w, (double)(-f5), (double)f5);
                    self.field_70179_y = MathHelper.func_151237_a(self.field_70179_y, (double)(-f5), (double)f5);
                    self.field_70143_R = 0.0F;

                    if (self.field_70181_x < -0.15D){
                        self.field_70181_x = -0.15D;
                    }

                    boolean flag = self.func_70093_af() && self instanceof EntityPlayer;

                    if (flag && self.field_70181_x < 0.0D){
                        self.field_70181_x = 0.0D;
                    }
                }

                self.func_70091_d(self.field_70159_w, self.field_70181_x, self.field_70179_y);

                if (self.field_70123_F && self.func_70617_f_()){
                    self.field_70181_x = 0.2D;
                }

                // When field_72995_K is set and the position's chunk is absent or func_177410_o is
                // false, the entity sinks at a fixed 0.1 above Y 0 and stops at or below it;
                // otherwise the usual 0.08 applies.
                if (self.field_70170_p.field_72995_K && (!self.field_70170_p.func_175667_e(self.func_180425_c()) || !self.field_70170_p.func_175726_f(self.func_180425_c()).func_177410_o())){
                    if (self.field_70163_u > 0.0D){
                        self.field_70181_x = -0.1D;
                    }
                    else{
                        self.field_70181_x = 0.0D;
                    }
                }
                else{
                    self.field_70181_x -= 0.08D;
                }

                self.field_70181_x *= 0.9800000190734863D;
                self.field_70159_w *= (double)f7;
                self.field_70179_y *= (double)f7;
            }
        }

        // field_70722_aY must take the old field_70721_aZ before that field is updated below.
        self.field_70722_aY = self.field_70721_aZ;
        d0 = self.field_70165_t - self.field_70169_q;
        double d1 = self.field_70161_v - self.field_70166_s;
        float f9 = MathHelper.func_76133_a(d0 * d0 + d1 * d1) * 4.0F;

        // f9 is capped at 1, and field_70721_aZ closes 40% of its gap to f9 each step. Starting at
        // 0 with f9 at 1, it becomes 0.4, then 0.64.
        if (f9 > 1.0F){
            f9 = 1.0F;
        }

        self.field_70721_aZ += (f9 - self.field_70721_aZ) * 0.4F;
        self.field_70754_ba += self.field_70721_aZ;
	}
	
	private static float getFriction(EntityLivingBase entity, float slipperiness){
		// Off the ground, field_70747_aH is returned unchanged. Example for the ground case: a
		// slipperiness of 0.8918 gives a factor of 0.16277136 / 0.70926, about 0.2295.
		if(entity.field_70122_E){
            // 0.16277136 is 0.546 cubed, so at slipperiness 0.546 (0.6 * 0.91) the factor is 1 and
            // the result is exactly func_70689_ay.
            float factor = 0.16277136F / (slipperiness * slipperiness * slipperiness);
            return entity.func_70689_ay() * factor;
		}else{
			return entity.field_70747_aH;
		}
	}
	private static double getBlockSlipperiness(EntityLivingBase self){
		// The result feeds both getFriction and the horizontal drag, so one block value sets
		// acceleration and slowdown together.
		if(self.field_70122_E)
    		return getSlipperinessForBlock(self,getBlockStandingOn(self)) * 0.91D;
    	return 0.91D;
	}
	private static double getSlipperinessForBlock(EntityLivingBase self,IBlockState state){
		return (double) state.func_177230_c().field_149765_K;
	}
	private static IBlockState getBlockStandingOn(EntityLivingBase entity){
		return entity.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(entity.field_70165_t),getBlockStandingOn_blockHeight(entity),MathHelper.func_76128_c(entity.field_70161_v)));
	}
	private static int getBlockStandingOn_blockHeight(EntityLivingBase entity){
		return MathHelper.func_76128_c(entity.func_174813_aQ().field_72338_b - 0.05D);
	}
}
