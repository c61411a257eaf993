/*
 * Do-nothing effect that ignores both the start signal and every tick.
 */
package zalrano.seasons.overlay;

public class OverlayEffectNone implements OverlayEffect {

	@Override
	public void onTick(int timeRemaining) {}

	@Override
	public void onSignalGiven(int time) {}

}
