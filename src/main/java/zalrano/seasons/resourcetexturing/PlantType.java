package zalrano.seasons.resourcetexturing;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IBlockAccess;

import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MCSideOnly;

/**
 * A kind of plant that is coloured from its own workbook, such as grasses or leaves. Each kind
 * gives the game's own colour through runPlantColoringProxy, which is used for plants the workbook
 * does not know. Instances are compared by identity.
 */
@MCSideOnly(MCSide.CLIENT)
public abstract class PlantType implements TextureMaintainer.IDataLoggingNeeded{
	private final String name;
	private final ResourceLocation workbook;
	/**
	 * Written from the render thread and read when a workbook is saved, so it is concurrent.
	 */
	private final Collection<String> foundThisTime = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
	public PlantType(String name, ResourceLocation workbook){
		this.name = name;
		this.workbook = workbook;
	}
	public String getName(){
		return name;
	}
	public ResourceLocation getWorkbook(){
		return workbook;
	}
	/**
	 * The colour the game itself would give the plant at this position.
	 */
	public abstract int runPlantColoringProxy(IBlockAccess world, BlockPos pos);
	
	/**
	 * Logs a plant only the first time it is seen; repeats are ignored.
	 */
	void addFoundPlant(String plant){
		if(foundThisTime.add(plant)){
			System.out.println("found "+name+": "+plant);
		}
	}
	@Override
	public String getTypeNameForLogging(){
		return name;
	}
	/**
	 * Returns the live set, so it also holds plants added after this call.
	 */
	@Override
	public Collection<String> getFoundThisTime(){
		return foundThisTime;
	}
}
