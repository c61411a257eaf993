/*
 * Hooks the client-side static factory for TextureAtlasSprite so that IconHelper can supply its
 * own sprite for a resource name. The hooked factory runs through callNext only when IconHelper
 * returns null.
 */
package zalrano.seasons.pml.edits.client.renderer.texture;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MCSideOnly;
import zalrano.seasons.IconHelper;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;

public class TextureAtlasSpriteEdits extends Seasons_PMLEdits.EditRegisterBase {

	@Override
	@MCSideOnly(MCSide.CLIENT)
	protected void client(RegistrationAbstraction hookreg) {
		hookreg.register(new MakeAtlasSprite());
	}
	
	@MCSideOnly(MCSide.CLIENT)
	private static class MakeAtlasSprite extends CallWrapper<TextureAtlasSprite> {

		public MakeAtlasSprite() {
			// The target is matched by class, method name and a descriptor that takes one
			// ResourceLocation and returns a sprite.
			super(new CallData.CallDataFactory()
					.setClass("net.minecraft.client.renderer.texture.TextureAtlasSprite")
					.setMethodName("makeAtlasSprite")
					.setMethodDesc("(Lnet.minecraft.util.ResourceLocation;)Lnet.minecraft.client.renderer.texture.TextureAtlasSprite;")
					.create());
		}

		@Override
		public TextureAtlasSprite call2(HookListenerHelper<TextureAtlasSprite> helper) throws Throwable {
			// Arguments start at index 1, and here that is the only ResourceLocation. Its string
			// form is the lookup key handed to IconHelper.
			ResourceLocation resource = (ResourceLocation) helper.getParam(1);
			String name = resource.toString();
			TextureAtlasSprite sprite = IconHelper.makeSpecialSprite(name);
			if (sprite!=null) return sprite;
			
			return helper.callNext();
		}
		
	}
}
