package zalrano.seasons.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

/**
 * One client overlay: a texture drawn over the screen that fades out while its time runs down.<br>
 * Constructing it touches nothing of the client, so the common proxy can make it on a server too.
 */
public class OverlayContainer {
	private final ResourceLocation texture;
	private final float fullTime;
	private final OverlayEffect effect;
	/**
	 * Ticks left; set from the network thread, counted down on the client thread.
	 */
	private volatile int remaining = 0;
	
	public OverlayContainer(String texture, float fullTime, OverlayEffect effect){
		this.texture = new ResourceLocation(texture);
		this.fullTime = fullTime;
		this.effect = effect;
	}
	
	public void setTime(int time){
		remaining = time;
		effect.onSignalGiven(time);
	}
	
	public void onGameTick(){
		int left = remaining;
		if(left <= 0)
			return;
		remaining = --left;
		if(Minecraft.func_71410_x().field_71439_g != null)
			effect.onTick(left);
	}
	
	public void onRender(){
		int left = remaining;
		if(left <= 0)
			return;
		float alpha = Math.min(1F, left/fullTime);
		Minecraft mc = Minecraft.func_71410_x();
		ScaledResolution screen = new ScaledResolution(mc);
		int width = screen.func_78326_a(), height = screen.func_78328_b();
		mc.func_110434_K().func_110577_a(texture);
		GlStateManager.func_179147_l();
		GlStateManager.func_179131_c(1F, 1F, 1F, alpha);
		Gui.func_146110_a(0, 0, 0F, 0F, width, height, width, height);
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
	}
}
