// Stand-in for Minecraft 1.8.9's net.minecraft.entity.player.PlayerCapabilities: what a player may do.
package net.minecraft.entity.player;

import net.minecraft.nbt.NBTTagCompound;

public class PlayerCapabilities {
	/** disableDamage */
	public boolean field_75102_a;
	/** isFlying */
	public boolean field_75100_b;
	/** allowFlying */
	public boolean field_75101_c;
	/** isCreativeMode */
	public boolean field_75098_d;
	/** allowEdit */
	public boolean field_75099_e = true;

	/** writeCapabilitiesToNBT */
	public void func_75091_a(NBTTagCompound nbt) {
		NBTTagCompound t = new NBTTagCompound();
		t.func_74757_a("invulnerable", field_75102_a);
		t.func_74757_a("flying", field_75100_b);
		t.func_74757_a("mayfly", field_75101_c);
		t.func_74757_a("instabuild", field_75098_d);
		t.func_74757_a("mayBuild", field_75099_e);
		// The real method also saves flySpeed and walkSpeed, and the reader below loads them; here
		// neither is kept.
		nbt.func_74782_a("abilities", t);
	}

	/** readCapabilitiesFromNBT */
	public void func_75095_b(NBTTagCompound nbt) {
		if (!nbt.func_150297_b("abilities", 10)) return;
		NBTTagCompound t = nbt.func_74775_l("abilities");
		this.field_75102_a = t.func_74767_n("invulnerable");
		this.field_75100_b = t.func_74767_n("flying");
		this.field_75101_c = t.func_74767_n("mayfly");
		this.field_75098_d = t.func_74767_n("instabuild");
		if (t.func_150297_b("mayBuild", 1)) this.field_75099_e = t.func_74767_n("mayBuild");
	}
}
