/*
 * Hooks two calls so that EventListener_cpw is told which world is in control while they run. Both
 * wrappers use Early timing and call onWorldStartsControl before forwarding with callNext. Both
 * call onWorldEndsControl in a finally block, so each start is paired with an end even when the
 * call throws. The surrounding-data wrapper does this only for a non-null world whose
 * field_72995_K is false.
 */
package zalrano.seasons.pml.edits.enviromine;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.seasons.EventListener_cpw;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;

public class EnviromineTemperatureListeningEdits extends Seasons_PMLEdits.EditRegisterBase {

	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new Enviromine__EM_StatusManager_getSurroundingData_Listener());
		hookreg.register(new Enviromine__EM_StatusManager_LivingUpdate_Listener());
	}
	
	static class Enviromine__EM_StatusManager_getSurroundingData_Listener extends CallWrapper<float[]>{

		Enviromine__EM_StatusManager_getSurroundingData_Listener(){
			// Targets EM_StatusManager.getSurroundingData, which takes a living entity and an int
			// and returns a float array.
			super(new CallData.CallDataFactory()
					.setClass("enviromine.handlers.EM_StatusManager")
					.setMethodName("getSurroundingData")
					.setMethodDesc("(Lnet.minecraft.entity.EntityLivingBase;I)[F")
					.setTiming(WrapTiming.Early).create());
		}

		@Override
		protected float[] call2(HookListenerHelper<float[]> helper)
				throws Throwable {
			EntityLivingBase entity = (EntityLivingBase) helper.getParam(1);
			World world = entity.field_70170_p;
			//only server worlds take control
			if (world!=null && !world.field_72995_K) {
				EventListener_cpw.onWorldStartsControl(world);
				try{
					return helper.callNext();
				}finally{
					EventListener_cpw.onWorldEndsControl();
				}
			} else return helper.callNext();
		}
		
	}
	
	static class Enviromine__EM_StatusManager_LivingUpdate_Listener extends CallWrapper<Object>{

		Enviromine__EM_StatusManager_LivingUpdate_Listener(){
			// The target is ForgeHooks.onLivingUpdate, matched by class and name without a
			// descriptor.
			super(new CallData.CallDataFactory()
					.setClass("net.minecraftforge.common.ForgeHooks")
					.setMethodName("onLivingUpdate")
					.setTiming(WrapTiming.Early).create());
		}

		@Override
		protected Object call2(HookListenerHelper<Object> helper)
				throws Throwable {
			Entity entity = (Entity) helper.getParam(1);
			World world = entity.field_70170_p;
			// A null world is only logged. Control is still started, so the null is passed on to
			// onWorldStartsControl.
			if (world==null) System.out.println("Seasons: EnviroMine world null");
			EventListener_cpw.onWorldStartsControl(world);
			try{
				return helper.callNext();
			}finally{
				EventListener_cpw.onWorldEndsControl();
			}
		}
		
	}
	
}
