/*
 * On the client only, registers a wrapper around a plant block's icon registration so that
 * BlockFlowerEdits uses its default icon while that call runs.
 */
package zalrano.seasons.pml.edits.twilightforest;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MCSideOnly;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.pml.edits.block.BlockFlowerEdits;

public class TwilightForest_Plant_Blocks_Edits extends Seasons_PMLEdits.EditRegisterBase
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
			// Targets registerBlockIcons taking an IIconRegister and returning void, with Early
			// timing.
			super(new CallData.CallDataFactory().setClass("twilightforest.block.BlockTFPlant").setMethodName("registerBlockIcons").setMethodDesc("(Lnet.minecraft.client.renderer.texture.IIconRegister;)V").setTiming(WrapTiming.Early).create());
		}
	
		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable
		{
			BlockFlowerEdits.startUsingDefaultIcon();
			// The finally block runs endUsingDefaultIcon even when callNext throws, so
			// default-icon mode cannot stay switched on.
			try
			{
				return hooks.callNext();
			}
			finally
			{
				BlockFlowerEdits.endUsingDefaultIcon();
			}
		}
	}
}
