/*
 * Holds a crop's setting components by tag, and loads them from JSON and writes them back.
 * addComponentToBase registers each component in the full map, optionally in a client map, and in
 * a list that fixes save order; lock() ends registration. getSave and load_ifPossible cover every
 * component, while getClient, extrapolateClient and load_ClientData touch only the client map.
 * That lets a locked copy of just the client components be built and its JSON fed back through
 * load_ClientData.
 */
package zalrano.seasons.world.crop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import zalrano.util.misc.Pair;

public class CropSettings implements Cloneable{
	/**
	 * JSON keys come from the tag's name field, so two tags with the same name share one key.
	 */
	private String settingKeyToString(SettingTag key){
		return key.name;
	}
	
	/**
	 * Every registered component by tag; clientComponents keeps the ones registered with
	 * clientsAsWell, and registeredcomponentorder lists each tag once, in first-registration
	 * order.
	 */
	private HashMap<SettingTag, CropComponentBase> components = new HashMap<>();
	private List<SettingTag> registeredcomponentorder = new ArrayList<>();
	private HashMap<SettingTag, CropComponentBase> clientComponents = new HashMap<>();
	public <T, K> CropComponentBase<T, K> getComponent(SettingTag<T, K> name){
		return components.get(name);
	}

	public void lock(){locked = true;}
	private boolean locked = false;
	/**
	 * Registering a tag again replaces its component but keeps its first save position. Passing
	 * clientsAsWell false then leaves any earlier client entry in place, still holding the old
	 * component. Throws once lock() has run.
	 */
	public <T, K>void addComponentToBase(SettingTag<T, K> name, boolean clientsAsWell, CropComponentBase<T, K> component){
		if(locked)
			throw new IllegalArgumentException();

		components.put(name, component);
		if(clientsAsWell)
			clientComponents.put(name, component);

		if (!registeredcomponentorder.contains(name))
			registeredcomponentorder.add(name);
	}

	@Override
	protected CropSettings clone(){
		CropSettings ret;
		try{
			ret = (CropSettings)super.clone();
		}catch(CloneNotSupportedException e){
			throw new RuntimeException();
		}
		// super.clone() shares both maps and the order list, so these are copied and each component
		// cloned to keep the copy's state separate.
		ret.registeredcomponentorder = new ArrayList<>(ret.registeredcomponentorder);
		ret.components = (HashMap<SettingTag, CropComponentBase>) ret.components.clone();
		for(Iterator<Map.Entry<SettingTag, CropComponentBase>> iter = ret.components.entrySet().iterator(); iter.hasNext();)
		{
			Map.Entry<SettingTag, CropComponentBase> component = iter.next();
			component.setValue(component.getValue().clone());
		}

		// Client entries are pointed at the freshly cloned components, so in the copy both maps
		// share one instance per tag.
		List<SettingTag> clientKeys = new ArrayList<>(ret.clientComponents.keySet());
		ret.clientComponents = new HashMap<>(ret.clientComponents);
		for(SettingTag eachClientKey : clientKeys)
		{
			ret.clientComponents.put(eachClientKey, ret.components.get(eachClientKey));
		}
		
		return ret;
	}
	
	/**
	 * Writes each client component's getSave(true) under its tag name and skips null parts;
	 * returns null rather than an empty object when nothing was written.
	 */
	public JsonObject getClient(){
		JsonObject data = new JsonObject();
		for(Map.Entry<SettingTag, CropComponentBase> each : clientComponents.entrySet()){
			JsonElement part = each.getValue().getSave(true);
			if(part != null)
				data.add(settingKeyToString(each.getKey()), part);
		}
		return data.entrySet().isEmpty() ? null : data;
	}
	/**
	 * Walks tags in registration order so key order is stable; Gson's add stores a null part as
	 * JsonNull.
	 */
	public JsonObject getSave(){
		JsonObject data = new JsonObject();
		for(SettingTag each : registeredcomponentorder){
			data.add(settingKeyToString(each), components.get(each).getSave(false));
		}
		return data;
	}
	/**
	 * Builds a locked object holding clones of only the client components, each registered again
	 * as client data, so any further registration on it throws.
	 */
	public CropSettings extrapolateClient(){
		CropSettings ret = new CropSettings();
		for(Map.Entry<SettingTag, CropComponentBase> eachClientSetting : clientComponents.entrySet()){
			ret.addComponentToBase(eachClientSetting.getKey(), true, eachClientSetting.getValue().clone());
		}
		ret.lock();
		return ret;
	}
	public boolean hasClientData(){
		return !clientComponents.isEmpty();
	}
	/**
	 * A key missing from data reaches load_ifNotBad as null. The first result with a non-null v1
	 * throws a RuntimeException, and components handled before it stay loaded.
	 */
	public void load_ClientData(JsonObject data){
		for(Map.Entry<SettingTag, CropComponentBase> eachBit : clientComponents.entrySet()){
			if(eachBit.getValue().load_ifNotBad(data.get(settingKeyToString(eachBit.getKey()))).v1 != null)
				throw new RuntimeException();
		}
	}
	/**
	 * Null or non-object input returns a note at once. Otherwise each present key is loaded,
	 * failing keys get a note named after the key, and absent keys go under the missing-tags note;
	 * null is returned when removeNonReals() reports true.
	 */
	public CropErrorNote load_ifPossible(JsonElement json){
		CropErrorNote sectionNote = new CropErrorNote();
		if(json == null){
			sectionNote.addSubNote(new CropErrorNote("crop json is null", false));
			return sectionNote;
		}
		if(!json.isJsonObject()){
			sectionNote.addSubNote(new CropErrorNote("crop json is not JsonObject", false));
			System.err.println("not JsonObject: "+json.toString());
			return sectionNote;
		}
		JsonObject data = json.getAsJsonObject();
		CropErrorNote missings = new CropErrorNote("missing setting tags", true);
		sectionNote.addSubNote(missings);
		for(Iterator<Map.Entry<SettingTag, CropComponentBase>> iter = components.entrySet().iterator(); iter.hasNext();)
		{
			Map.Entry<SettingTag, CropComponentBase> component = iter.next();
			SettingTag name = component.getKey();
			String keyName = settingKeyToString(name);
			if(data.has(keyName)){
				Pair<CropErrorNote, Boolean> load = component.getValue().load_ifNotBad(data.get(keyName));
				if(load.v1 != null){
					sectionNote.addSubNote(new CropErrorNote(keyName, true).addSubNote(load.v1));
				}
			}else{
				missings.addSubNote(new CropErrorNote(keyName, false));
			}
		}
		if(sectionNote.removeNonReals()){return null;}
		return sectionNote;
	}
}
