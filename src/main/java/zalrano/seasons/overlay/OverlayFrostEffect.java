package zalrano.seasons.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class OverlayFrostEffect implements OverlayEffect {

	@Override
	public void onTick(int timeRemaining) {
		// The initialTime check also keeps the division below from running on zero.
		if(timeRemaining == 0 || initialTime == 0)//if no time remaining or frost not yet given, then ignore this call
			return;
		//slow down player
		EntityPlayer thePlayer = Minecraft.func_71410_x().field_71439_g;
		double movementcut = 0.7;
		// Share of time left. With 100 given and 25 remaining this is 0.25, so horizontal motion
		// is cut by 0.7*0.25 = 17.5%.
		double left = 1-(((double)(initialTime-timeRemaining))/initialTime);//1-(1-used)
		double multiplier = movementcut*left;
		thePlayer.field_70159_w -= thePlayer.field_70159_w*multiplier;
		thePlayer.field_70179_y -= thePlayer.field_70179_y*multiplier;
	}
	
	int initialTime = 0;

	@Override
	public void onSignalGiven(int time) {
		initialTime = time;
	}

}
