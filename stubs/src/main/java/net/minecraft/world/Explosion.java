// Stand-in for Minecraft 1.8.9's net.minecraft.world.Explosion: an explosion that collects the blocks its rays reach and then breaks them
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

public class Explosion {
	private final boolean isFlaming;
	private final boolean isSmoking;
	private final Random explosionRNG = new Random();
	private final World worldObj;
	private final double explosionX;
	private final double explosionY;
	private final double explosionZ;
	private final Entity exploder;
	private final float explosionSize;
	private final List<BlockPos> affectedBlockPositions = new ArrayList<BlockPos>();
	private final Map<EntityPlayer, Vec3> playerKnockbackMap = new HashMap<EntityPlayer, Vec3>();

	public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean flaming, boolean smoking) {
		this.worldObj = world;
		this.exploder = exploder;
		this.explosionSize = size;
		this.explosionX = x;
		this.explosionY = y;
		this.explosionZ = z;
		this.isFlaming = flaming;
		this.isSmoking = smoking;
	}

	/** doExplosionA: finds the blocks to break and hurts and pushes entities */
	public void func_77278_a() {
		Set<BlockPos> set = new HashSet<BlockPos>();
		for (int i = 0; i < 16; ++i)
			for (int j = 0; j < 16; ++j)
				for (int k = 0; k < 16; ++k) {
					if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) continue;
					double dx = i / 15.0F * 2.0F - 1.0F, dy = j / 15.0F * 2.0F - 1.0F, dz = k / 15.0F * 2.0F - 1.0F;
					double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
					dx /= len;
					dy /= len;
					dz /= len;
					float power = this.explosionSize * (0.7F + this.worldObj.field_73012_v.nextFloat() * 0.6F);
					double x = this.explosionX, y = this.explosionY, z = this.explosionZ;
					for (; power > 0.0F; power -= 0.22500001F) {
						BlockPos pos = new BlockPos(x, y, z);
						IBlockState state = this.worldObj.func_180495_p(pos);
						if (state.func_177230_c().func_149688_o() != Material.field_151579_a) {
							// With no exploder, this subtracts five times the block's hardness,
							// while the game uses the block's explosion resistance.
							float resistance = this.exploder != null ? this.exploder.func_180428_a(this, this.worldObj, pos, state) : state.func_177230_c().func_176195_g(this.worldObj, pos) * 5.0F;
							power -= (resistance + 0.3F) * 0.3F;
						}
						if (power > 0.0F && (this.exploder == null || this.exploder.func_174816_a(this, this.worldObj, pos, state, power))) set.add(pos);
						x += dx * 0.3D;
						y += dy * 0.3D;
						z += dz * 0.3D;
					}
				}
		this.affectedBlockPositions.addAll(set);
		float f = this.explosionSize * 2.0F;
		AxisAlignedBB box = new AxisAlignedBB(MathHelper.func_76128_c(this.explosionX - f - 1.0D), MathHelper.func_76128_c(this.explosionY - f - 1.0D), MathHelper.func_76128_c(this.explosionZ - f - 1.0D),
				MathHelper.func_76128_c(this.explosionX + f + 1.0D), MathHelper.func_76128_c(this.explosionY + f + 1.0D), MathHelper.func_76128_c(this.explosionZ + f + 1.0D));
		List<Entity> list = this.worldObj.func_72839_b(this.exploder, box);
		net.minecraftforge.event.ForgeEventFactory.onExplosionDetonate(this.worldObj, this, list, f);
		Vec3 centre = new Vec3(this.explosionX, this.explosionY, this.explosionZ);
		for (Entity entity : list) {
			double dist = entity.func_70011_f(this.explosionX, this.explosionY, this.explosionZ) / f;
			if (dist > 1.0D) continue;
			double dx = entity.field_70165_t - this.explosionX;
			double dy = entity.field_70163_u + entity.func_70047_e() - this.explosionY;
			double dz = entity.field_70161_v - this.explosionZ;
			double len = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
			if (len == 0.0D) continue;
			dx /= len;
			dy /= len;
			dz /= len;
			double density = this.worldObj.func_72842_a(centre, entity.func_174813_aQ());
			double impact = (1.0D - dist) * density;
			entity.func_70097_a(DamageSource.func_94539_a(this), (float) ((int) ((impact * impact + impact) / 2.0D * 8.0D * f + 1.0D)));
			// Adds the full impact to motion, while the game first reduces it by the entity's
			// blast protection enchantment.
			entity.field_70159_w += dx * impact;
			entity.field_70181_x += dy * impact;
			entity.field_70179_y += dz * impact;
			if (entity instanceof EntityPlayer) this.playerKnockbackMap.put((EntityPlayer) entity, new Vec3(dx * impact, dy * impact, dz * impact));
		}
	}

	/** doExplosionB: breaks the collected blocks (and lights fires when flaming) */
	public void func_77279_a(boolean spawnParticles) {
		// No sound is played and spawnParticles is ignored here, while the game plays the
		// explosion sound and spawns particles.
		if (this.isSmoking) {
			for (BlockPos pos : this.affectedBlockPositions) {
				Block block = this.worldObj.func_180495_p(pos).func_177230_c();
				if (block.func_149688_o() != Material.field_151579_a) {
					// Only sets the block to air, while the game may first drop its items and lets
					// the block react through onBlockExploded.
					this.worldObj.func_175698_g(pos);
				}
			}
		}
		if (this.isFlaming) {
			for (BlockPos pos : this.affectedBlockPositions) {
				if (this.worldObj.func_180495_p(pos).func_177230_c().func_149688_o() == Material.field_151579_a
						&& this.worldObj.func_180495_p(pos.func_177977_b()).func_177230_c().func_149730_j() && this.explosionRNG.nextInt(3) == 0) {
					this.worldObj.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
				}
			}
		}
	}

	/** getPlayerKnockbackMap */
	public Map<EntityPlayer, Vec3> func_77277_b() {
		return this.playerKnockbackMap;
	}

	/** getExplosivePlacedBy */
	public EntityLivingBase func_94613_c() {
		// Primed TNT gives null here, while the game returns the entity that lit it.
		return this.exploder == null ? null : (this.exploder instanceof EntityLivingBase ? (EntityLivingBase) this.exploder : null);
	}

	/** getAffectedBlockPositions */
	public List<BlockPos> func_180343_e() {
		return this.affectedBlockPositions;
	}

}
