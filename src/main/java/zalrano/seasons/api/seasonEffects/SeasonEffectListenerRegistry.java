package zalrano.seasons.api.seasonEffects;

import java.util.ArrayList;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * A registry for any mods that want to effect protection for winter.<br>
 * For example, mods with their own equipping area<br>
 * Or mods that have a Mech-Suit that covers other mods worth of cold/heat.<br>
 */
public class SeasonEffectListenerRegistry{
	public static SeasonEffectListenerRegistry instance = new SeasonEffectListenerRegistry();
	private ArrayList<SeasonDamageListener>[][] listeners;
	private int typecount = 3;
	private int placecount = 3;
	private boolean SeasonsModIsListening;
	
	private SeasonEffectListenerRegistry(){
		// Java cannot create generic arrays directly, so a raw ArrayList array is made and cast.
		listeners = (ArrayList<SeasonDamageListener>[][]) new ArrayList[typecount][placecount];
		for(int cur = 0; cur<typecount; cur++){
			for(int cur2 = 0; cur2<typecount; cur2++){
				listeners[cur][cur2] = new ArrayList<SeasonDamageListener>();
			}
		}
	}
	/**
	 * Sets the flag that Seasons is listening, so the listeners are kept.<br>
	 * Only meant to be called by Seasons itself.
	 */
	public void _DoNotCallThis(){
		// Must run before pleaseCallThisWhenAllModsAreLoaded, or the listeners are already gone.
		SeasonsModIsListening = true;
	}
	
	/**
	 * Registers a listener under its classification and listening order.
	 * @param listener The listener object you want to be recorded and callable.
	 */
	public void registerSeasonDamageListener(SeasonDamageListener listener){
		// Either ordinal must be below 3, and registering after the listeners were dropped throws
		// NullPointerException.
		listeners[listener.getClassification().ordinal()][listener.getListeningOrder().ordinal()].add(listener);
	}
	
	/**
	 * To be called once all mods are loaded.<br>
	 * Drops the registered listeners unless Seasons has said it is listening.
	 */
	public void pleaseCallThisWhenAllModsAreLoaded(){
		// Safe to call twice; listeners is only ever cleared, never rebuilt.
		if(listeners==null)//already dropped
			return;
		if(SeasonsModIsListening)//Seasons is listening, keep the listeners
			return;
		
		listeners = null;
	}
	
	public double getProtectionValue(World world, EntityLiving mobile, boolean isWinter){
		Object[] data = new Object[typecount];
		Object[] armor = new Object[4];
		data[0] = armor;
		data[1] = mobile.func_70651_bq();
		data[2] = null;
		return 0;
	}
}
