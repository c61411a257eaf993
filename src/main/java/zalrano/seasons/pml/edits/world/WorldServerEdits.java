/*
 * Replaces the server world's per-tick block update with a version that first runs the inherited
 * World.updateBlocks through a super method handle, then walks every active chunk to run chunk
 * ticks, rare lightning, snow and ice placement and random block ticks. When ChunkUpdateOverhaul's
 * weatherFix or tickFix flags are set, positions come from per-chunk queues, and a per-chunk
 * limiter decides weather updates, in place of the world's updateLCG sequence and random roll. In
 * the normal branch updateLCG is read by reflection at the start and written back after all
 * chunks, so the sequence carries on across ticks. common registers this replacement plus a shared
 * listener on createSpawnPosition.
 */
package zalrano.seasons.pml.edits.world;

import com.google.common.base.Throwables;

import java.lang.reflect.Method;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.ICallListener;
import zalrano.partial.WrapTiming;
import zalrano.partial.api.edit.MethodHandleFetchData;
import zalrano.partial.api.providers.ObfuscationHelperAPI;
import zalrano.partial.hook.ReflectionAssistance;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;
import zalrano.seasons_experimental.ChunkUpdateOverhaul;
import zalrano.util.lists.RepetitiousCircularSet;
import zalrano.util.misc.IterationLimiter;
import zalrano.util.structuring.MultiPathEnum_Plus;

public class WorldServerEdits extends Seasons_PMLEdits.EditRegisterBase{
	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new TickBlocksAndAmbiance());
		
		ICallListener generalListener = new WorldEdits.ListenToWorldInfo();
		hookreg.register(new CallData.CallDataFactory().setClass("net.minecraft.world.WorldServer").setMethodName("createSpawnPosition").create(), generalListener);
	}

	
	
	
	/**
	 * Lazily filled cache for the World.updateBlocks lookup; it stays null until the first
	 * getWorld_TickBlocksAndAmbiance call.
	 */
	private static MethodHandleFetchData World_TickBlocksAndAmbiance;
	/**
	 * Resolves World.updateBlocks with descriptor ()V through the given helper on the first call
	 * and reuses the cached result afterwards; a failed lookup is rethrown unchecked via
	 * Throwables.propagate.
	 */
	protected static MethodHandleFetchData getWorld_TickBlocksAndAmbiance(ReflectionAssistance obf){
		if(World_TickBlocksAndAmbiance==null)
			try{
				Method method=obf.getMethod("net.minecraft.world.World", "updateBlocks", "()V", WorldServer.class.getClassLoader());
				World_TickBlocksAndAmbiance=MethodHandleFetchData.getFetchData(method.getDeclaringClass(), method);
			} catch (ObfuscationHelperAPI.ObfuscationException e) {
				throw Throwables.propagate(e);
			}
		return World_TickBlocksAndAmbiance;
	}
	/**
	 * Invokes World's own updateBlocks on self, bypassing the WorldServer override, so the base
	 * behaviour runs before this replacement's chunk loop.
	 */
	protected static void callSuperTickBlocksAndAmbiance(WorldServer self, HookListenerHelper hooker) throws Throwable{
		hooker.getMethodHandleForSuper(getWorld_TickBlocksAndAmbiance(hooker.getReflectionHelper())).invokeExact(self);
	}
	public static class TickBlocksAndAmbiance extends CallWrapper<Void>{

		/**
		 * Targets WorldServer.updateBlocks with Replacement timing, so call2 stands in for the
		 * whole method body.
		 */
		public TickBlocksAndAmbiance() {
			super(new CallData.CallDataFactory().setClass("net.minecraft.world.WorldServer", MultiPathEnum_Plus.Direct).
					setMethodName("updateBlocks").setMethodDesc("()V").setTiming(WrapTiming.Replacement).create()
					);
		}
		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			// Parameter 0 is the receiver; it is cast three times only to reach it through the
			// WorldServer, World and IBlockAccess views.
			WorldServer self = (WorldServer) hooks.getParam(0);
			World world=(World)hooks.getParam(0);
			IBlockAccess blockAccess=(IBlockAccess)hooks.getParam(0);
			
			WorldServerEdits.callSuperTickBlocksAndAmbiance(self, hooks);
			
			// Read by reflection on each call; both branches below iterate it directly.
			Set<ChunkCoordIntPair> activeChunkSet=(Set<ChunkCoordIntPair>)hooks.getReflectionHelper().getFieldValue_instance("net.minecraft.world.World", "activeChunkSet", world);
			
			{
				if(self.func_72912_H().func_76067_t()==WorldType.field_180272_g)//WorldType.DEBUG_WORLD
				{
					// In the debug world type only the chunk tick runs; lightning, weather and
					// random ticks are skipped and updateLCG is left untouched.
					for(ChunkCoordIntPair chunk : activeChunkSet)
					{
						world.func_72964_e(chunk.field_77276_a, chunk.field_77275_b).func_150804_b(false);//Chunk.onTick
					}
				}
				else
				{
					// Local copy of the world's sequence state; every step below advances this
					// copy, and it is stored back once after all chunks.
					int updateLCG=(Integer)hooks.getReflectionHelper().getFieldValue_instance("net.minecraft.world.World", "updateLCG", world);
					
					//seasons ticking block count - no need right now
					int blockCount = 0;
					int randomTickCount = 0;
					
					for (ChunkCoordIntPair chunk : activeChunkSet)
					{
						// Chunk coordinates times 16 give the block coordinates of the chunk's
						// corner, e.g. chunk (2, -1) starts at block (32, -16).
						int chunkX = chunk.field_77276_a * 16;
						int chunkZ = chunk.field_77275_b * 16;
						// The string-labelled calls on field_72984_F mark each stage of the
						// per-chunk work by name; the call at the end of the loop body closes the
						// last stage.
						world.field_72984_F.func_76320_a("getChunk");
						Chunk thechunk=world.func_72964_e(chunk.field_77276_a, chunk.field_77275_b);
						hooks.getReflectionHelper().invokeMethod_instance("net.minecraft.world.World", "playMoodSoundAndCheckLight", "(IILnet.minecraft.world.chunk.Chunk;)V", world, chunkX, chunkZ, thechunk);
						
						world.field_72984_F.func_76318_c("tickChunk");
						thechunk.func_150804_b(false);
						
						world.field_72984_F.func_76318_c("thunder");
						// Short-circuit order matters: nextInt(100000) is drawn only when
						// canDoLightning passes, and updateLCG advances only for the one-in-100000
						// chunks that also pass both world checks.
						if (world.field_73011_w.canDoLightning(thechunk) && world.field_73012_v.nextInt(100000) == 0 && world.func_72896_J() && world.func_72911_I())
						{
							updateLCG = updateLCG * 3 + 1013904223;
							// The low 4 bits pick the x offset and bits 8-11 the z offset within
							// the chunk; e.g. int1 = 0x0A03 gives x+3, z+10.
							int int1 = updateLCG >> 2;
							BlockPos blockpos = (BlockPos)hooks.getReflectionHelper().invokeMethod_instance("net.minecraft.world.WorldServer", "adjustPosToNearbyEntity", "(Lnet.minecraft.util.BlockPos;)Lnet.minecraft.util.BlockPos;", self, new BlockPos(chunkX + (int1 & 15), 0, chunkZ + (int1 >> 8 & 15)));
							if (self.func_175727_C(blockpos))
							{
								self.func_72942_c(new EntityLightningBolt(world, (double)blockpos.func_177958_n(), (double)blockpos.func_177956_o(), (double)blockpos.func_177952_p()));
							}
						}
						
						world.field_72984_F.func_76318_c("iceandsnow");
						if (world.field_73011_w.canDoRainSnowIce(thechunk))
						{
							boolean doit;
							
							// On the side where field_72995_K is false, with weatherFix on, the
							// chunk's IterationLimiter decides whether this chunk gets a weather
							// update, replacing the one-in-16 random roll; a missing limiter fails
							// loudly with the chunk coordinates.
							if(!world.field_72995_K && ChunkUpdateOverhaul.weatherFix){
								IterationLimiter lim=ChunkUpdateOverhaul.getWeatherUpdateLimiter(thechunk);
								if(lim==null)
									throw new NullPointerException("Chunk Weather update Limiter was null for "+thechunk.field_76635_g+','+thechunk.field_76647_h);
								doit=lim.nextIteration();
							}else{
								doit = world.field_73012_v.nextInt(16) == 0;
							}
							if (doit)
							{
								int int1;
								
								// The position source depends on weatherFix alone: its per-chunk
								// queue supplies the packed offset, otherwise updateLCG is
								// advanced as in the lightning step.
								if(ChunkUpdateOverhaul.weatherFix){
									RepetitiousCircularSet<Integer> queue=ChunkUpdateOverhaul.getWeather(thechunk);
									if(queue==null)
										throw new NullPointerException("Chunk Weather update Queue was null for "+thechunk.field_76635_g+','+thechunk.field_76647_h);
									int1=queue.next();
								}else{
									updateLCG = updateLCG * 3 + 1013904223;
									int1 = updateLCG >> 2;
								}
								BlockPos blockpos = world.func_175725_q(new BlockPos(chunkX + (int1 & 15), 0, chunkZ + (int1 >> 8 & 15)));
								// forsnow is the position adjusted by WorldEdits.height_modSnow;
								// the snow check and write use it, while the ice and rain checks
								// use blockpos1 derived from it.
								BlockPos forsnow = WorldEdits.height_modSnow(blockAccess, blockpos);
								BlockPos blockpos1 = forsnow.func_177977_b();
								
								
								
								if (self.func_72896_J() && world.func_175708_f(forsnow, true))//changed the pos for func_175708_f for snow here only
								{
									world.func_175656_a(forsnow, Blocks.field_150431_aC.func_176223_P());
								}
								if(world.func_175662_w(blockpos1))
									world.func_175656_a(blockpos1, Blocks.field_150432_aD.func_176223_P());
								if(self.func_72896_J()){
									BiomeGenBase biomegenbase = world.func_180494_b(blockpos1);
									if(biomegenbase.func_76738_d())
										world.func_180495_p(blockpos1).func_177230_c().func_176224_k(world, blockpos1);
								}
								
							}
						}
						
						world.field_72984_F.func_76318_c("tickBlocks");
						// The game rule value is the number of random ticks per block section per
						// call; zero or negative skips random ticking entirely.
						int i2 = world.func_82736_K().func_180263_c("randomTickSpeed");
						if (i2 > 0)
							for (ExtendedBlockStorage extendedblockstorage : thechunk.func_76587_i())
							{
								// Null sections and those failing func_76675_b are skipped, so
								// their queue is never fetched.
								if (extendedblockstorage != null && extendedblockstorage.func_76675_b())
								{
									RepetitiousCircularSet<Integer> ticks=null;
									
									// With tickFix on and field_72995_K false, each section draws
									// packed positions from its own queue; otherwise ticks stays
									// null and updateLCG supplies them.
									if(!world.field_72995_K && ChunkUpdateOverhaul.tickFix){
										ticks=ChunkUpdateOverhaul.getBlock(thechunk, extendedblockstorage);
										if(ticks==null)
											throw new NullPointerException("Queued Block ticks was null for Chunk "+thechunk.field_76635_g+','+thechunk.field_76647_h+" section "+extendedblockstorage.func_76662_d());
									}
									
									int k2;
									
									for (int o = 0; o < i2; ++o)
									{
										if(ticks!=null){
											k2 = ticks.next();
										}else{
											updateLCG = updateLCG * 3 + 1013904223;
											k2 = updateLCG >> 2;
										}
										// Unpack x from bits 0-3, z from bits 8-11 and y from bits
										// 16-19; e.g. k2 = 0x050C03 yields x 3, z 12, y 5 within
										// the section.
										int l2 = k2 & 15;
										int i3 = k2 >> 8 & 15;
										int j3 = k2 >> 16 & 15;
										++randomTickCount;
										IBlockState iblockstate1 = extendedblockstorage.func_177485_a(l2, j3, i3);
										Block block = iblockstate1.func_177230_c();
										if (block.func_149653_t())
										{
											++blockCount;
											// World y is the section-relative y plus the section
											// base from func_76662_d; x and z add the chunk
											// corner.
											block.func_180645_a(world, new BlockPos(l2 + chunkX, j3 + extendedblockstorage.func_76662_d(), i3 + chunkZ), iblockstate1, world.field_73012_v);
										}
									}
								}
							}
						world.field_72984_F.func_76319_b();
						
					}
					
					// Storing the advanced value lets the next call continue the sequence instead
					// of repeating this call's positions.
					hooks.getReflectionHelper().setFieldValue_instance("net.minecraft.world.World", "updateLCG", world, updateLCG);
				}
			}
			return null;
		}
	}
}
