/*
 * Wraps, on the client and early in the wrap order, the registerBlockIcons(IIconRegister) methods
 * of Block subclasses and implementers. Each icon registration runs with BlockFlowerEdits'
 * default-icon mode switched on. The start call comes before callNext and the end call sits in
 * finally, so the mode is switched off even when registration throws.
 */
package zalrano.seasons.pml.edits.texturefixes;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MCSideOnly;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.pml.edits.block.BlockFlowerEdits;

public class TextureRetrivalDuringCreation extends Seasons_PMLEdits.EditRegisterBase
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
			// Class, method name and descriptor must all match, so registerBlockIcons methods with
			// other parameters are not wrapped.
			super(new CallData.CallDataFactory().setClass("net.minecraft.block.Block", CallData.InheritanceComponent.OnlySubclassesAndImplementers).
					setMethodName("registerBlockIcons").setMethodDesc("(Lnet.minecraft.client.renderer.texture.IIconRegister;)V").setTiming(WrapTiming.Early).create());
		}
		
		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable
		{
			BlockFlowerEdits.startUsingDefaultIcon();
			try
			{
				// The wrapped call's result is passed through; for Void it can only be null.
				return hooks.callNext();
			}
			finally
			{
				BlockFlowerEdits.endUsingDefaultIcon();
			}
		}
	}
	
}
