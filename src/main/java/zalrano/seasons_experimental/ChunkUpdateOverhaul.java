/*
 * Keeps a shuffled queue of the 256 column positions for each chunk, and a shuffled queue of the
 * 4096 block positions for each chunk section. Three hooks carry these queues through a chunk's
 * life. The creation hook builds fresh queues after an outermost provideChunk, the load hook
 * rebuilds them from NBT after readChunkFromNBT, and the save hook writes them into NBT after
 * writeChunkToNBT. The queues live in static weak maps keyed by Chunk and section, so they go once
 * the chunk is unreachable. The weatherFix and tickFix flags, set by config, decide which queues
 * exist and whether the hooks are registered.
 */
package zalrano.seasons_experimental;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.EmptyChunk;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.seasons.pml.RegistrationAbstraction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import zalrano.util.lists.RepetitiousCircularSet;
import zalrano.util.misc.IterationLimiter;
import zalrano.util.misc.RandomUtility;
import zalrano.util.structuring.MultiPathEnum_Plus;

public class ChunkUpdateOverhaul extends SeasonsExperimental{
	public ChunkUpdateOverhaul() {
		super("ChunkUpdateOverhaul");
	}
	
	@Override
	protected void registerCommon(RegistrationAbstraction reg) {
		// The flags are read at this point, so config must already have set them for any hook to
		// be registered.
		if(weatherFix || tickFix){
			reg.register(new ChunkSaveHook());
			reg.register(new ChunkLoadHook());
			reg.register(new ChunkCreationHook());
		}
	}

	@Override
	protected void config(JsonObject json) {
		// A flag is taken only when its key holds a JSON boolean. When the key is missing or holds
		// anything else, the current static value is written back under that key, replacing what
		// was there.
		boolean createWeather = true;
		if(json.has("weatherFix")){
			JsonElement weather = json.get("weatherFix");
			if(weather.isJsonPrimitive()){
				JsonPrimitive weatherprim = weather.getAsJsonPrimitive();
				if(weatherprim.isBoolean()){
					ChunkUpdateOverhaul.weatherFix = weatherprim.getAsBoolean();
					createWeather = false;
				}
			}
		}
		if(createWeather){
			json.add("weatherFix", new JsonPrimitive(ChunkUpdateOverhaul.weatherFix));
		}
		
		// The same parse-or-write-back steps apply to tickFix.
		boolean createTick = true;
		if(json.has("tickFix")){
			JsonElement tick = json.get("tickFix");
			if(tick.isJsonPrimitive()){
				JsonPrimitive tickprim = tick.getAsJsonPrimitive();
				if(tickprim.isBoolean()){
					ChunkUpdateOverhaul.tickFix = tickprim.getAsBoolean();
					createTick = false;
				}
			}
		}
		if(createTick){
			json.add("tickFix", new JsonPrimitive(ChunkUpdateOverhaul.tickFix));
		}
	}
	
	public static boolean weatherFix = false;
	public static boolean tickFix = false;
	
	/**
	 * Used only to pick each new chunk's starting value for its limiter.
	 */
	private static final Random rand = new Random();
	/**
	 * Passed as the first argument to every IterationLimiter, both for new chunks and for chunks
	 * restored from NBT.
	 */
	public static final double updateLimitation = 16;
	
	/**
	 * The weather queue and the limiter value go on the chunk compound, and the block queue goes
	 * on each section compound. Save and load must use the same keys.
	 */
	private static final String weatherTicks = "seasonsWeatherTicks";
	private static final String weatherUpdateValue = "seasonsWeatherUpdate";
	private static final String blockTicks = "seasonsBlockTicks";
	
	/**
	 * Bundles one chunk's weather queue with its limiter, so both are created, saved and restored
	 * together.
	 */
	private static class WeatherUnit{
		IterationLimiter limiter;
		RepetitiousCircularSet<Integer> que;
	}
	
	/**
	 * WeakHashMap holds its Chunk keys weakly, so an entry is dropped once the chunk is otherwise
	 * unreachable. In the tick map, each chunk maps to its own section-to-queue map.
	 */
	private static WeakHashMap<Chunk,WeatherUnit> chunkWeatherQueues = new WeakHashMap();
	private static WeakHashMap<Chunk,WeakHashMap<ExtendedBlockStorage,RepetitiousCircularSet<Integer>>> chunkTickQueues = new WeakHashMap<>();
	
	/**
	 * Ordered templates of the 256 columns and 4096 blocks, packed as updateBlocks unpacks them (x in
	 * bits 0-3, z in bits 8-11, y in bits 16-19); callers copy them before shuffling.
	 */
	private static final Integer[] weatherBase;
	private static final Integer[] tickBase;
	static{
		int cur;
		final int weatherSize = 16*16;
		final int tickSize = 16*16*16;
		weatherBase = new Integer[weatherSize];
		for(cur = 0; cur<weatherSize; cur++){
			// Example: cur 37 gives 5 | 2<<8 = 517.
			weatherBase[cur] = (cur & 15) | (cur >> 4) << 8;
		}
		tickBase = new Integer[tickSize];
		for(cur = 0; cur<tickSize; cur++){
			// Example: cur 291 (256 + 2*16 + 3) gives 3 | 2<<8 | 1<<16 = 66051.
			tickBase[cur] = (cur & 15) | (cur >> 4 & 15) << 8 | (cur >> 8) << 16;
		}
	}
	
	public static RepetitiousCircularSet<Integer> getWeather(Chunk chunk){
		// Empty chunks get null. Any other chunk must already have a unit from madeNewChunk or
		// loadedChunk, because the lookup result is dereferenced directly.
		if(chunk instanceof EmptyChunk)return null;
		return chunkWeatherQueues.get(chunk).que;
	}
	public static IterationLimiter getWeatherUpdateLimiter(Chunk chunk){
		if(chunk instanceof EmptyChunk)return null;
		return chunkWeatherQueues.get(chunk).limiter;
	}
	/**
	 * A section made after its chunk (a block placed higher up) gets its queue here.
	 */
	public static RepetitiousCircularSet<Integer> getBlock(Chunk chunk, ExtendedBlockStorage subchunk){
		if(chunk instanceof EmptyChunk)return null;
		// When the section is missing from the chunk's map, a freshly shuffled queue is stored
		// before the lookup. The chunk itself must already have a map.
		if(!chunkTickQueues.get(chunk).containsKey(subchunk))madeNewSubChunk_block(chunkTickQueues.get(chunk), subchunk);
		return chunkTickQueues.get(chunk).get(subchunk);
	}
	
	/**
	 * Each flag builds only its own queues, so with both flags off nothing is stored for the
	 * chunk.
	 */
	public static void madeNewChunk(Chunk chunk){
		if(weatherFix)madeNewChunk_weather(chunk);
		if(tickFix)madeNewChunk_block(chunk);
	}
	private static void madeNewChunk_weather(Chunk chunk){
		WeatherUnit unit = new WeatherUnit();
		// weatherBase is copied first because scramble shuffles the array it is given in place.
		unit.que = new RepetitiousCircularSet(scramble(Arrays.copyOf(weatherBase, weatherBase.length)));
		unit.limiter = new IterationLimiter(updateLimitation, RandomUtility.nextDouble(rand,updateLimitation,0));
		chunkWeatherQueues.put(chunk, unit);
	}
	private static void madeNewChunk_block(Chunk chunk){
		WeakHashMap<ExtendedBlockStorage,RepetitiousCircularSet<Integer>> chunkblockticks;
		// Any earlier section map for this chunk is replaced, and then every entry of func_76587_i
		// gets its own shuffled copy of tickBase.
		chunkTickQueues.put(chunk, chunkblockticks = new WeakHashMap());
		for(ExtendedBlockStorage each : chunk.func_76587_i()){
			madeNewSubChunk_block(chunkblockticks,each);
		}
	}
	private static void madeNewSubChunk_block(WeakHashMap<ExtendedBlockStorage,RepetitiousCircularSet<Integer>> chunkblockticks, ExtendedBlockStorage sub){
		chunkblockticks.put(sub, new RepetitiousCircularSet(scramble(Arrays.copyOf(tickBase, tickBase.length))));
	}
	
	/**
	 * With weatherFix on, the saved queue and limiter value are restored when weatherTicks is
	 * present; otherwise new ones are made. With tickFix on, the section map is replaced and each
	 * section listed in the Sections list of compound tags (type 10) gets its queue from
	 * loadChunklet, found by its Y byte. Sections absent from the list are left for getBlock to
	 * fill in later.
	 */
	public static void loadedChunk(Chunk chunk, NBTTagCompound nbt){
		if(weatherFix){
			if(nbt.func_74764_b(weatherTicks)){
				WeatherUnit unit = new WeatherUnit();
				unit.que = new RepetitiousCircularSet(wrap(nbt.func_74759_k(weatherTicks)));
				unit.limiter = new IterationLimiter(updateLimitation, nbt.func_74769_h(weatherUpdateValue));
				chunkWeatherQueues.put(chunk, unit);
			}else{
				madeNewChunk_weather(chunk);
			}
		}
		if(tickFix){
			WeakHashMap<ExtendedBlockStorage,RepetitiousCircularSet<Integer>> chunkblockticks;
			chunkTickQueues.put(chunk, chunkblockticks = new WeakHashMap());
			NBTTagList nbttaglist = nbt.func_150295_c("Sections", 10);
			NBTTagCompound nbtforsection;
			ExtendedBlockStorage chunklet;
			for (int k = 0; k < nbttaglist.func_74745_c(); ++k){
				nbtforsection = nbttaglist.func_150305_b(k);
                chunklet = chunk.func_76587_i()[nbtforsection.func_74771_c("Y")];
                loadChunklet(chunk, chunklet, nbtforsection);
			}
		}
	}
	/**
	 * Creates the chunk's section map if it is absent, so this method also works when called on
	 * its own. A section without saved blockTicks gets a new shuffled queue.
	 */
	public static void loadChunklet(Chunk chunk, ExtendedBlockStorage chunklet, NBTTagCompound nbt){
		WeakHashMap<ExtendedBlockStorage,RepetitiousCircularSet<Integer>> sectionmap = chunkTickQueues.get(chunk);
		if(sectionmap == null){
			chunkTickQueues.put(chunk, sectionmap = new WeakHashMap<>());
		}
		if(nbt.func_74764_b(blockTicks)){
			sectionmap.put(chunklet, new RepetitiousCircularSet(wrap(nbt.func_74759_k(blockTicks))));
		}else{
			madeNewSubChunk_block(sectionmap, chunklet);
		}
	}
	
	/**
	 * Relies on the Sections list already being in nbt, which is why the save hook calls this only
	 * after callNext returns. Sections whose func_76587_i slot is null are skipped.
	 */
	public static void addChunkSave(Chunk chunk, NBTTagCompound nbt){
		if(weatherFix){
			WeatherUnit unit = chunkWeatherQueues.get(chunk);
			nbt.func_74780_a(weatherUpdateValue, unit.limiter.getCurrentIterationNumber());
			nbt.func_74783_a(weatherTicks, dewrap(unit.que.toArray()));
		}
		if(tickFix){
			NBTTagList nbttaglist = nbt.func_150295_c("Sections", 10);
			NBTTagCompound nbtforsection;
			ExtendedBlockStorage[] chunklets;
			byte y;
			ExtendedBlockStorage chunklet;
			for (int k = 0; k < nbttaglist.func_74745_c(); ++k){
				nbtforsection = nbttaglist.func_150305_b(k);
                chunklets = chunk.func_76587_i();
                y = nbtforsection.func_74771_c("Y");
                chunklet = chunklets[y];
                if(chunklet != null)
                addChunkletSave(chunk,chunklet,nbtforsection);
			}
		}
	}
	private static void addChunkletSave(Chunk chunk, ExtendedBlockStorage chunklet, NBTTagCompound nbt){
		// Goes through getBlock, so a section that never got a queue receives a new one at save
		// time.
		nbt.func_74783_a(blockTicks, dewrap(getBlock(chunk, chunklet).toArray()));
	}
	
	/**
	 * Unboxes element by element; a null element throws NullPointerException.
	 */
	public static int[] dewrap(Integer[] array){
		int size = array.length;
		int[] ret = new int[size];
		for(int cur = 0; cur<size; cur++){
			ret[cur] = array[cur];
		}
		return ret;
	}
	public static Integer[] wrap(int[] array){
		int size = array.length;
		Integer[] ret = new Integer[size];
		for(int cur = 0; cur<size; cur++){
			ret[cur] = array[cur];
		}
		return ret;
	}
	public static <T> T[] scramble(T[] change){
		// Arrays.asList is backed by the array, so the shuffle reorders change itself and the same
		// array is returned.
		Collections.shuffle(Arrays.asList(change));
		return change;
	}
	
	static class ChunkSaveHook extends CallWrapper<Void>{
		public ChunkSaveHook() {
			super(new CallData.CallDataFactory()
				.setClass("net.minecraft.world.chunk.storage.AnvilChunkLoader")
				.setMethodName("writeChunkToNBT")
				.setMethodDesc("(Lnet/minecraft/world/chunk/Chunk;Lnet/minecraft/world/World;Lnet/minecraft/nbt/NBTTagCompound;)V")
				.create());
		}

		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			// Indices 1 and 3 match the Chunk and NBTTagCompound positions in the descriptor.
			Chunk chunk = (Chunk)hooks.getParam(1);
			NBTTagCompound nbt = (NBTTagCompound) hooks.getParam(3);
			// The queues are added to nbt only after the wrapped write has finished.
			hooks.callNext();
			addChunkSave(chunk,nbt);
			return null;
		}	
	}
	static class ChunkLoadHook extends CallWrapper<Chunk>{
		public ChunkLoadHook() {
			super(new CallData.CallDataFactory()
				.setClass("net.minecraft.world.chunk.storage.AnvilChunkLoader")
				.setMethodName("readChunkFromNBT")
				.setMethodDesc("(Lnet/minecraft/world/World;Lnet/minecraft/nbt/NBTTagCompound;)Lnet/minecraft/world/chunk/Chunk;")
				.create());
		}
		@Override
		protected Chunk call2(HookListenerHelper<Chunk> hooks) throws Throwable {
			NBTTagCompound nbt = (NBTTagCompound) hooks.getParam(2);
			// The queues are restored from the same compound the wrapped read was given, once the
			// chunk object exists to key the maps.
			Chunk chunk = hooks.callNext();
			loadedChunk(chunk,nbt);
			return chunk;
		}	
	}
	// nesting depth of provideChunk calls per thread; only the outermost call sets up new chunk data
	private static ThreadLocal<Integer> creationdepths = new ThreadLocal();
	private static boolean generateOnThisCreation(){
		Integer depth = creationdepths.get();
		// A depth of null or 0 means no provideChunk call is still open on this thread.
		if(depth == null)return true;
		if(depth == 0)return true;
		return false;
	}
	private static void startingCreation(){
		Integer depth = creationdepths.get();
		if(depth == null){
			creationdepths.set(1);
		}else{
			creationdepths.set(depth+1);
		}
	}
	private static void endingCreation(){
		// Must follow a matching startingCreation on the same thread; otherwise get returns null.
		creationdepths.set(creationdepths.get()-1);
	}
	// providers whose provideChunk calls are passed through untouched
	public static Collection<String> dontWorkWithProviders = new HashSet();
	static{
		dontWorkWithProviders.add("net.minecraft.world.gen.ChunkProviderServer");
		dontWorkWithProviders.add("net.minecraft.client.multiplayer.ChunkProviderClient");
	}
	static class ChunkCreationHook extends CallWrapper<Chunk>{
		public ChunkCreationHook() {
			super(new CallData.CallDataFactory()
				.setClass("net.minecraft.world.chunk.IChunkProvider", MultiPathEnum_Plus.General)
				.setMethodName("provideChunk")
				.create());
		}
		@Override
		protected Chunk call2(HookListenerHelper<Chunk> hooks) throws Throwable {
			// Calls on these listed providers skip both the depth count and madeNewChunk.
			if(dontWorkWithProviders.contains(hooks.getClassAbout().getName())){
				return hooks.callNext();
			}
			// Trace: an outermost call raises the depth from 0 to 1 and returns to 0 in finally,
			// so madeNewChunk runs. A provideChunk nested inside it goes from 1 to 2 and back to
			// 1, so it skips. The finally restores the depth even when callNext throws.
			startingCreation();
			Chunk chunk;
			try{
				chunk = hooks.callNext();
			}finally{
				endingCreation();
			}
			if(generateOnThisCreation()){
				madeNewChunk(chunk);
			}
			return chunk;
		}	
	}
}
