/*
 * Hooks biome temperature and snow checks so they follow the mod's per-world season data, with a
 * thread-local nesting counter that switches back to the original temperature logic.
 * ListenForWorld raises the counter around every genTerrainBlocks call, and GetFloatTemperature
 * consults it before replacing the result. GetEnableSnow derives its answer from the biome's
 * enableRain field and the temperature at the origin.
 */
package zalrano.seasons.pml.edits.world.biome;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.NoiseGeneratorPerlin;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.ICallListener;
import zalrano.partial.WrapTiming;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons.pml.edits.world.WorldEdits;
import zalrano.seasons.world.ClientWorld;
import zalrano.util.structuring.MultiPathEnum_Plus;

public class BiomeGenBaseEdits extends Seasons_PMLEdits.EditRegisterBase {
	/**
	 * Per-thread nesting depth of vanilla-temperature sections; absent rather than zero when no
	 * section is open, which shouldUseVanillaTempLogic relies on.
	 */
	private static ThreadLocal<Integer> useVanillaTempLogic=new ThreadLocal<Integer>();
	/**
	 * Calls must be paired with stopUsingVanillaTempLogic on the same thread; e.g. two nested
	 * calls leave depth 2, and one stop still leaves vanilla logic on.
	 */
	public static void useVanillaTempLogic(){
		Integer times = useVanillaTempLogic.get();
		if(times==null)
			times=0;
		times++;
		useVanillaTempLogic.set(times);
	}
	public static void stopUsingVanillaTempLogic(){
		Integer times = useVanillaTempLogic.get();
		// Removing the entry at zero, instead of storing 0, is what makes
		// shouldUseVanillaTempLogic report false again.
		times--;
		if(times==0)
			useVanillaTempLogic.remove();
		else
			useVanillaTempLogic.set(times);
	}
	public static boolean shouldUseVanillaTempLogic(){
		Integer times = useVanillaTempLogic.get();
		return times!=null;
	}
	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new GetEnableSnow());
		hookreg.register(new GetFloatTemperature());
		ICallListener listener=new ListenForWorld();
		hookreg.register(new CallData.CallDataFactory().setClass("net.minecraft.world.biome.BiomeGenBase", MultiPathEnum_Plus.General).setMethodName("genTerrainBlocks").create(), listener);
	}

	private static class ListenForWorld implements ICallListener<Object>{

		@Override
		public Object call2(HookListenerHelper<Object> helper) throws Throwable {
			BiomeGenBaseEdits.useVanillaTempLogic();
			// The finally block restores the depth even when terrain generation throws, so later
			// temperature lookups on this thread do not stay on the original logic.
			try{
				return helper.callNext();
			}finally{
				BiomeGenBaseEdits.stopUsingVanillaTempLogic();
			}
		}
		
	}
	
	private static class GetEnableSnow extends CallWrapper<Boolean>{
		public GetEnableSnow() {
			super(new CallData.CallDataFactory().setClass("net.minecraft.world.biome.BiomeGenBase").
					setMethodName("getEnableSnow").setMethodDesc("()Z").setTiming(WrapTiming.Late).create());
		}
		@Override
		public Boolean call2(HookListenerHelper<Boolean> hooks) throws Throwable {
			BiomeGenBase self = (BiomeGenBase) hooks.getParam(0);
			
			// A biome with enableRain false never reports snow; otherwise snow is enabled when the
			// temperature at block (0,0,0) is below 0.15, e.g. 0.1 gives true and 0.2 false.
			if(!(boolean)hooks.getReflectionHelper().getFieldValue_instance("net.minecraft.world.biome.BiomeGenBase","enableRain",self)){
				return false;
			}
			float temp = self.func_180626_a(new BlockPos(0, 0, 0));
			return temp<0.15F;
		}
	}

	private static class GetFloatTemperature extends CallWrapper<Float>{
		public GetFloatTemperature() {
			super(new CallData.CallDataFactory().setClass("net.minecraft.world.biome.BiomeGenBase").
					setMethodName("getFloatTemperature").setMethodDesc("(Lnet/minecraft/util/BlockPos;)F").setTiming(WrapTiming.Replacement).create());
		}
        @Override
        public Float call2(HookListenerHelper<Float> hooks) throws Throwable
        {
        	// The season temperature applies only outside vanilla sections and once loading has
        	// finished; otherwise the original method runs.
        	if(!BiomeGenBaseEdits.shouldUseVanillaTempLogic() && SeasonsMod.hasFinishedLoading){
	            BiomeGenBase self = (BiomeGenBase) hooks.getParam(0);
	            BlockPos pos = (BlockPos) hooks.getParam(1);
	        	Side side=FMLCommonHandler.instance().getEffectiveSide();
	        	ClientWorld wDat=null;
	        	// The client side reads the single client world data; the server side looks up
	        	// settings for WorldEdits' active world.
	        	if(side.isClient()){
	        		wDat=SeasonsMod.clientworld;
	        	}else{
	        		World activeWorld = WorldEdits.getActiveWorld();
	        		if(activeWorld!=null){
	        			// The server-side settings are a ClientWorld too, and there are none
	        			// when no active world is set.
	        			wDat=SeasonsMod.proxy.getWorldData().getSettings(activeWorld);
	        		}
	        	}
	        	// Without season data the call logs the side, dumps the stack and falls back to
	        	// the original result instead of failing.
	        	if(wDat==null){
	        		System.out.println("seasons: biome edits: wDat is null - side is "+side);
	        		Thread.dumpStack();
	        		return hooks.callNext();
	        	}
	            float temperature = wDat.getNewTemp(self);
            	if(wDat.UseVanillaTemperatureChanges){
	            	NoiseGeneratorPerlin temperatureNoise = (NoiseGeneratorPerlin)hooks.getReflectionHelper().getFieldValue_static("net.minecraft.world.biome.BiomeGenBase", "temperatureNoise", Launch.classLoader);
		            // Above y 64 the temperature drops with height and with noise sampled at x/8,
		            // z/8: at y 94 with zero noise the drop is 30 * 0.05 / 30 = 0.05; at or below
		            // 64 the season value is returned unchanged.
		            if (pos.func_177956_o() > 64)
		            {
		                float f1 = (float)temperatureNoise.func_151601_a((double)pos.func_177958_n() * 1.0D / 8.0D, (double)pos.func_177952_p() * 1.0D / 8.0D) * 4.0F;
		                return temperature - (f1 + (float)pos.func_177956_o() - 64.0F) * 0.05F / 30.0F;
		            }
	            }
	            return temperature;
        	}else{
        		return hooks.callNext();
        	}
        }
	}
}
