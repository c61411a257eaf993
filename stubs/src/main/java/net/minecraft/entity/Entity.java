// Stand-in for Minecraft 1.8.9's net.minecraft.entity.Entity: something in a world with a position, motion, box and NBT data
package net.minecraft.entity;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

import zalrano.partial.hook.Hooks;

public abstract class Entity implements ICommandSender {
	private static int nextEntityID;
	private int entityId;
	/** worldObj */
	public World field_70170_p;
	/** posX, posY, posZ */
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	/** prevPosX, prevPosY, prevPosZ */
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	/** lastTickPosX, lastTickPosY, lastTickPosZ */
	public double field_70142_S;
	public double field_70137_T;
	public double field_70136_U;
	/** motionX, motionY, motionZ */
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	/** rotationYaw, rotationPitch, prevRotationYaw, prevRotationPitch */
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public float field_70127_C;
	private AxisAlignedBB boundingBox;
	/** onGround */
	public boolean field_70122_E;
	/** isCollidedHorizontally, isCollidedVertically, isCollided */
	public boolean field_70123_F;
	public boolean field_70124_G;
	public boolean field_70132_H;
	/** isDead */
	public boolean field_70128_L;
	/** width, height */
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	/** fallDistance */
	public float field_70143_R;
	/** noClip */
	public boolean field_70145_X;
	/** entityCollisionReduction */
	public float field_70144_Y;
	/** ticksExisted */
	public int field_70173_aa;
	/** hurtResistantTime */
	public int field_70172_ad;
	/** inWater */
	protected boolean field_70171_ac;
	/** isImmuneToFire */
	protected boolean field_70178_ae;
	/** dimension */
	public int field_71093_bK;
	private int fire;
	private boolean invisible;
	private boolean silent;
	private boolean invulnerable;
	protected UUID field_96093_i = UUID.randomUUID();

	public Entity(World world) {
		this.entityId = nextEntityID++;
		this.field_70170_p = world;
		this.func_70107_b(0.0D, 0.0D, 0.0D);
		if (world != null) this.field_71093_bK = world.field_73011_w.func_177502_q();
		this.func_70088_a();
	}

	/** entityInit */
	protected abstract void func_70088_a();

	/** readEntityFromNBT */
	protected abstract void func_70037_a(NBTTagCompound nbt);

	/** writeEntityToNBT */
	protected abstract void func_70014_b(NBTTagCompound nbt);

	/** getEntityId */
	public int func_145782_y() {
		return entityId;
	}

	/** setEntityId */
	public void func_145769_d(int id) {
		this.entityId = id;
	}

	/** getUniqueID */
	public UUID func_110124_au() {
		return field_96093_i;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Entity && ((Entity) o).entityId == this.entityId;
	}

	@Override
	public int hashCode() {
		return entityId;
	}

	/** setDead */
	public void func_70106_y() {
		this.field_70128_L = true;
	}

	/** setSize */
	protected void func_70105_a(float width, float height) {
		if (width != this.field_70130_N || height != this.field_70131_O) {
			this.field_70130_N = width;
			this.field_70131_O = height;
			this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		}
	}

	/** setPosition */
	public void func_70107_b(double x, double y, double z) {
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		float w = this.field_70130_N / 2.0F;
		this.boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + this.field_70131_O, z + w);
	}

	/** setPositionAndRotation */
	public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
		this.field_70169_q = this.field_70165_t = x;
		this.field_70167_r = this.field_70163_u = y;
		this.field_70166_s = this.field_70161_v = z;
		this.field_70126_B = this.field_70177_z = yaw;
		this.field_70127_C = this.field_70125_A = pitch;
		this.func_70107_b(x, y, z);
	}

	/** setLocationAndAngles */
	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		this.field_70142_S = this.field_70169_q = this.field_70165_t = x;
		this.field_70137_T = this.field_70167_r = this.field_70163_u = y;
		this.field_70136_U = this.field_70166_s = this.field_70161_v = z;
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
		this.func_70107_b(x, y, z);
	}

	/** copyLocationAndAnglesFrom */
	public void func_82149_j(Entity other) {
		this.func_70012_b(other.field_70165_t, other.field_70163_u, other.field_70161_v, other.field_70177_z, other.field_70125_A);
	}

	/** getEntityBoundingBox */
	public AxisAlignedBB func_174813_aQ() {
		return this.boundingBox;
	}

	/** setEntityBoundingBox */
	public void func_174826_a(AxisAlignedBB box) {
		this.boundingBox = box;
	}

	/** Called every tick. */
	public void func_70071_h_() {
		Hooks.run(this, "net.minecraft.entity.Entity", "onUpdate", "()V", () -> {
			this.func_70030_z();
			return null;
		}, new Object[0]);
	}

	/** onEntityUpdate: remembers the previous position, cools fire, checks water */
	public void func_70030_z() {
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		this.field_70127_C = this.field_70125_A;
		this.field_70126_B = this.field_70177_z;
		this.func_70072_I();
		// Fire only counts down here; vanilla also deals 1 damage every 20 ticks to an entity that
		// is not fire-immune, and burns a fire-immune one out four ticks at a time.
		if (this.fire > 0) {
			if (this.field_70171_ac) this.fire = 0;
			else --this.fire;
		}
		// Lava only sets 15 seconds of fire here; vanilla also deals lava damage.
		if (this.func_180799_ab()) this.func_70015_d(15);
		if (this.field_70163_u < -64.0D) this.func_70106_y();
	}

	/** handleWaterMovement */
	public boolean func_70072_I() {
		this.field_70171_ac = this.field_70170_p.func_72875_a(this.func_174813_aQ().func_72314_b(0.0D, -0.4D, 0.0D).func_72317_d(0.0D, 0.001D, 0.0D), Material.water);
		if (this.field_70171_ac) this.field_70143_R = 0.0F;
		return this.field_70171_ac;
	}

	/** isInWater */
	public boolean func_70090_H() {
		return this.field_70171_ac;
	}

	/** isInLava */
	public boolean func_180799_ab() {
		return this.field_70170_p.func_72875_a(this.func_174813_aQ().func_72314_b(-0.1D, -0.4D, -0.1D), Material.lava);
	}

	/** isWet: in water or in the rain */
	public boolean func_70026_G() {
		BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		return this.field_70171_ac || this.field_70170_p.func_175727_C(pos) || this.field_70170_p.func_175727_C(pos.func_177981_b((int) this.field_70131_O));
	}

	/** isOffsetPositionInLiquid */
	public boolean func_70038_c(double dx, double dy, double dz) {
		AxisAlignedBB box = this.func_174813_aQ().func_72317_d(dx, dy, dz);
		return this.field_70170_p.func_72945_a(this, box).isEmpty() && !this.field_70170_p.func_72953_d(box);
	}

	/** moveEntity: moves by the motion, stopping at block boxes, one axis at a time */
	public void func_70091_d(double dx, double dy, double dz) {
		if (this.field_70145_X) {
			this.func_174826_a(this.func_174813_aQ().func_72317_d(dx, dy, dz));
			this.resetPositionToBB();
			return;
		}
		// There is no step-up onto ledges, no sneaking stop at edges and no web slowdown here,
		// unlike vanilla.
		double ox = dx, oy = dy, oz = dz;
		List<AxisAlignedBB> boxes = this.field_70170_p.func_72945_a(this, this.func_174813_aQ().func_72321_a(dx, dy, dz));
		AxisAlignedBB box = this.func_174813_aQ();
		for (AxisAlignedBB b : boxes) dy = clipY(b, box, dy);
		box = box.func_72317_d(0.0D, dy, 0.0D);
		for (AxisAlignedBB b : boxes) dx = clipX(b, box, dx);
		box = box.func_72317_d(dx, 0.0D, 0.0D);
		for (AxisAlignedBB b : boxes) dz = clipZ(b, box, dz);
		box = box.func_72317_d(0.0D, 0.0D, dz);
		this.func_174826_a(box);
		this.resetPositionToBB();
		this.field_70123_F = ox != dx || oz != dz;
		this.field_70124_G = oy != dy;
		this.field_70122_E = this.field_70124_G && oy < 0.0D;
		this.field_70132_H = this.field_70123_F || this.field_70124_G;
		if (ox != dx) this.field_70159_w = 0.0D;
		if (oy != dy) this.field_70181_x = 0.0D;
		if (oz != dz) this.field_70179_y = 0.0D;
		if (this.field_70122_E) {
			if (this.field_70143_R > 0.0F) this.func_180430_e(this.field_70143_R, 1.0F);
			this.field_70143_R = 0.0F;
		} else if (dy < 0.0D) {
			this.field_70143_R = (float) ((double) this.field_70143_R - dy);
		}
	}

	private static double clipY(AxisAlignedBB b, AxisAlignedBB box, double dy) {
		if (box.field_72336_d <= b.field_72340_a || box.field_72340_a >= b.field_72336_d || box.field_72334_f <= b.field_72339_c || box.field_72339_c >= b.field_72334_f) return dy;
		if (dy > 0.0D && box.field_72337_e <= b.field_72338_b) dy = Math.min(dy, b.field_72338_b - box.field_72337_e);
		else if (dy < 0.0D && box.field_72338_b >= b.field_72337_e) dy = Math.max(dy, b.field_72337_e - box.field_72338_b);
		return dy;
	}

	private static double clipX(AxisAlignedBB b, AxisAlignedBB box, double dx) {
		if (box.field_72337_e <= b.field_72338_b || box.field_72338_b >= b.field_72337_e || box.field_72334_f <= b.field_72339_c || box.field_72339_c >= b.field_72334_f) return dx;
		if (dx > 0.0D && box.field_72336_d <= b.field_72340_a) dx = Math.min(dx, b.field_72340_a - box.field_72336_d);
		else if (dx < 0.0D && box.field_72340_a >= b.field_72336_d) dx = Math.max(dx, b.field_72336_d - box.field_72340_a);
		return dx;
	}

	private static double clipZ(AxisAlignedBB b, AxisAlignedBB box, double dz) {
		if (box.field_72337_e <= b.field_72338_b || box.field_72338_b >= b.field_72337_e || box.field_72336_d <= b.field_72340_a || box.field_72340_a >= b.field_72336_d) return dz;
		if (dz > 0.0D && box.field_72334_f <= b.field_72339_c) dz = Math.min(dz, b.field_72339_c - box.field_72334_f);
		else if (dz < 0.0D && box.field_72339_c >= b.field_72334_f) dz = Math.max(dz, b.field_72334_f - box.field_72339_c);
		return dz;
	}

	private void resetPositionToBB() {
		AxisAlignedBB b = this.func_174813_aQ();
		this.field_70165_t = (b.field_72340_a + b.field_72336_d) / 2.0D;
		this.field_70163_u = b.field_72338_b;
		this.field_70161_v = (b.field_72339_c + b.field_72334_f) / 2.0D;
	}

	/** fall */
	public void func_180430_e(float distance, float damageMultiplier) {
	}

	/** isSneaking */
	public boolean func_70093_af() {
		// Always false here; vanilla reads the entity's sneaking flag from its synced data.
		return false;
	}

	/** attackEntityFrom: false here (nothing to hurt) unless overridden */
	public boolean func_70097_a(DamageSource source, float amount) {
		return !this.func_180431_b(source);
	}

	/** isEntityInvulnerable */
	public boolean func_180431_b(DamageSource source) {
		// Vanilla also lets creative-mode players hurt an invulnerable entity; this check lacks
		// that case.
		return this.invulnerable && source != DamageSource.field_76380_i;
	}

	/** canBeCollidedWith */
	public boolean func_70067_L() {
		return false;
	}

	/** isInRangeToRenderDist */
	public boolean func_70112_a(double distanceSq) {
		// The radius is fixed at 64 blocks here; vanilla scales the range with the size of the
		// entity's box.
		return distanceSq < 4096.0D;
	}

	/** getDistance */
	public double func_70011_f(double x, double y, double z) {
		return Math.sqrt(this.func_70092_e(x, y, z));
	}

	/** getDistanceSq */
	public double func_70092_e(double x, double y, double z) {
		double dx = this.field_70165_t - x, dy = this.field_70163_u - y, dz = this.field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** getEyeHeight */
	public float func_70047_e() {
		return this.field_70131_O * 0.85F;
	}

	/** verifyExplosion: whether the explosion may break this block */
	public boolean func_174816_a(Explosion explosion, World world, BlockPos pos, IBlockState state, float power) {
		return true;
	}

	/** getExplosionResistance */
	public float func_180428_a(Explosion explosion, World world, BlockPos pos, IBlockState state) {
		return state.func_177230_c().func_176195_g(world, pos) * 5.0F;
	}

	/** setFire (seconds) */
	public void func_70015_d(int seconds) {
		// Fire-immune entities never catch fire here and fire protection is not applied; vanilla
		// sets the timer regardless and lets fire protection shorten it.
		if (!this.field_70178_ae && this.fire < seconds * 20) this.fire = seconds * 20;
	}

	/** setInvisible */
	public void func_82142_c(boolean invisible) {
		this.invisible = invisible;
	}

	/** setSilent */
	public void func_174810_b(boolean silent) {
		this.silent = silent;
	}

	/** writeToNBT */
	public void func_70109_d(NBTTagCompound nbt) {
		// Fewer tags than vanilla, which also saves Air, PortalCooldown and Silent among others.
		NBTTagList pos = new NBTTagList();
		pos.func_74742_a(new NBTTagDouble(this.field_70165_t));
		pos.func_74742_a(new NBTTagDouble(this.field_70163_u));
		pos.func_74742_a(new NBTTagDouble(this.field_70161_v));
		nbt.func_74782_a("Pos", pos);
		NBTTagList motion = new NBTTagList();
		motion.func_74742_a(new NBTTagDouble(this.field_70159_w));
		motion.func_74742_a(new NBTTagDouble(this.field_70181_x));
		motion.func_74742_a(new NBTTagDouble(this.field_70179_y));
		nbt.func_74782_a("Motion", motion);
		NBTTagList rotation = new NBTTagList();
		rotation.func_74742_a(new NBTTagFloat(this.field_70177_z));
		rotation.func_74742_a(new NBTTagFloat(this.field_70125_A));
		nbt.func_74782_a("Rotation", rotation);
		nbt.func_74776_a("FallDistance", this.field_70143_R);
		nbt.func_74777_a("Fire", (short) this.fire);
		nbt.func_74757_a("OnGround", this.field_70122_E);
		nbt.func_74768_a("Dimension", this.field_71093_bK);
		nbt.func_74757_a("Invulnerable", this.invulnerable);
		nbt.func_74772_a("UUIDMost", this.field_96093_i.getMostSignificantBits());
		nbt.func_74772_a("UUIDLeast", this.field_96093_i.getLeastSignificantBits());
		this.func_70014_b(nbt);
	}

	/** readFromNBT */
	public void func_70020_e(NBTTagCompound nbt) {
		NBTTagList pos = nbt.func_150295_c("Pos", 6);
		NBTTagList motion = nbt.func_150295_c("Motion", 6);
		NBTTagList rotation = nbt.func_150295_c("Rotation", 5);
		this.field_70159_w = motion.func_150309_d(0);
		this.field_70181_x = motion.func_150309_d(1);
		this.field_70179_y = motion.func_150309_d(2);
		this.field_70142_S = this.field_70169_q = this.field_70165_t = pos.func_150309_d(0);
		this.field_70137_T = this.field_70167_r = this.field_70163_u = pos.func_150309_d(1);
		this.field_70136_U = this.field_70166_s = this.field_70161_v = pos.func_150309_d(2);
		this.field_70126_B = this.field_70177_z = rotation.func_150308_e(0);
		this.field_70127_C = this.field_70125_A = rotation.func_150308_e(1);
		this.field_70143_R = nbt.func_74760_g("FallDistance");
		this.fire = nbt.func_74765_d("Fire");
		this.field_70122_E = nbt.func_74767_n("OnGround");
		if (nbt.func_74764_b("Dimension")) this.field_71093_bK = nbt.func_74762_e("Dimension");
		this.invulnerable = nbt.func_74767_n("Invulnerable");
		if (nbt.func_150297_b("UUIDMost", 4) && nbt.func_150297_b("UUIDLeast", 4)) this.field_96093_i = new UUID(nbt.func_74763_f("UUIDMost"), nbt.func_74763_f("UUIDLeast"));
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		this.func_70037_a(nbt);
	}

	// ---- ICommandSender ----

	@Override
	public String func_70005_c_() {
		// The class name here; vanilla uses the custom name or the translated entity name.
		return this.getClass().getSimpleName();
	}

	@Override
	public IChatComponent func_145748_c_() {
		return new ChatComponentText(this.func_70005_c_());
	}

	@Override
	public void func_145747_a(IChatComponent component) {
	}

	@Override
	public boolean func_70003_b(int permLevel, String commandName) {
		// Allows every permission level; vanilla entities allow only levels up to 2.
		return true;
	}

	@Override
	public BlockPos func_180425_c() {
		return new BlockPos(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v);
	}

	@Override
	public Vec3 func_174791_d() {
		return new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	@Override
	public World func_130014_f_() {
		return this.field_70170_p;
	}

	@Override
	public Entity func_174793_f() {
		return this;
	}

	@Override
	public boolean func_174792_t_() {
		return false;
	}

	/** The block an entity stands on. */
	protected Block blockBelow() {
		return this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.func_174813_aQ().field_72338_b - 0.05D), MathHelper.func_76128_c(this.field_70161_v))).func_177230_c();
	}

	@Override
	public String toString() {
		return String.format("%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]", this.getClass().getSimpleName(), this.func_70005_c_(), this.entityId,
				this.field_70170_p == null ? "~NULL~" : this.field_70170_p.func_72912_H().func_76065_j(), this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}
}
