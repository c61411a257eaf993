/*
 * Looks up the pony mod's classes, enum constants, manager instance and accessor methods by
 * reflection once, caching them in static fields. Every public query first relies on that one-time
 * setup, either directly or through an object returned by getPonyData. getPonyData turns a player
 * into an opaque pony object. getRaceInfo, isPony, isMale and isFemale read its metadata, and
 * isPegasus compares a race value against the cached constant. Reflective failures inside the
 * queries are swallowed and reported as false or null.
 */
package zalrano.seasons.ac;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.util.ResourceLocation;

/*Reflective access to MineLittlePony. When it isn't installed, most of the fields in this class stay null, so check MineLP_Installed() first.*/
public class PonyHelper2 {
	//===MineLP part
	private static boolean isMineLPInstalled;
	/**
	 * Cleared at the start of initialize, before any lookup, so setup runs at most once even when
	 * a lookup fails. A failed lookup is never retried.
	 */
	private static boolean hasNotTestedMineLP = true;
	
	//the Ponyrace enum object values
	private static Object PonyRaceEnum_Earth;
	private static Object PonyRaceEnum_Pegasus;
	private static Object PonyRaceEnum_Unicorn;
	private static Object PonyRaceEnum_Alicorn;
	private static Object PonyRaceEnum_Changeling;
	private static Object PonyRaceEnum_Zebra;
	
	//interface method/field objects
	private static Object PonyManagerInstance;
	private static Method getPonyFromResourceRegistry;
	private static Method Pony_checkSkin;
	private static Field Pony_PonyData_metadata;
	private static Method PonyData_getRace;
	private static Method PonyData_getGender;
	
	//PonyGender objects
	private static Object PonyGenderEnum_Mare;
	private static Object PonyGenderEnum_Stallion;
	
	//utility
	private static void initialize(){
		if(!hasNotTestedMineLP){
			return;
		}
		hasNotTestedMineLP = false;
		Class PonyEnum = null;
		Class PonyManager = null;
		Class PonyGenderEnum = null;
		try{
			// The three classes come from two different packages. If any one is missing, setup
			// stops early with isMineLPInstalled false.
			PonyEnum = Class.forName("com.brohoof.minelittlepony.PonyRace");
			PonyGenderEnum = Class.forName("com.brohoof.minelittlepony.PonyGender");
			PonyManager = Class.forName("com.minelittlepony.minelp.PonyManager");
		}catch(ClassNotFoundException e){
			isMineLPInstalled = false;
			return;
		}
		
		// Enum.valueOf needs enum types, so non-enum classes are treated as the mod being absent.
		if(!PonyEnum.isEnum() || !PonyGenderEnum.isEnum()){
			isMineLPInstalled = false;
			return;
		}
		
		PonyRaceEnum_Earth = Enum.valueOf(PonyEnum,"EARTH");
		PonyRaceEnum_Pegasus = Enum.valueOf(PonyEnum,"PEGASUS");
		PonyRaceEnum_Unicorn = Enum.valueOf(PonyEnum,"UNICORN");
		PonyRaceEnum_Alicorn = Enum.valueOf(PonyEnum,"ALICORN");
		PonyRaceEnum_Changeling = Enum.valueOf(PonyEnum,"CHANGELING");
		PonyRaceEnum_Zebra = Enum.valueOf(PonyEnum,"ZEBRA");
		
		PonyGenderEnum_Mare = Enum.valueOf(PonyGenderEnum,"MARE");
		PonyGenderEnum_Stallion = Enum.valueOf(PonyGenderEnum,"STALLION");
		
		// The lookups run in sequence inside one try. An exception skips every later lookup and
		// leaves those fields null.
		try{
			Class MineLittlePony = Class.forName("com.brohoof.minelittlepony.MineLittlePony");
			Method MineLittlePonyInstanceMethod = MineLittlePony.getDeclaredMethod("getInstance");
			Object MineLittlePonyInstance = MineLittlePonyInstanceMethod.invoke(null);
			Method MineLittlePonyInstance_getManagerMethod = MineLittlePony.getDeclaredMethod("getManager");
			PonyManagerInstance = MineLittlePonyInstance_getManagerMethod.invoke(MineLittlePonyInstance);
			
			// getMethod finds public methods, including inherited ones. The other lookups use
			// getDeclared*, which see only members declared on that exact class.
			getPonyFromResourceRegistry = PonyManager.getMethod("getPonyFromResourceRegistry", ResourceLocation.class, AbstractClientPlayer.class);
			
			Class Pony = Class.forName("com.brohoof.minelittlepony.Pony");
			Pony_checkSkin = Pony.getDeclaredMethod("checkSkin");
			Pony_PonyData_metadata = Pony.getDeclaredField("metadata");
			Class PonyData = Class.forName("com.brohoof.minelittlepony.PonyData");
			PonyData_getRace = PonyData.getDeclaredMethod("getRace");
			PonyData_getGender = PonyData.getDeclaredMethod("getGender");
			
		}catch(Exception e){/*Generic catch-all; anything missing is caught by the null check below*/}
		
		// The mod counts as installed only when all fourteen cached handles are non-null.
		if(areAnyNull(PonyRaceEnum_Earth, PonyRaceEnum_Pegasus, PonyRaceEnum_Unicorn, PonyRaceEnum_Alicorn, PonyRaceEnum_Changeling, PonyRaceEnum_Zebra, PonyManagerInstance, getPonyFromResourceRegistry, Pony_checkSkin, Pony_PonyData_metadata, PonyData_getRace, PonyData_getGender, PonyGenderEnum_Mare, PonyGenderEnum_Stallion)){
			isMineLPInstalled = false;
		}else{
			isMineLPInstalled = true;
		}
	}
	
	/**
	 * Returns true at the first null it finds; with no arguments it returns false.
	 */
	private static boolean areAnyNull(Object... objects){
		for(Object each : objects){
			if(each==null){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Finds the pony for the player, passing func_110306_p()'s result as the ResourceLocation
	 * argument, then calls checkSkin on it before returning. Returns null when the mod is absent
	 * or when either reflective call throws.
	 */
	public static Object getPonyData(/*Entry And Exit*/AbstractClientPlayer player){
		initialize();
		if(isMineLPInstalled){
			try{
				Object pony = getPonyFromResourceRegistry.invoke(PonyManagerInstance, player.func_110306_p(), player);
				Pony_checkSkin.invoke(pony);
				return pony;
			}catch(Exception e){}
		}
		return null;
	}
	
	/**
	 * True when the metadata reports a non-null race. A null argument or any reflective exception
	 * gives false.
	 */
	public static boolean isPony(/*Entry*/Object ponyData){
		if(ponyData==null){
			return false;
		}
		boolean result = false;
		try {
			result = PonyData_getRace.invoke(Pony_PonyData_metadata.get(ponyData))!=null;
		} catch (Exception e) {}
		return result;
	}
	
	/**
	 * Runs the same race-non-null test as isPony.
	 */
	public static boolean isPony_Skin(/*Entry And Exit*/Object ponyData){
		if(ponyData==null){
			return false;
		}
		try {
			return PonyData_getRace.invoke(Pony_PonyData_metadata.get(ponyData))!=null;
		} catch (Exception e) {}
		return false;
	}
	
	/**
	 * Returns the race enum constant to feed into isPegasus, or null on a null argument or a
	 * failure.
	 */
	public static Object getRaceInfo(/*Entry*/Object ponyData){
		if(ponyData==null){
			return null;
		}
		try {
			return PonyData_getRace.invoke(Pony_PonyData_metadata.get(ponyData));
		} catch (Exception e) {}
		return null;
	}
	
	/**
	 * Compares by equals against the constant cached at setup. A null race gives false.
	 */
	public static boolean isPegasus(/*Entry*/Object ponyRaceInfo){
		if(ponyRaceInfo==null){
			return false;
		}
		return ponyRaceInfo.equals(PonyRaceEnum_Pegasus);
	}
	
	/**
	 * Triggers the one-time setup if it has not run yet.
	 */
	public static boolean MineLP_Installed(){
		initialize();
		return isMineLPInstalled;
	}
	
	/**
	 * Calls equals on the cached STALLION constant, so a null gender from the metadata yields
	 * false rather than an exception.
	 */
	public static boolean isMale(/*Entry*/Object ponyData){
		if(ponyData == null){
			return false;
		}
		boolean result = false;
		try {
			result = PonyGenderEnum_Stallion.equals(PonyData_getGender.invoke(Pony_PonyData_metadata.get(ponyData)));
		} catch (Exception e) {}
		return result;
	}
	
	/**
	 * Mirrors isMale, but compares against the cached MARE constant.
	 */
	public static boolean isFemale(/*Entry*/Object ponyData){
		if(ponyData == null){
			return false;
		}
		boolean result = false;
		try {
			result = PonyGenderEnum_Mare.equals(PonyData_getGender.invoke(Pony_PonyData_metadata.get(ponyData)));
		} catch (Exception e) {}
		return result;
	}
	
	
}
