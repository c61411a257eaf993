/*
 * Runs the experimental features and keeps their settings in one JSON file. The public constructor
 * builds two feature objects and loads the file. It gives each feature its own named section,
 * creating an empty one if it is absent, then calls config and then register. When all features
 * are done it writes the whole object back, so new sections are saved. Each feature is a subclass:
 * it picks its section key through the protected constructor and overrides the no-op hooks.
 */
package zalrano.seasons_experimental;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import zalrano.pml_minecraft.MCSide;
import zalrano.seasons.pml.RegistrationAbstraction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.Streams;
import zalrano.util.gsonjson.NicerJsonWriter;

public class SeasonsExperimental {
	public SeasonsExperimental(RegistrationAbstraction abstraction, MCSide side){
		List<SeasonsExperimental> all = new ArrayList<>();
		all.add(new ChunkUpdateOverhaul());
		all.add(new MenuOverhaul());
		
		JsonObject json = loadConfig();
		
		for(SeasonsExperimental each : all){
			JsonObject eachJson;
			// getAsJsonObject throws if a section holds something other than a JSON object, so a
			// hand-edited non-object section stops the whole run.
			if(json.has(each.name)){
				eachJson = json.get(each.name).getAsJsonObject();
			}else{
				// Adding the empty section to the root object is what makes the later save write a
				// default entry for a new feature.
				json.add(each.name, eachJson = new JsonObject());
			}
			// config runs before register, so a feature can read its settings while it registers.
			each.config(eachJson);
			each.register(abstraction, side);
		}
		
		saveConfig(json);
	}
	/**
	 * The path is relative to the working directory: config/Seasons/ExperimentalSettings.json.
	 */
	private static File experimentalConfig = new File(new File("config", "Seasons"), "ExperimentalSettings.json");
	private static JsonObject loadConfig(){
		// Returns an empty object when the file is absent, cannot be read, fails to parse, or has
		// a top level that is not an object, so the save then writes a fresh file.
		if(experimentalConfig.exists() && experimentalConfig.isFile()){
			JsonParser parser = new JsonParser();
			try(InputStreamReader reader = new InputStreamReader(new FileInputStream(experimentalConfig))){
				JsonElement json = parser.parse(reader);
				if(json.isJsonObject()){
					return json.getAsJsonObject();
				}
			}catch(Throwable t){
				//failed to load, so throw away the stack trace, and then regenerate
			}
		}
		return new JsonObject();
	}
	private static void saveConfig(JsonObject json){
		if(experimentalConfig.exists()){
			experimentalConfig.delete();
		}
		File parent = experimentalConfig.getParentFile();
		// The parent folders are created so the first save can succeed on a fresh install.
		if(!parent.exists()) parent.mkdirs();
		try{
			NicerJsonWriter writer = new NicerJsonWriter(new OutputStreamWriter(new FileOutputStream(experimentalConfig)));
			Streams.write(json, writer);
			writer.close();
		}catch(Throwable t){
			t.printStackTrace();
		}
	}
	
	
	/**
	 * The key of this feature's section in the root config object. The object made by the public
	 * constructor leaves it null and only drives the list.
	 */
	private String name;
	protected SeasonsExperimental(final String name){
		this.name = name;
	}
	protected void config(JsonObject settings){
	}
	/**
	 * Common registration always runs first. Any side other than CLIENT is sent to registerServer.
	 */
	protected void register(RegistrationAbstraction abstraction, MCSide side){
		registerCommon(abstraction);
		if(side == MCSide.CLIENT)
			registerClient(abstraction);
		else{
			registerServer(abstraction);
		}
	}
	/**
	 * Default hooks do nothing, so a subclass overrides only the ones it needs.
	 */
	protected void registerCommon(RegistrationAbstraction abstraction){}
	protected void registerClient(RegistrationAbstraction abstraction){}
	protected void registerServer(RegistrationAbstraction abstraction){}
}
