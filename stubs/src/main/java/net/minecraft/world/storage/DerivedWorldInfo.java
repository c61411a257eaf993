// Stand-in for Minecraft 1.8.9's net.minecraft.world.storage.DerivedWorldInfo: the level data of another dimension, read from the overworld's
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.GameRules;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;

public class DerivedWorldInfo extends WorldInfo {
	private final WorldInfo theWorldInfo;

	public DerivedWorldInfo(WorldInfo info) {
		this.theWorldInfo = info;
	}

	@Override public NBTTagCompound func_76066_a() { return theWorldInfo.func_76066_a(); }
	@Override public NBTTagCompound func_76082_a(NBTTagCompound player) { return theWorldInfo.func_76082_a(player); }
	@Override public long func_76063_b() { return theWorldInfo.func_76063_b(); }
	@Override public int func_76079_c() { return theWorldInfo.func_76079_c(); }
	@Override public int func_76075_d() { return theWorldInfo.func_76075_d(); }
	@Override public int func_76074_e() { return theWorldInfo.func_76074_e(); }
	@Override public long func_82573_f() { return theWorldInfo.func_82573_f(); }
	@Override public long func_76073_f() { return theWorldInfo.func_76073_f(); }
	@Override public NBTTagCompound func_76072_h() { return theWorldInfo.func_76072_h(); }
	@Override public String func_76065_j() { return theWorldInfo.func_76065_j(); }
	@Override public int func_76088_k() { return theWorldInfo.func_76088_k(); }
	@Override public long func_76057_l() { return theWorldInfo.func_76057_l(); }
	@Override public boolean func_76061_m() { return theWorldInfo.func_76061_m(); }
	@Override public int func_76071_n() { return theWorldInfo.func_76071_n(); }
	@Override public boolean func_76059_o() { return theWorldInfo.func_76059_o(); }
	@Override public int func_76083_p() { return theWorldInfo.func_76083_p(); }
	@Override public WorldSettings.GameType func_76077_q() { return theWorldInfo.func_76077_q(); }
	@Override public boolean func_76089_r() { return theWorldInfo.func_76089_r(); }
	@Override public boolean func_76093_s() { return theWorldInfo.func_76093_s(); }
	@Override public WorldType func_76067_t() { return theWorldInfo.func_76067_t(); }
	@Override public String func_82571_y() { return theWorldInfo.func_82571_y(); }
	@Override public boolean func_76086_u() { return theWorldInfo.func_76086_u(); }
	@Override public boolean func_76070_v() { return theWorldInfo.func_76070_v(); }
	@Override public GameRules func_82574_x() { return theWorldInfo.func_82574_x(); }
	@Override public EnumDifficulty func_176130_y() { return theWorldInfo.func_176130_y(); }
	@Override public boolean func_176123_z() { return theWorldInfo.func_176123_z(); }

	@Override public void func_176143_a(BlockPos pos) { }
	@Override public void func_82572_b(long time) { }
	@Override public void func_76068_b(long time) { }
	@Override public void func_76062_a(String name) { }
	@Override public void func_76069_a(boolean thundering) { }
	@Override public void func_76090_f(int time) { }
	@Override public void func_76084_b(boolean raining) { }
	@Override public void func_76080_g(int time) { }
	@Override public void func_76091_d(boolean initialized) { }
	@Override public void func_176121_c(boolean allow) { }
	@Override public void func_176144_a(EnumDifficulty difficulty) { }
}
