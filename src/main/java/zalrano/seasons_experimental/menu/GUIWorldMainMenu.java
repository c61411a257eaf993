package zalrano.seasons_experimental.menu;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;

import zalrano.partial.hook.ReflectionAssistance;

/**
 * Main menu drawn over the live menu world instead of the panorama. Its buttons are the normal
 * ones: single player ends in Minecraft.launchIntegratedServer, where MenuOverhaul stops the menu
 * server, and multiplayer in FMLClientHandler.connectToServer.
 */
public class GUIWorldMainMenu extends GuiMainMenu{
	protected static final String GuiMainMenuClassName = "net.minecraft.client.gui.GuiMainMenu";
	private final ReflectionAssistance refhelp;
	public GUIWorldMainMenu(ReflectionAssistance refhelp){
		super();
		this.refhelp = refhelp;
	}
	/**
	 * Draws the splash text and the buttons but no panorama, so the world stays visible behind
	 * them. The splash text is private to GuiMainMenu, so it is read by name.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks){
		String splash = (String)refhelp.getFieldValue_instance(GuiMainMenuClassName, "splashText", this);
		if(splash != null){
			this.func_73732_a(this.field_146289_q, splash, this.field_146294_l / 2 + 90, 70, -256);
		}
		for(Object button : this.field_146292_n){
			((GuiButton)button).func_146112_a(this.field_146297_k, mouseX, mouseY);
		}
	}
}
