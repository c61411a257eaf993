/*
 * Swaps the vanilla main menu for a live-world menu. When a plain GuiMainMenu is about to open, it
 * launches the menu server and shows GUIWorldMainMenu instead. While that menu is on screen, the
 * terrain-loading screen is cancelled. A screen close (a null gui) is also cancelled and turned
 * into a camera entity set up as the view, driven by cameraManipulator. stopMenuServer sets
 * skipNext, so the next main menu opens as vanilla without a relaunch.
 */
package zalrano.seasons_experimental.menu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiCreateWorld;
import net.minecraft.client.gui.GuiDownloadTerrain;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovementInput;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import zalrano.seasons.pml.Seasons_PMLEditMod;

public class MenuFML{
	/**
	 * Copying the current position into the previous-position fields each tick keeps the camera
	 * still. Each tick one angle is set to ticks times 0.1, so at tick 100 it is 10. The other is
	 * set to 25 times MathHelper's function of ticks/400, plus 20.
	 */
	public static IEntityManipulator cameraManipulator = new IEntityManipulator(){
		@Override
		public void update(Entity camera) {
			camera.field_70142_S = camera.field_70169_q = camera.field_70165_t;
			camera.field_70137_T = camera.field_70167_r = camera.field_70163_u;
            camera.field_70136_U = camera.field_70166_s = camera.field_70161_v;
            camera.field_70127_C = camera.field_70125_A;
            camera.field_70126_B = camera.field_70177_z;
            int ticks = camera.field_70173_aa;
            camera.field_70177_z = (float) ticks * 0.1F;
            camera.field_70125_A = MathHelper.func_76126_a((float) ticks / 400.0F) * 25.0F + 20.0F;
		}
	};
	@SideOnly(Side.CLIENT)
	public static void stopMenuServer(){
		LaunchMenuServer.stopAndWaitForShutdown();
		Minecraft mc = Minecraft.func_71410_x();
        mc.field_71474_y.field_74319_N = false;
        skipNext = true;
	}
	
	/**
	 * One-shot flag: it is cleared by the first main-menu event it suppresses.
	 */
	public static boolean skipNext = false;
	
	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void displayGui(GuiOpenEvent event){
		final GuiScreen gui = event.gui;
		Minecraft mc = Minecraft.func_71410_x();
		final GuiScreen current = mc.field_71462_r;
		// GUIWorldMainMenu is excluded so that the replacement screen does not start the server
		// again.
		if(gui instanceof GuiMainMenu && !(gui instanceof GUIWorldMainMenu)){
			if(skipNext){
				skipNext = false;
				return;
			}
			LaunchMenuServer.launchMenuServer();
			event.gui = new GUIWorldMainMenu(Seasons_PMLEditMod.getReflectionAssistance());
		}
		// This checks the screen now showing, not the one being opened, so it still sees the menu
		// after the event's gui is replaced.
		if(current instanceof GUIWorldMainMenu){
			if(gui instanceof GuiDownloadTerrain){
				event.setCanceled(true);
				mc.field_71415_G = false;
			}else if(gui == null){
				event.setCanceled(true);
				Minecraft.func_71410_x().func_147118_V().func_147687_e();
				mc.field_71474_y.field_74319_N = true;
				// A fresh MovementInput replaces the player's, and the camera starts at the
				// player's position raised by eye height.
				mc.field_71439_g.field_71158_b = new MovementInput();
				final Entity camera = new CameraEntity(mc.field_71441_e, cameraManipulator);
				camera.func_82149_j(mc.field_71439_g);
				camera.field_70163_u = camera.field_70163_u+(double)mc.field_71439_g.func_70047_e();
				mc.field_71441_e.func_72838_d(camera);
				mc.func_175607_a(camera);
			}else{
				System.out.println("SeasonsMainMenu: starting to display unknown gui of type: "+gui.getClass());
			}
		}else if(current instanceof GuiCreateWorld){
			if(gui instanceof GuiGameOver){
				event.setCanceled(true);
			}
		}
	}
}
