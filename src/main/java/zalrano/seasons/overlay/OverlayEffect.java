/*
 * Callback pair for an overlay: a start signal carrying a time, then a tick carrying the remaining
 * time.
 */
package zalrano.seasons.overlay;

public interface OverlayEffect {
	public void onTick(int timeRemaining);
	public void onSignalGiven(int time);
}
