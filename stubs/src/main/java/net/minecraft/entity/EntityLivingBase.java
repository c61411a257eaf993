// Stand-in for Minecraft 1.8.9's net.minecraft.entity.EntityLivingBase: a living entity with health
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import zalrano.partial.hook.Hooks;

public abstract class EntityLivingBase extends Entity {
	private float health;
	/** maxHurtResistantTime */
	public int field_70771_an = 20;
	/** lastDamage */
	protected float field_110153_bc;
	/** deathTime */
	public int field_70725_aQ;
	/** hurtTime */
	public int field_70737_aN;
	/** jumpMovementFactor */
	public float field_70747_aH = 0.02F;
	/** prevLimbSwingAmount, limbSwingAmount, limbSwing */
	public float field_70722_aY;
	public float field_70721_aZ;
	public float field_70754_ba;
	/** moveStrafing, moveForward */
	public float field_70702_br;
	public float field_70701_bs;
	private float landMovementFactor = 0.1F;
	private final Map<Integer, PotionEffect> activePotionsMap = new HashMap<Integer, PotionEffect>();

	public EntityLivingBase(World world) {
		super(world);
		this.health = this.func_110138_aP();
	}

	@Override
	protected void func_70088_a() {
	}

	/** getHealth */
	public final float func_110143_aJ() {
		return this.health;
	}

	/** setHealth */
	public void func_70606_j(float health) {
		this.health = MathHelper.func_76131_a(health, 0.0F, this.func_110138_aP());
	}

	/** getMaxHealth */
	public float func_110138_aP() {
		// Fixed at 20 here; vanilla reads the max-health attribute.
		return 20.0F;
	}

	/** isServerWorld */
	public boolean func_70613_aW() {
		return !this.field_70170_p.field_72995_K;
	}

	/** getTotalArmorValue */
	public int func_70658_aO() {
		return 0;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (this.func_180431_b(source)) return false;
		if (this.field_70170_p.field_72995_K) return false;
		if (this.health <= 0.0F) return false;
		if ((float) this.field_70172_ad > (float) this.field_70771_an / 2.0F) {
			if (amount <= this.field_110153_bc) return false;
			this.func_70665_d(source, amount - this.field_110153_bc);
			this.field_110153_bc = amount;
		} else {
			this.field_110153_bc = amount;
			this.field_70172_ad = this.field_70771_an;
			this.func_70665_d(source, amount);
			this.field_70737_aN = 10;
		}
		if (this.health <= 0.0F) this.func_70645_a(source);
		return true;
	}

	/** damageEntity: armour first, then health */
	protected void func_70665_d(DamageSource source, float amount) {
		if (this.func_180431_b(source)) return;
		// Only armour reduces damage here; vanilla also applies the Resistance effect and
		// absorption hearts.
		if (!source.func_76363_c()) amount = amount * (float) (25 - this.func_70658_aO()) / 25.0F;
		if (amount != 0.0F) this.func_70606_j(this.health - amount);
	}

	/** onDeath */
	public void func_70645_a(DamageSource source) {
	}

	/** getActivePotionEffects */
	public Collection<PotionEffect> func_70651_bq() {
		return this.activePotionsMap.values();
	}

	/** getAIMoveSpeed */
	public float func_70689_ay() {
		return this.landMovementFactor;
	}

	/** isOnLadder */
	public boolean func_70617_f_() {
		return false;
	}

	@Override
	public void func_70071_h_() {
		if (net.minecraftforge.common.ForgeHooks.onLivingUpdate(this)) return;
		super.func_70071_h_();
		if (this.field_70172_ad > 0) --this.field_70172_ad;
		if (this.field_70737_aN > 0) --this.field_70737_aN;
		if (this.health <= 0.0F) {
			++this.field_70725_aQ;
			if (this.field_70725_aQ >= 20 && !(this instanceof net.minecraft.entity.player.EntityPlayer)) this.func_70106_y();
		}
		Iterator<PotionEffect> it = this.activePotionsMap.values().iterator();
		while (it.hasNext()) if (!it.next().tick()) it.remove();
		this.func_70636_d();
	}

	/** onLivingUpdate: moves by the current input */
	public void func_70636_d() {
		if (Math.abs(this.field_70159_w) < 0.005D) this.field_70159_w = 0.0D;
		if (Math.abs(this.field_70181_x) < 0.005D) this.field_70181_x = 0.0D;
		if (Math.abs(this.field_70179_y) < 0.005D) this.field_70179_y = 0.0D;
		this.moveEntityWithHeading(this.field_70702_br, this.field_70701_bs);
	}

	/** moveFlying: adds motion toward the heading */
	public void func_70060_a(float strafe, float forward, float friction) {
		float f = strafe * strafe + forward * forward;
		if (f >= 1.0E-4F) {
			f = MathHelper.func_76129_c(f);
			if (f < 1.0F) f = 1.0F;
			f = friction / f;
			strafe *= f;
			forward *= f;
			float sin = MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F);
			float cos = MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F);
			this.field_70159_w += (double) (strafe * cos - forward * sin);
			this.field_70179_y += (double) (forward * cos + strafe * sin);
		}
	}

	/** Moves with the heading: water drag, or ground friction and gravity. */
	public void moveEntityWithHeading(final float strafe, final float forward) {
		Hooks.run(this, "net.minecraft.entity.EntityLivingBase", "moveEntityWithHeading", "(FF)V", () -> {
			// Water uses fixed drag and speed here, with no depth strider, lava or ladder
			// handling, unlike vanilla.
			if (this.func_70090_H()) {
				this.func_70060_a(strafe, forward, 0.02F);
				this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
				this.field_70159_w *= 0.8D;
				this.field_70181_x *= 0.8D;
				this.field_70179_y *= 0.8D;
				this.field_70181_x -= 0.02D;
			} else {
				float friction = this.field_70122_E ? this.blockBelow().field_149765_K * 0.91F : 0.91F;
				float accel = this.field_70122_E ? this.func_70689_ay() * 0.16277136F / (friction * friction * friction) : this.field_70747_aH;
				this.func_70060_a(strafe, forward, accel);
				this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
				this.field_70181_x -= 0.08D;
				this.field_70181_x *= 0.98D;
				this.field_70159_w *= (double) friction;
				this.field_70179_y *= (double) friction;
			}
			this.field_70722_aY = this.field_70721_aZ;
			double dx = this.field_70165_t - this.field_70169_q, dz = this.field_70161_v - this.field_70166_s;
			float swing = Math.min(1.0F, MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F);
			this.field_70721_aZ += (swing - this.field_70721_aZ) * 0.4F;
			this.field_70754_ba += this.field_70721_aZ;
			return null;
		}, strafe, forward);
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt) {
		// Vanilla also saves a short Health tag, absorption, attributes and active effects.
		nbt.func_74776_a("HealF", this.health);
		nbt.func_74777_a("HurtTime", (short) this.field_70737_aN);
		nbt.func_74777_a("DeathTime", (short) this.field_70725_aQ);
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt) {
		if (nbt.func_150297_b("HealF", 99)) this.health = nbt.func_74760_g("HealF");
		this.field_70737_aN = nbt.func_74765_d("HurtTime");
		this.field_70725_aQ = nbt.func_74765_d("DeathTime");
	}
}
