/*
 * Client-only, early wrapper around Forestry's BlockSapling.registerBlockIcons(IIconRegister) that
 * places the call between BlockFlowerEdits.startUsingDefaultIcon and endUsingDefaultIcon. The end
 * call is in finally, so the default-icon mode does not outlast the call, even on an exception.
 */
package zalrano.seasons.pml.edits.texturefixes.forestry;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MCSideOnly;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.pml.edits.block.BlockFlowerEdits;

public class Forestry_TextureFixEdits extends Seasons_PMLEdits.EditRegisterBase
{

	@Override
	@MCSideOnly(MCSide.CLIENT)
	protected void client(RegistrationAbstraction abstraction)
	{
		abstraction.register(new RegisterBlockIcons());
	}
	
	@MCSideOnly(MCSide.CLIENT)
	public static class RegisterBlockIcons extends CallWrapper<Void>
	{
		public RegisterBlockIcons()
		{
			// Names one class and sets no inheritance component, unlike the wrapper that targets
			// all Block subclasses.
			super(new CallData.CallDataFactory().setClass("forestry.arboriculture.blocks.BlockSapling").
					setMethodName("registerBlockIcons").setMethodDesc("(Lnet.minecraft.client.renderer.texture.IIconRegister;)V").setTiming(WrapTiming.Early).create());
		}
		
		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable
		{
			BlockFlowerEdits.startUsingDefaultIcon();
			try
			{
				return hooks.callNext();
			}
			finally
			{
				// Runs even when callNext throws, so every start call is paired with an end call.
				BlockFlowerEdits.endUsingDefaultIcon();
			}
		}
	}
	
}
