/*
 * Singleton registry of overlay containers. The constructor stores itself as the instance and
 * throws if one already exists. addOverlay returns each container's list position as its ID, and
 * setOverlayTime forwards a time to the container with that ID. Render ticks and game ticks are
 * passed to every container in registration order.
 */
package zalrano.seasons.overlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Keeps track of all client-overlays that are presently registered, by ID
 */
public class OverlayManager {

	private static OverlayManager instance;

	public OverlayManager() {
		if(instance != null)
			throw new IllegalArgumentException("Seasons: OverlayManager was instantiated twice");
		instance = this;
	}
	
	public static OverlayManager getManager(){
		return instance;
	}
	
	public void onRenderTick() {
		Iterator<OverlayContainer> iter = Collections.unmodifiableList(overlays).iterator();
		while(iter.hasNext())
			iter.next().onRender();
	}
	public void onGameTick() {
		Iterator<OverlayContainer> iter = Collections.unmodifiableList(overlays).iterator();
		while(iter.hasNext())
			iter.next().onGameTick();
	}
	
	public void setOverlayTime(int overlay, int time){
		overlays.get(overlay).setTime(time);
	}
	
	private ArrayList<OverlayContainer> overlays = new ArrayList<OverlayContainer>();
	
	/**
	 * The list is only ever appended to, so an ID keeps pointing at the same container.
	 */
	public int addOverlay(OverlayContainer overlay){
		int ret = overlays.size();
		overlays.add(overlay);
		return ret;
	}
}
