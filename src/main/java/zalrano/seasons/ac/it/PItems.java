/*
 * Defines one item whose variant comes from a type byte in the stack's tag, with each type's name,
 * icon, damage limit and description kept in the static data array indexed by that type.
 * makeLegitPItem builds a stack holding the creation world time under "plop", the type under
 * "pong" and an authentication array under "ping", then announces it in chat. Use, tooltip, naming
 * and icon lookups read the type back and call isLegit, which rebuilds the array from the same
 * inputs and compares; when a check fails they fall back to type 0's data or do nothing. The
 * constructor publishes itself through the static instance that callers such as PListener use.
 */
package zalrano.seasons.ac.it;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import zalrano.seasons.FrostExplosion;
import zalrano.seasons.LanguageHelper;
import zalrano.seasons.ac.it.pi.PI1;
import zalrano.seasons.ac.it.pi.PI2;
import zalrano.seasons.ac.it.pi.PI3;

public class PItems extends Item
{
	/**
	 * The static instance stays null until this constructor has run, so makeLegitPItem cannot be
	 * reached through it before the item is created.
	 */
	public PItems() {
		super();
		this.func_77627_a(true);
		this.func_77656_e(0);
		instance = this;
	}
	
	/**Per-type data for each PItem variant
	 */
	public static abstract class PIData 
	{
		protected abstract boolean onUse(PIMan.PIEDat dat);
		protected String name;
		protected String imageLocation;
		protected int maxDamage;
		protected int maxStack;
		protected String descKey;
		/**
		 * This is client-only and is filled for every entry by func_94581_a.
		 */
		@SideOnly(Side.CLIENT) private IIcon image;
		/**
		 * It is appended to "item.WIP" to form the stack's name key.
		 */
		protected String translationSubName;
	}
	
	/**
	 * The stored type byte indexes this array directly, so only types 0 to 2 have data. Index 0 is
	 * also the fallback for missing tags or failed checks; PListener only ever hands out types 1
	 * and 2.
	 */
	static PIData[] data = {
		new PI1(),
		new PI2(),
		new PI3()	
	};
	
	public static PItems instance;
	
	/**Gives an itemstack that includes the proper data to create an 'authentic' PItem <br>
	 * and tells the given player about it in chat.
	 * @param me the player that receives the chat message
	 * @return the new item stack
	 */
	public ItemStack makeLegitPItem(World world, EntityPlayer player, byte type, EntityPlayer me)
	{
		ItemStack it = new ItemStack(this);
		it.field_77994_a = 1;
		NBTTagCompound nbt = new NBTTagCompound();
		// The world's total time becomes the creation stamp and seeds most of the authentication,
		// so two stacks made at different times carry different arrays.
		long made = world.func_82737_E();
		nbt.func_74772_a("plop", made);
		// The array is bound to the receiving player's id, so a later isLegit check only passes
		// for that same player on a server with the same name.
		nbt.func_74783_a("ping", makeAuthentication(type,made, getServerName(), player.func_146103_bH().getId()));
		nbt.func_74774_a("pong", type);
		it.func_77982_d(nbt);
		it.func_77964_b(0);
		it.field_77994_a = 1;
		StringBuilder build = new StringBuilder();
		build.append("§b");
		build.append("<Seasons> ");
		build.append(player.getDisplayName()).append('/').append(player.func_146103_bH().getName());
		build.append(" killed you/me, and was awarded a ");
		build.append("§o");//italic
		build.append(data[type].name);
		build.append("§r");
		build.append("§b");
		build.append(" (type ").append(type).append(")");
		// In PListener this is the dying player, so the message goes to the victim rather than the
		// killer.
		me.func_145747_a(new ChatComponentText(build.toString()));
		return it;
	}
	
	@SideOnly(Side.CLIENT)
	public String func_77667_c(ItemStack itemStack) 
	{
		int type = 0;
		try {
			NBTTagCompound tag = itemStack.func_77978_p();
			if (tag != null && tag.func_74764_b("pong")) {
				type = tag.func_74771_c("pong");
			}
			if (type != 0) {
				Minecraft mc = Minecraft.func_71410_x();
				if (mc != null) {
					EntityClientPlayerMP player = mc.field_71439_g;
					if (player != null)   isLegit(itemStack,type,player.func_146103_bH().getId());
				}
			}
		}catch (Throwable e){
			// Any failure while reading the tag resets the type to 0, so the name falls back to
			// the first entry.
			type = 0;
		}
		return "item.WIP"+data[type].translationSubName;
	}

	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer entityplayer)
	{
		int type = 0;
		try {
			NBTTagCompound tag = itemstack.func_77978_p();
			if (tag == null)    return itemstack;
			if (!tag.func_74764_b("pong"))			return itemstack;
			type = tag.func_74771_c("pong");
			if (type == 0)							return itemstack;
			boolean legit = isLegit(itemstack,type,entityplayer.func_146103_bH().getId());
			if (!legit)								return itemstack;
		} catch (Throwable e){
			return itemstack;
		}
		boolean isServer = FMLCommonHandler.instance().getEffectiveSide().isServer();
		// A copy is needed because forceItemStackChange finds the held stack by object identity
		// and swaps the copy into that slot; the returned original is left unchanged.
		ItemStack changed = itemstack.func_77946_l();
		switch(type)
		{
			case 1:
				changed.field_77994_a--;
				// The effect runs only if the held stack was found in the main inventory array.
				// Case 1 runs on both sides, while case 2 is limited to the server.
				if (forceItemStackChange(itemstack,changed,entityplayer.field_71071_by.field_70462_a)) {
					{
						entityplayer.field_70181_x += .8d;
						double horizontalConstant = 0.7d;
						// This pushes the player along the look direction. With yaw 0 and pitch 0,
						// Xfactor is -sin(0)*cos(0)*0.7 = 0 and Zfactor is cos(0)*cos(0)*0.7 =
						// 0.7, added on top of the 0.8 upward boost.
						double Xfactor = -MathHelper.func_76126_a((float) (entityplayer.field_70177_z / 180.0F * Math.PI)) * MathHelper.func_76134_b((float) (entityplayer.field_70125_A / 180.0F * Math.PI))*horizontalConstant;
						double Zfactor = MathHelper.func_76134_b((float) (entityplayer.field_70177_z / 180.0F * Math.PI)) * MathHelper.func_76134_b((float) (entityplayer.field_70125_A / 180.0F * Math.PI))*horizontalConstant;
						entityplayer.field_70159_w += Xfactor;
						entityplayer.field_70179_y += Zfactor;
						// Lowering the fall distance by 4 lets the launch end without the fall
						// damage it would otherwise cause.
						entityplayer.field_70143_R -= 4.0F;
					}
				}
				break;
			case 2://use extreme cold
				if (isServer) {
					changed.field_77994_a--;
					if (forceItemStackChange(itemstack,changed,entityplayer.field_71071_by.field_70462_a)) {{
						entityplayer.func_70066_B();
						if (entityplayer.field_70160_al){							
							entityplayer.field_70143_R -= 2.0F;
						}
						entityplayer.func_70066_B();
						// This creates a FrostExplosion of size 15 centred on the user and calls
						// its two methods in order.
						FrostExplosion boom = new FrostExplosion(world, entityplayer, 15.0F);
						boom.func_77278_a();
						boom.func_77279_a(true);
					}}
				}
				break;
		}
		return itemstack;
	}

	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean isHeld)
	{
		super.func_77663_a(itemStack, world, entity, slot, isHeld);
	}

	/**
	 * The tooltip first gets the lines from super, then adds this type's translated multi-line
	 * description when the stack checks out for this player. In every other case, exceptions
	 * included, it adds type 0's description.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced)
	{
		super.func_77624_a(itemStack, player, list, advanced);
		try {
			NBTTagCompound tag = itemStack.func_77978_p();
			if (tag == null)			return;
			if (!tag.func_74764_b("pong"))		return;
			int type = tag.func_74771_c("pong");
			boolean legit = isLegit(itemStack,type,player.func_146103_bH().getId());
			if (legit) {
				String[] decp = LanguageHelper.translateMulti(data[type].descKey);
				for (String tent : decp) {
					list.add(tent);
				}
				return;
			}
		}catch (Throwable e){
		}
		String[] decp = LanguageHelper.translateMulti(data[0].descKey);
		for (String tent : decp) {
			list.add(tent);
		}
	}
	
	
	@SideOnly(Side.CLIENT)
	public boolean func_77636_d(ItemStack itemStack)
	{
		return itemStack.func_77948_v();
	}

	public EnumRarity func_77613_e(ItemStack itemStack)
	{
		return EnumRarity.epic;
	}

	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	{
		int type = 0;
		try {
			NBTTagCompound tag = stack.func_77978_p();
			if (tag == null)    return false;
			if (!tag.func_74764_b("pong"))			return false;
			type = tag.func_74771_c("pong");
			if (type == 0)							return false;
			boolean legit = isLegit(stack,type,player.func_146103_bH().getId());
			if (!legit)								return false;
		} catch (Throwable e){
			return false;
		}
		int damagevalue = stack.func_77960_j();
		switch(damagevalue)
		{
			
			default:
				return false;
		}
	
	}
	
	public Entity createEntity(World world, Entity location, ItemStack itemstack)
    {
        return null;
    }
    
    public boolean hasCustomEntity(ItemStack stack)
    {
        return false;
    }

	/**
	 * This loads each entry's icon from its imageLocation; both icon lookups below read these
	 * fields.
	 */
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register) 
	{
		for (PIData iDat : data){
			iDat.image = register.func_94245_a(iDat.imageLocation);
		}
	}

    /**
     * This lookup picks the icon from the stored type without any authentication check.
     */
    @SideOnly(Side.CLIENT)
	public IIcon func_77650_f(ItemStack itemStack)
    {
    	if (itemStack.func_77942_o())
        {
            NBTTagCompound nbt = itemStack.func_77978_p();
            if (nbt == null) return data[0].image;
            int type = nbt.func_74771_c("pong");
            return data[type].image;
        }
        else
        {
            return data[0].image;
        }
    }
    
    /**
     * The player-aware lookup shows the type's own icon only when the stack authenticates for that
     * player. Exceptions are printed and it falls back to type 0's icon.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining)
    {
    	try {
			NBTTagCompound tag = stack.func_77978_p();
			if (tag == null)		{
				return data[0].image;
			}
			if (!tag.func_74764_b("pong"))	{
				return data[0].image;
			}
			int type = tag.func_74771_c("pong");
			boolean legit = isLegit(stack,type,player.func_146103_bH().getId());
			if (legit) {
				return data[type].image;
			}
		}catch (Throwable t){
			t.printStackTrace();
		}
        return data[0].image;
    }
	
	/**
	 * A dropped stack's entity lasts 600 ticks, which is 30 seconds at 20 ticks per second.
	 */
	public int getEntityLifespan(ItemStack itemStack, World world)
    {
        return 600;
    }
	
	
	/**
	 * With no tag or no type key, type 0's damage limit applies.
	 */
	@Override
	public int getMaxDamage(ItemStack stack)
	{
		NBTTagCompound tag = stack.func_77978_p();
		if (tag == null) {
			return data[0].maxDamage;
		}
		if (!tag.func_74764_b("pong")) {
			return data[0].maxDamage;
		}
		int type = tag.func_74771_c("pong");
		return data[type].maxDamage;
	}
	
	
	/**Builds the authentication array used to confirm this item's authenticity. <br>
	 * The same inputs always give the same array, <br>
	 * so an item stack claiming to be PI# can be checked against what this server would make
	 * @param type the PItem type
	 * @param time the world time the item was made at
	 * @param serverName the server name
	 * @param uuid the player's id, may be null
	 * @return the authentication array
	 */
	private int[] makeAuthentication(int type, long time, String serverName, UUID uuid)
	{
		int[] authent = new int[7];
		// java.util.Random is deterministic for a given seed, so these six generators give the
		// same draws for the same type, time, server name and id. Reordering any draw below
		// changes the array, and stacks already stored would then stop matching.
		Random 
			rand1 = new Random(time),
			rand2 = new Random(type),
			rand3 = new Random(time - type),
			rand4 = new Random(rand3.nextLong()),
			rand5 = new Random(minceString(serverName)),
			rand6 ;
		// Passing a null id seeds 0. rand6 only feeds authent[6], so that is the only slot that
		// depends on the player.
		if (uuid == null) 						  rand6 = new Random(0);
		else									  rand6 = new Random(minceString(uuid.toString()));
		int shiftA, shiftB, cur, temp;
		byte[] bytes = new byte[8];
		rand1.nextBytes(bytes);
		shiftA = getSmallest_Absolute(bytes);
		// Keeping both at least 3 makes shiftA-1 at least 2, so the modulo below never divides by
		// zero.
		shiftA = (shiftA < 3) ? 3 : shiftA;		//ensures a value that is at least 3
		shiftB = getBiggest_Absolute(bytes);
		shiftB = (shiftB < 3) ? 3 : shiftB;		//ensures a value that is at least 3
		
		// For example, a smallest absolute byte of 3 and a largest of 101 give 101 % 2 = 1, while
		// 5 and 100 give 100 % 4 = 0.
		int shift  = shiftB % (shiftA-1);		
		int auth1 = -1;
		for (cur = 0; cur < shift; cur++) {
			temp = rand2.nextInt();
			// auth1 takes the draw at index shift/2, which happens only for an even, nonzero
			// shift; shift 6 picks the fourth draw. An odd shift or zero leaves -1. The number of
			// draws also advances rand2, which matters for authent[5].
			if (shift / 2d == cur) auth1 = temp;
		}
		authent[0] = auth1;							  //1 from rand2
		
		// nextInt needs a positive bound. Math.max(1, ...) ensures this even when
		// Math.abs(Integer.MIN_VALUE) stays negative.
		authent[1] = rand4.nextInt(Math.max(1, Math.abs(rand1.nextInt())));			
		authent[2] = rand5.nextInt(Math.max(1, Math.abs(auth1 + rand4.nextInt())));
		
		authent[3] = rand3.nextInt();				  //1 from rand3
		authent[4] = rand5.nextInt();
		authent[5] = rand2.nextInt(Math.max(1, Math.abs(rand3.nextInt(Math.max(1, (int)(Math.abs(rand1.nextInt())*rand5.nextDouble()))))));
		
		authent[6] = rand6.nextInt();
		return authent;
	}
	
	/**
	 * The result is the string length plus each char's code times its 1-based position. For
	 * example, "ab" gives 2 + 97*1 + 98*2 = 295.
	 */
	private long minceString(String string)
	{
		long ret = string.length();
		char[] chars = string.toCharArray();
		int mult = 1;
		for (char each : chars) {
			ret += Character.valueOf(each) * mult++;
		}
		return ret;
	}
	
	/**
	 * This returns false when either array is null or the lengths differ; otherwise every slot
	 * must be equal.
	 */
	private boolean match(int[] set1, int[] set2)
	{
		if (set1 == null || set2 == null) return false;
		int size = set1.length;
		if (set2.length != size) return false;
		int cur;
		for (cur = 0; cur < size; cur++) {
			if (set1[cur] != set2[cur]) return false;
		}
		return true;
	}
	
	/**
	 * A mismatch is allowed only at the final index, the one slot that depends on the player's id.
	 */
	private boolean match_notLast(int[] set1, int[] set2)
	{
		if (set1 == null) return false;
		int size = set1.length;
		if (set2.length != size) return false;
		int cur;
		for (cur = 0; cur < size; cur++) {
			if (set1[cur] != set2[cur]) {
				if (cur+1 != size) {
					return false;
				}
			}
		}
		return true;
	}
	
	private int getSmallest(int...is)
	{
		int cur = is[0];
		for (int next : is) {
			if (next < cur) cur = next;
		}
		return cur;
	}
	
	private int getSmallest(byte...is)
	{
		int cur = is[0];
		for (int next : is) {
			if (next < cur) cur = next;
		}
		return cur;
	}

	/**
	 * Bytes are widened before Math.abs, so -128 gives 128. For {-128, 5, -2} this gives 2, and
	 * the method below gives 128.
	 */
	private int getSmallest_Absolute(byte...is)
	{
		int cur = Math.abs(is[0]);
		for (int next : is) {
			if (Math.abs(next) < cur) cur = Math.abs(next);
		}
		return cur;
	}
	
	private int getBiggest_Absolute(byte...is)
	{
		int cur = Math.abs(is[0]);
		for (int next : is) {
			if (Math.abs(next) > cur) cur = Math.abs(next);
		}
		return cur;
	}
	
	/**
	 * A client-side runtime always reports "Integrated"; a dedicated server reports its own name
	 * and throws if that is null.
	 */
	private static String getServerName()
	{
		if (FMLCommonHandler.instance().getSide().isClient()) return "Integrated";
		String name = MinecraftServer.func_71276_C().func_71277_t();
		if (name == null) throw new RuntimeException();
		return name;
	}
	
	/**
	 * This rejects a missing tag, an empty array or a zero creation time, then rebuilds the array
	 * from the given type, the stored time, the current server name and the player's id, requiring
	 * every slot to match.
	 */
	private boolean isLegit(ItemStack stack, int type, UUID playersID)
	{
		NBTTagCompound tag = stack.func_77978_p();				if (tag == null)						return false;
		int[] authStack = tag.func_74759_k("ping");				if (authStack.length == 0)				return false;
		long creation = tag.func_74763_f("plop");				if (creation == 0)						return false;
		int[] authMade = makeAuthentication(type,creation, getServerName(), playersID);
		return match(authStack,authMade);
	}
	
	private boolean isLegit(ItemStack stack, int type)
	{
		NBTTagCompound tag = stack.func_77978_p();				if (tag == null)						return false;
		int[] authStack = tag.func_74759_k("ping");				if (authStack.length == 0)				return false;
		long creation = tag.func_74763_f("plop");				if (creation == 0)						return false;
		int[] authMade = makeAuthentication(type,creation, MinecraftServer.func_71276_C().func_71211_k(), null);
		return match_notLast(authStack,authMade);
	}
	
	/**
	 * This replaces only the first slot holding the very same object, compared by reference. It
	 * returns false for a null or empty inventory, or when the stack is not found.
	 */
	public static boolean forceItemStackChange(ItemStack oldStack, ItemStack newStack, ItemStack[] inventory)
	{
		if (inventory == null || inventory.length == 0) return false;
		for (int spot = 0; spot < inventory.length; spot++)
		{
			if (inventory[spot] == oldStack) {
				inventory[spot] = newStack;
				return true;
			}
		}
		return false;
	}
}
