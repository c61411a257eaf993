/*
 * Runs an explosion that leaves blocks standing. func_77278_a casts rays from the centre to
 * collect block positions, then damages and pushes entities within twice the size. func_77279_a
 * then walks the collected positions: it may place snow, and it swaps field_150355_j and
 * field_150358_i for field_150432_aD. func_77279_a reads the set that func_77278_a fills, so
 * func_77278_a must run first. Both methods read this class's own copies of the exploder, centre
 * and size, and func_77279_a draws from the class's own Random.
 */
package zalrano.seasons;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentProtection;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

import zalrano.util.misc.RandomUtility;

public class FrostExplosion extends Explosion {
	/**
	 * When true, func_77278_a posts ForgeEventFactory.onExplosionDetonate with the gathered entity
	 * list before any damage is dealt. It starts false, so callers must set it before func_77278_a
	 * runs.
	 */
	public boolean callForgeExplosionHook = false;
	/**
	 * These are this class's own copies of the exploder, centre and size, set in the six-argument
	 * constructor and read by both func_77278_a and func_77279_a.
	 */
	protected Entity field_77283_e;
	protected double field_77284_b;
	protected double field_77285_c;
	protected double field_77282_d;
	protected float field_77280_f;
    public FrostExplosion(World worldObj, Entity explodingEntity, float explosionSize){
    	// Centres the explosion on the entity's field_70165_t, field_70163_u and field_70161_v, so
    	// explodingEntity must not be null here.
    	this(worldObj, explodingEntity, explodingEntity.field_70165_t, explodingEntity.field_70163_u, explodingEntity.field_70161_v, explosionSize);
    }
	public FrostExplosion(World worldObj, Entity explodingEntity, double x, double y, double z, float explosionSize) {
		// The two false flags go to Explosion's constructor unchanged, and the values are then
		// stored again in this class's own fields.
		super(worldObj, explodingEntity, x, y, z, explosionSize,false, false);
		this.worldObj=worldObj;
		this.field_77280_f = explosionSize;
		this.field_77283_e = explodingEntity;
		this.field_77284_b = x;
		this.field_77285_c = y;
		this.field_77282_d = z;
	}
    /**
     * This is the number of rays per cube edge. Like explosionRNG, it is initialised before the
     * constructor body runs even though it is declared after the constructors.
     */
    private int field_77289_h = 48;
    private Random explosionRNG = new Random();
	private World worldObj;
	
    public void func_77278_a(){
    	HashSet hashset = new HashSet();
    	int i;
    	int j;
    	int k;
    	double d0;
    	double d1;
    	double d2;
    	// Walks a 48x48x48 grid, but only surface cells (some index 0 or 47) cast a ray, giving
    	// 48^3 - 46^3 = 13256 rays.
    	for (i = 0; i < this.field_77289_h; ++i){
    		for (j = 0; j < this.field_77289_h; ++j){
    			for (k = 0; k < this.field_77289_h; ++k){
    				if (i == 0 || i == this.field_77289_h - 1 || j == 0 || j == this.field_77289_h - 1 || k == 0 || k == this.field_77289_h - 1){
    					// Maps each index to [-1, 1]: i = 0 gives -1, i = 47 gives 1 and i = 23
    					// gives about -0.021. d3 is never zero, because every surface cell has one
    					// coordinate of magnitude 1.
    					d0 = (double)((float)i / ((float)this.field_77289_h - 1.0F) * 2.0F - 1.0F);
    					d1 = (double)((float)j / ((float)this.field_77289_h - 1.0F) * 2.0F - 1.0F);
    					d2 = (double)((float)k / ((float)this.field_77289_h - 1.0F) * 2.0F - 1.0F);
    					double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
    					d0 /= d3;
    					d1 /= d3;
    					d2 /= d3;
    					// Ray strength is the size times a factor in [0.7, 1.3), so size 4 gives
    					// 2.8 to 5.2. With 0.225 lost per 0.3-block step, a ray of strength 5.2 in
    					// open space visits 24 positions and reaches 6.9 blocks.
    					float f = this.field_77280_f * (0.7F + this.worldObj.field_73012_v.nextFloat() * 0.6F);
    					double d4 = this.field_77284_b;
    					double d6 = this.field_77285_c;
    					double d8 = this.field_77282_d;
    					float f1 = 0.3F;

    					for (; f > 0.0F; f -= f1 * 0.75F){
    						BlockPos blockpos = new BlockPos(d4,d6,d8);
    						IBlockState iblockstate = this.worldObj.func_180495_p(blockpos);
    						Block block = iblockstate.func_177230_c();
    						// A block whose material is not Material.field_151579_a takes (100 +
    						// 0.3) * 0.3 = 30.09 off the strength. For any size below about 23
    						// this ends the ray there, though that position is still recorded
    						// before the loop stops.
    						if (block.func_149688_o() != Material.field_151579_a){
    							float f2 = 100.0F;
    							f -= (f2 + 0.3F) * 0.3F;
    						}

    						// Each visited position is kept unless the exploder's func_174816_a
    						// rejects it, and with no exploder every position is kept. The HashSet
    						// drops positions reached by more than one ray.
    						if (f1 > 0.0F && (this.field_77283_e == null || this.field_77283_e.func_174816_a(this, this.worldObj, blockpos, iblockstate, f))){
    							hashset.add(blockpos);
    						}

    						d4 += d0 * 0.30000001192092896D;
    						d6 += d1 * 0.30000001192092896D;
    						d8 += d2 * 0.30000001192092896D;
    					}
    				}
    			}
    		}
    	}
    	// Stores the positions in the set that func_77279_a later iterates.
    	this.func_180343_e().addAll(hashset);
    	// Entities are gathered from a floored box reaching f3 + 1 past the centre on each axis.
    	// For size 4 at x = 10.5, that is x from 1 to 19.
    	float f3 = this.field_77280_f * 2.0F;
    	k = MathHelper.func_76128_c(this.field_77284_b - (double)f3 - 1.0D);
    	int l1 = MathHelper.func_76128_c(this.field_77284_b + (double)f3 + 1.0D);
    	int i2 = MathHelper.func_76128_c(this.field_77285_c - (double)f3 - 1.0D);
    	int i1 = MathHelper.func_76128_c(this.field_77285_c + (double)f3 + 1.0D);
    	int j2 = MathHelper.func_76128_c(this.field_77282_d - (double)f3 - 1.0D);
    	int j1 = MathHelper.func_76128_c(this.field_77282_d + (double)f3 + 1.0D);
    	List list = this.worldObj.func_72839_b(this.field_77283_e, new AxisAlignedBB((double)k, (double)i2, (double)j2, (double)l1, (double)i1, (double)j1));

    	if (this.callForgeExplosionHook){
    		ForgeEventFactory.onExplosionDetonate(this.worldObj, this, list, f3);
    	}
    	Vec3 vec3 = new Vec3(this.field_77284_b, this.field_77285_c, this.field_77282_d);

    	for (int l2 = 0; l2 < list.size(); ++l2){
    		Entity entity = (Entity)list.get(l2);
    		// If the exploder itself is listed, it takes a fixed 2 from each of the three sources
    		// instead of a distance-scaled amount.
    		if (entity.equals(field_77283_e)){
    			entity.func_70097_a(DamageSource.func_76354_b(entity, field_77283_e), 2.0F);
    			entity.func_70097_a(DamageSource.func_94539_a(this), 2.0F);
    			entity.func_70097_a(DamageSource.func_76365_a((EntityPlayer)entity), 2.0F);
    		}else{
    			// This is the distance from the centre as a fraction of f3, so entities farther
    			// than twice the size are skipped.
    			double d12 = entity.func_70011_f(this.field_77284_b, this.field_77285_c, this.field_77282_d) / (double)f3;
    			if (d12 <= 1.0D){
    				d0 = entity.field_70165_t - this.field_77284_b;
    				d1 = entity.field_70163_u + (double)entity.func_70047_e() - this.field_77285_c;
    				d2 = entity.field_70161_v - this.field_77282_d;
    				// A zero distance to the eye point would divide by zero below, so such an
    				// entity gets neither damage nor push.
    				double d13 = (double)MathHelper.func_76133_a(d0 * d0 + d1 * d1 + d2 * d2);

    				if (d13 != 0.0D){
    					d0 /= d13;
    					d1 /= d13;
    					d2 /= d13;
    					// d14 is what the world returns for the centre vector and the entity's
    					// func_174813_aQ box. d10 falls to 0 at the edge of the radius.
    					double d14 = (double)this.worldObj.func_72842_a(vec3, entity.func_174813_aQ());
    					double d10 = (1.0D - d12) * d14;
    					// For size 4 with d10 = 1, damage is (1 + 1) / 2 * 4 * 4 + 1 = 17, split
    					// as 8, then 4 from the remaining 9, then the final 5. A fraction such as
    					// 17.5 is lost, because each share is truncated.
    					double damage = ((d10 * d10 + d10) / 2.0D * 4.0D * (double)this.field_77280_f + 1.0D);
    					// damage is split across three sources, each taking half of what remains
    					entity.func_70097_a(DamageSource.func_76354_b(entity, field_77283_e), (int)damage/2);
    					damage -= (double)((int)damage/2);
    					entity.func_70097_a(DamageSource.func_94539_a(this), (int)damage/2);
    					damage -= (double)((int)damage/2);
    					entity.func_70097_a(DamageSource.func_76365_a((EntityPlayer)field_77283_e), (int)damage);

    					// The push runs along the unit direction from the centre to the entity's
    					// eye point, scaled by d11 from EnchantmentProtection.func_92092_a.
    					double d11 = EnchantmentProtection.func_92092_a(entity, d10);
    					entity.field_70159_w += d0 * d11;
    					entity.field_70181_x += d1 * d11;
    					entity.field_70179_y += d2 * d11;

    					// Players also get an entry in the func_77277_b map holding the same
    					// direction scaled by the unadjusted d10.
    					if (entity instanceof EntityPlayer){
    						this.func_77277_b().put((EntityPlayer)entity, new Vec3(d0 * d10, d1 * d10, d2 * d10));
    					}
    				}
    			}
    		}
    	}
    }

	/**
	 * Reads the positions stored by func_77278_a and changes the world at each one.
	 */
	public void func_77279_a(boolean playsound){
		Iterator iterator = this.func_180343_e().iterator();

		while (iterator.hasNext()){
			BlockPos blockpos1 = (BlockPos)iterator.next();
			IBlockState state = this.worldObj.func_180495_p(blockpos1);
			Block block = state.func_177230_c();
			// A field_150480_ab block is cleared with func_175698_g and then handled as
			// field_150350_a, so the snow step below applies to it too.
			if (block == Blocks.field_150480_ab){
				this.worldObj.func_175698_g(blockpos1);
				block = Blocks.field_150350_a;
			}
			// Snow is considered only where the position holds field_150350_a and
			// canSnowExplodeOntop accepts the neighbour from func_177977_b.
			if (block == Blocks.field_150350_a && canSnowExplodeOntop(this.worldObj, blockpos1.func_177977_b())){
				double xdif = this.field_77284_b-blockpos1.func_177958_n();//xoffset
				double ydif = this.field_77285_c-blockpos1.func_177956_o();
				double zdif = this.field_77282_d-blockpos1.func_177952_p();
				double distance = Math.sqrt(xdif*xdif+ydif*ydif+zdif*zdif);
				// chance is the size times the sum of three uniform draws in [0, 1), divided by
				// 2.25. For size 4 and draws summing 1.5 it is 2.67, so a block 5 away gets
				// invlikelyhood (int)(5 / 2.67) = 1, and any block closer than chance gets 0.
				double chance = this.field_77280_f*(explosionRNG.nextDouble()+explosionRNG.nextDouble()+explosionRNG.nextDouble())/1.5/1.5;
				int invlikelyhood = (int)(distance/chance);
				// snow gets less likely the farther the block is from the centre
				if (RandomUtility.randomSuccess(invlikelyhood, 1f, this.explosionRNG)){
					this.worldObj.func_175656_a(blockpos1, Blocks.field_150431_aC.func_176223_P());
				}
			}

			// These checks use the block read at the top of the loop, so they run whether or not
			// snow was placed.
			if (block == Blocks.field_150355_j){
				this.worldObj.func_175656_a(blockpos1, Blocks.field_150432_aD.func_176223_P());
			}else if (block == Blocks.field_150358_i){
				this.worldObj.func_175656_a(blockpos1, Blocks.field_150432_aD.func_176223_P());
			}
		}
	}
	
	/**
	 * Returns false when the position is air, when its material's func_76224_d is true, or when
	 * the block's func_149703_v is false; otherwise it returns true.
	 */
	private boolean canSnowExplodeOntop(World world, BlockPos pos){
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		if (block.isAir(world, pos)){
			return false;
		}
		if (block.func_149688_o().func_76224_d()){
			return false;	
		}
		if (!block.func_149703_v()){
			return false;
		}
		return true;
	}
	
	
	
}
