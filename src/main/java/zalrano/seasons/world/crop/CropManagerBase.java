package zalrano.seasons.world.crop;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import net.minecraft.world.biome.BiomeGenBase;

import zalrano.seasons.api.Season;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Holds the crop setting sections, each under its SectionReference in the order they were added.
 * After expand, a section keeps one CropSettings per crop, first and second, cloned from its base.
 * On disk a section is the folder of its reference's path, with one json file per crop holding
 * {first: {second: {tag: value}}}. The client json has the same layout, with the file name as one
 * more level under the section path.
 */
public class CropManagerBase implements Cloneable{
	private static final String fileExtension = ".json";
	
	private final Map<SectionReference<?, ?, ?>, CropSection<?, ?, ?>> sections = new LinkedHashMap<SectionReference<?, ?, ?>, CropSection<?, ?, ?>>();
	private final ReentrantLock synchronizationLock = new ReentrantLock();
	private boolean expanded = false;
	private boolean expandedClientOnly = false;
	
	public CropManagerBase(){
	}
	
	/**
	 * A section added again under the same path replaces the earlier one. Once the manager is
	 * expanded, a new section is expanded at once.
	 */
	public void addSection(CropSection<?, ?, ?> section){
		this.acquireSynchronizationLock();
		try{
			this.sections.put(section.getReference(), section);
			if(this.expanded)
				section.expand(this.expandedClientOnly);
		}finally{
			this.releaseSynchronizationLock();
		}
	}
	
	/**
	 * This manager's own instance of the section, or null when no section has that path.
	 */
	public <First, Second, Crop> CropSection<First, Second, Crop> getCropSection(SectionReference<First, Second, Crop> reference){
		return (CropSection<First, Second, Crop>)this.sections.get(reference);
	}
	
	public void acquireSynchronizationLock(){
		this.synchronizationLock.lock();
	}
	public void releaseSynchronizationLock(){
		this.synchronizationLock.unlock();
	}
	
	public void expand(boolean isClientOnly){
		this.acquireSynchronizationLock();
		try{
			for(CropSection<?, ?, ?> each : this.sections.values())
				each.expand(isClientOnly);
			this.expanded = true;
			this.expandedClientOnly = isClientOnly;
		}finally{
			this.releaseSynchronizationLock();
		}
	}
	
	/**
	 * Drops everything loaded since and expands again, so each entry is back to its default.
	 */
	public void restart(){
		this.acquireSynchronizationLock();
		try{
			if(this.expanded)
				this.expand(this.expandedClientOnly);
		}finally{
			this.releaseSynchronizationLock();
		}
	}
	
	/**
	 * Every section and every CropSettings in it is copied, so loading into the clone leaves this
	 * manager as it was.
	 */
	@Override
	public CropManagerBase clone(){
		this.acquireSynchronizationLock();
		try{
			CropManagerBase ret = new CropManagerBase();
			for(CropSection<?, ?, ?> each : this.sections.values())
				ret.sections.put(each.getReference(), each.copy(false));
			ret.expanded = this.expanded;
			ret.expandedClientOnly = this.expandedClientOnly;
			return ret;
		}finally{
			this.releaseSynchronizationLock();
		}
	}
	
	/**
	 * A copy holding only the components that clients are sent.
	 */
	public CropManagerBase extrapolateClient(){
		this.acquireSynchronizationLock();
		try{
			CropManagerBase ret = new CropManagerBase();
			for(CropSection<?, ?, ?> each : this.sections.values())
				ret.sections.put(each.getReference(), each.copy(true));
			ret.expanded = this.expanded;
			ret.expandedClientOnly = true;
			return ret;
		}finally{
			this.releaseSynchronizationLock();
		}
	}
	
	/**
	 * Loads every section from root/path/subfile.json. A missing file, or a missing key in one, is
	 * filled with the current values and written back. Problems are printed and returned, never
	 * thrown; null means there were none.
	 */
	public CropErrorNote load(Path root){
		CropErrorNote note = new CropErrorNote();
		this.acquireSynchronizationLock();
		try{
			for(CropSection<?, ?, ?> each : this.sections.values()){
				try{
					note.addSubNote(each.load(root));
				}catch(Throwable t){
					note.addSubNote(new CropErrorNote(each.getReference().path, true).addSubNote(new CropErrorNote("failed to load: "+t, false)));
				}
			}
		}finally{
			this.releaseSynchronizationLock();
		}
		if(note.removeNonReals())
			return null;
		printNote("Seasons: problems with the crop settings in "+root.toAbsolutePath(), note);
		return note;
	}
	
	public JsonObject getClientJson(){
		JsonObject ret = new JsonObject();
		this.acquireSynchronizationLock();
		try{
			for(CropSection<?, ?, ?> each : this.sections.values()){
				JsonObject data = each.getClientJson();
				if(data != null)
					ret.add(each.getReference().path, data);
			}
		}finally{
			this.releaseSynchronizationLock();
		}
		return ret;
	}
	
	/**
	 * Takes the output of getClientJson. Returns null when everything loaded.
	 */
	public CropErrorNote loadClientSettings(JsonObject json){
		CropErrorNote note = new CropErrorNote();
		this.acquireSynchronizationLock();
		try{
			for(CropSection<?, ?, ?> each : this.sections.values()){
				try{
					note.addSubNote(each.loadClientJson(json.get(each.getReference().path)));
				}catch(Throwable t){
					note.addSubNote(new CropErrorNote(each.getReference().path, true).addSubNote(new CropErrorNote("failed to load: "+t, false)));
				}
			}
		}finally{
			this.releaseSynchronizationLock();
		}
		if(note.removeNonReals())
			return null;
		return note;
	}
	
	private static void printNote(String heading, CropErrorNote note){
		try{
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(System.err));
			out.append(heading).append(":");
			out.newLine();
			note.print(out, "    ");
			// Flushed but not closed, which would close System.err.
			out.flush();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * The actual seasons, in cycle order.
	 */
	public static Iterator<Season> getSeasons(){
		return Arrays.asList(Season.getActualSeasons()).iterator();
	}
	/**
	 * Every biome in the biome list.
	 */
	private static Iterator<BiomeGenBase> getBiomes(){
		List<BiomeGenBase> biomes = new ArrayList<BiomeGenBase>();
		for(BiomeGenBase each : BiomeGenBase.func_150565_n()){
			if(each != null)
				biomes.add(each);
		}
		return biomes.iterator();
	}
	/**
	 * The biome's name, or its ID when it has none.
	 */
	public static String getStringNameForSaves_Biome(BiomeGenBase biome){
		if(biome.field_76791_y == null)
			return "ID="+biome.field_76756_M;
		return biome.field_76791_y;
	}
	public static String getStringNameForSaves_Season(Season season){
		return season.name();
	}
	
	/**
	 * Identifies a section and gives its folder under a settings root. Two references with the
	 * same path are the same section.
	 */
	public static class SectionReference<First, Second, Crop>{
		public final String path;
		public SectionReference(String path){
			this.path = path;
		}
		@Override
		public boolean equals(Object other){
			return other instanceof SectionReference && ((SectionReference)other).path.equals(this.path);
		}
		@Override
		public int hashCode(){
			return this.path.hashCode();
		}
		@Override
		public String toString(){
			return this.path;
		}
	}
	
	/**
	 * A section is built through manager.super(reference). Components are added to base and base
	 * is locked in the subclass constructor; expand then fills section with a clone of base for
	 * every crop, first and second. A null crop iterator means a single null crop.
	 */
	public abstract class CropSection<First, Second, Crop> implements Cloneable{
		private final SectionReference<First, Second, Crop> reference;
		protected CropSettings base = new CropSettings();
		protected Map<Crop, Map<First, Map<Second, CropSettings>>> section = new LinkedHashMap<Crop, Map<First, Map<Second, CropSettings>>>();
		
		public CropSection(SectionReference<First, Second, Crop> reference){
			this.reference = reference;
		}
		private SectionReference<First, Second, Crop> getReference(){
			return this.reference;
		}
		
		/**
		 * Null when there is no entry for these keys.
		 */
		public CropSettings getSettings(Crop crop, First first, Second second){
			Map<First, Map<Second, CropSettings>> firsts = this.section.get(crop);
			if(firsts == null)
				return null;
			Map<Second, CropSettings> seconds = firsts.get(first);
			if(seconds == null)
				return null;
			return seconds.get(second);
		}
		
		protected abstract Iterator<Crop> getCrops();
		protected abstract String getSubfileForConfigurations(Crop crop);
		protected abstract Iterator<First> getFirsts();
		protected abstract String getStringNameForSaves_First(First first);
		protected abstract Iterator<Second> getSeconds();
		protected abstract String getStringNameForSaves_Second(Second second);
		
		protected boolean needsAlterationOpportunity(){
			return false;
		}
		protected void alterationOpportunity(Crop crop, First first, Second second, CropSettings settings, boolean isClientOnly){
		}
		
		private Iterator<Crop> getCropsOrNull(){
			Iterator<Crop> crops = this.getCrops();
			if(crops == null)
				return Collections.<Crop>singletonList(null).iterator();
			return crops;
		}
		
		/**
		 * The new map replaces the old one only once it is complete.
		 */
		private void expand(boolean isClientOnly){
			Map<Crop, Map<First, Map<Second, CropSettings>>> expanded = new LinkedHashMap<Crop, Map<First, Map<Second, CropSettings>>>();
			boolean alter = this.needsAlterationOpportunity();
			for(Iterator<Crop> crops = this.getCropsOrNull(); crops.hasNext();){
				Crop crop = crops.next();
				Map<First, Map<Second, CropSettings>> firsts = new LinkedHashMap<First, Map<Second, CropSettings>>();
				for(Iterator<First> iterFirst = this.getFirsts(); iterFirst.hasNext();){
					First first = iterFirst.next();
					Map<Second, CropSettings> seconds = new LinkedHashMap<Second, CropSettings>();
					for(Iterator<Second> iterSecond = this.getSeconds(); iterSecond.hasNext();){
						Second second = iterSecond.next();
						CropSettings settings = this.base.clone();
						if(alter)
							this.alterationOpportunity(crop, first, second, settings, isClientOnly);
						seconds.put(second, settings);
					}
					firsts.put(first, seconds);
				}
				expanded.put(crop, firsts);
			}
			this.section = expanded;
		}
		
		/**
		 * A copy with its own base and entries; with onlyClient these keep just the client
		 * components.
		 */
		private CropSection<First, Second, Crop> copy(boolean onlyClient){
			CropSection<First, Second, Crop> ret;
			try{
				ret = (CropSection<First, Second, Crop>)super.clone();
			}catch(CloneNotSupportedException e){
				throw new RuntimeException(e);
			}
			ret.base = onlyClient?this.base.extrapolateClient():this.base.clone();
			Map<Crop, Map<First, Map<Second, CropSettings>>> crops = new LinkedHashMap<Crop, Map<First, Map<Second, CropSettings>>>();
			for(Map.Entry<Crop, Map<First, Map<Second, CropSettings>>> eachCrop : this.section.entrySet()){
				Map<First, Map<Second, CropSettings>> firsts = new LinkedHashMap<First, Map<Second, CropSettings>>();
				for(Map.Entry<First, Map<Second, CropSettings>> eachFirst : eachCrop.getValue().entrySet()){
					Map<Second, CropSettings> seconds = new LinkedHashMap<Second, CropSettings>();
					for(Map.Entry<Second, CropSettings> eachSecond : eachFirst.getValue().entrySet())
						seconds.put(eachSecond.getKey(), onlyClient?eachSecond.getValue().extrapolateClient():eachSecond.getValue().clone());
					firsts.put(eachFirst.getKey(), seconds);
				}
				crops.put(eachCrop.getKey(), firsts);
			}
			ret.section = crops;
			return ret;
		}
		
		private CropErrorNote load(Path root){
			CropErrorNote sectionNote = new CropErrorNote(this.reference.path, true);
			Path folder = root.resolve(this.reference.path);
			for(Map.Entry<Crop, Map<First, Map<Second, CropSettings>>> eachCrop : this.section.entrySet()){
				String fileName = this.getSubfileForConfigurations(eachCrop.getKey())+fileExtension;
				CropErrorNote fileNote = new CropErrorNote(fileName, true);
				sectionNote.addSubNote(fileNote);
				try{
					this.loadFile(folder.resolve(fileName), eachCrop.getValue(), fileNote);
				}catch(Throwable t){
					fileNote.addSubNote(new CropErrorNote("failed to load: "+t, false));
				}
			}
			return sectionNote;
		}
		
		/**
		 * A file that cannot be read as a json object is left as it is, so nothing written by hand
		 * is lost.
		 */
		private void loadFile(Path file, Map<First, Map<Second, CropSettings>> firsts, CropErrorNote fileNote) throws IOException{
			JsonObject data;
			boolean changed;
			if(Files.isRegularFile(file)){
				JsonElement read;
				Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8);
				try{
					read = new JsonParser().parse(in);
				}catch(RuntimeException e){
					fileNote.addSubNote(new CropErrorNote("not readable json: "+e.getMessage(), false));
					return;
				}finally{
					in.close();
				}
				if(read == null || !read.isJsonObject()){
					fileNote.addSubNote(new CropErrorNote("file is not a json object", false));
					return;
				}
				data = read.getAsJsonObject();
				changed = false;
			}else{
				data = new JsonObject();
				changed = true;
			}
			for(Map.Entry<First, Map<Second, CropSettings>> eachFirst : firsts.entrySet()){
				String firstName = this.getStringNameForSaves_First(eachFirst.getKey());
				CropErrorNote firstNote = new CropErrorNote(firstName, true);
				fileNote.addSubNote(firstNote);
				JsonObject firstData;
				if(data.has(firstName)){
					JsonElement element = data.get(firstName);
					if(!element.isJsonObject()){
						firstNote.addSubNote(new CropErrorNote("not a json object", false));
						continue;
					}
					firstData = element.getAsJsonObject();
				}else{
					firstData = new JsonObject();
					data.add(firstName, firstData);
					changed = true;
				}
				for(Map.Entry<Second, CropSettings> eachSecond : eachFirst.getValue().entrySet()){
					String secondName = this.getStringNameForSaves_Second(eachSecond.getKey());
					CropSettings settings = eachSecond.getValue();
					if(firstData.has(secondName)){
						JsonElement element = firstData.get(secondName);
						firstNote.addSubNote(new CropErrorNote(secondName, true).addSubNote(settings.load_ifPossible(element)));
						if(element.isJsonObject()){
							// Tags the file lacks get their current value written in.
							JsonObject settingsData = element.getAsJsonObject();
							for(Map.Entry<String, JsonElement> eachTag : settings.getSave().entrySet()){
								if(!settingsData.has(eachTag.getKey())){
									settingsData.add(eachTag.getKey(), eachTag.getValue());
									changed = true;
								}
							}
						}
					}else{
						firstData.add(secondName, settings.getSave());
						changed = true;
					}
				}
			}
			if(changed){
				Files.createDirectories(file.getParent());
				Writer out = Files.newBufferedWriter(file, StandardCharsets.UTF_8);
				try{
					new GsonBuilder().setPrettyPrinting().create().toJson(data, out);
				}finally{
					out.close();
				}
			}
		}
		
		/**
		 * Null when no entry has client components.
		 */
		private JsonObject getClientJson(){
			if(!this.base.hasClientData())
				return null;
			JsonObject ret = new JsonObject();
			for(Map.Entry<Crop, Map<First, Map<Second, CropSettings>>> eachCrop : this.section.entrySet()){
				JsonObject cropData = new JsonObject();
				for(Map.Entry<First, Map<Second, CropSettings>> eachFirst : eachCrop.getValue().entrySet()){
					JsonObject firstData = new JsonObject();
					for(Map.Entry<Second, CropSettings> eachSecond : eachFirst.getValue().entrySet()){
						JsonObject settingsData = eachSecond.getValue().getClient();
						if(settingsData != null)
							firstData.add(this.getStringNameForSaves_Second(eachSecond.getKey()), settingsData);
					}
					if(!firstData.entrySet().isEmpty())
						cropData.add(this.getStringNameForSaves_First(eachFirst.getKey()), firstData);
				}
				if(!cropData.entrySet().isEmpty())
					ret.add(this.getSubfileForConfigurations(eachCrop.getKey()), cropData);
			}
			return ret.entrySet().isEmpty() ? null : ret;
		}
		
		private CropErrorNote loadClientJson(JsonElement json){
			if(!this.base.hasClientData())
				return null;
			CropErrorNote sectionNote = new CropErrorNote(this.reference.path, true);
			if(json == null || !json.isJsonObject())
				return sectionNote.addSubNote(new CropErrorNote("section missing", false));
			JsonObject data = json.getAsJsonObject();
			for(Map.Entry<Crop, Map<First, Map<Second, CropSettings>>> eachCrop : this.section.entrySet()){
				String cropName = this.getSubfileForConfigurations(eachCrop.getKey());
				CropErrorNote cropNote = new CropErrorNote(cropName, true);
				sectionNote.addSubNote(cropNote);
				JsonObject cropData = getObject(data, cropName, cropNote);
				if(cropData == null)
					continue;
				for(Map.Entry<First, Map<Second, CropSettings>> eachFirst : eachCrop.getValue().entrySet()){
					String firstName = this.getStringNameForSaves_First(eachFirst.getKey());
					CropErrorNote firstNote = new CropErrorNote(firstName, true);
					cropNote.addSubNote(firstNote);
					JsonObject firstData = getObject(cropData, firstName, firstNote);
					if(firstData == null)
						continue;
					for(Map.Entry<Second, CropSettings> eachSecond : eachFirst.getValue().entrySet()){
						String secondName = this.getStringNameForSaves_Second(eachSecond.getKey());
						CropErrorNote secondNote = new CropErrorNote(secondName, true);
						firstNote.addSubNote(secondNote);
						JsonObject settingsData = getObject(firstData, secondName, secondNote);
						if(settingsData == null)
							continue;
						try{
							eachSecond.getValue().load_ClientData(settingsData);
						}catch(Throwable t){
							secondNote.addSubNote(new CropErrorNote("client settings not loaded: "+t, false));
						}
					}
				}
			}
			return sectionNote;
		}
	}
	
	private static JsonObject getObject(JsonObject from, String key, CropErrorNote note){
		JsonElement element = from.get(key);
		if(element == null || !element.isJsonObject()){
			note.addSubNote(new CropErrorNote("missing", false));
			return null;
		}
		return element.getAsJsonObject();
	}
	
	/**
	 * Firsts are the actual seasons and seconds every biome; subclasses give the crops and their
	 * file names.
	 */
	public abstract class DefaultCropSectionBase<Crop> extends CropSection<Season, BiomeGenBase, Crop>{
		public DefaultCropSectionBase(SectionReference<Season, BiomeGenBase, Crop> reference){
			super(reference);
		}
		@Override
		protected Iterator<Season> getFirsts(){
			return getSeasons();
		}
		@Override
		protected String getStringNameForSaves_First(Season season){
			return getStringNameForSaves_Season(season);
		}
		@Override
		protected Iterator<BiomeGenBase> getSeconds(){
			return getBiomes();
		}
		@Override
		protected String getStringNameForSaves_Second(BiomeGenBase biome){
			return getStringNameForSaves_Biome(biome);
		}
	}
}
