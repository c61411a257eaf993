/*
 * Top of a node tree; it holds the single contents node, the JSON last read or stored for it, the
 * file it came from, and a version object. Each load replaces the version with a new Object.
 * Because MultiJsonBase compares versions by identity, every node's cached JSON then goes stale
 * and is fetched again from here on next use. Only loadMiddleJsonPath also pushes the parsed JSON
 * into contents, and it clears the file, so save throws until a file is loaded again. save writes
 * the current JSON, including edits stored through _replaceJsonForNonContainer.
 */
package zalrano.util.multijson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonWriter;
import zalrano.util.gsonjson.NicerJsonWriter;

public class MultiJsonRoot extends MultiJsonContainer {
	private MultiJsonBase contents;
	private Object version;
	public Object getVersionObject(){
		return version;
	}
	private JsonElement lastJson;
	private File lastReadFile;
	public MultiJsonRoot(MultiJsonBase contents){
		this.contents = contents;
		if(contents == null) throw new NullPointerException();
		contents.giveRoot(this);//this checks to be sure that that the given is truely the root
		// giveRoot throws IllegalStateException if contents already belongs to a different root.
		contents._setParent(this);
	}
	
	public synchronized void initialLoadJsonFile_fake(File file){
		if(!file.exists()){
			file.getParentFile().mkdirs();
		}
		// The file is never read here, even if it exists; lastJson starts from the default JSON of
		// contents.
		lastJson = getBaseJson();
		version = new Object();
		lastReadFile = file;
	}
	public synchronized void loadNextJsonFile(File file){
		if(file.exists()){
			lastJson = loadJson(file.toPath());
			version = new Object();
		} else {
			file.getParentFile().mkdirs();
			// A missing file yields the type-only default JSON, for example 0 for a primitive
			// leaf; contents sees the new JSON only when it asks for it.
			lastJson = getBaseJsonType_noData();
			version = new Object();
		}
		lastReadFile = file;
	}
	public synchronized void loadMiddleJsonPath(Path path){
		lastJson = loadJson(path);
		version = new Object();
		load(lastJson,version);
		lastReadFile = null;
	}
	/**
	 * Not synchronized, unlike the load methods.
	 */
	public void save() throws IOException{
		if(lastReadFile == null) throw new IllegalStateException();
		try {
			JsonWriter writer = new NicerJsonWriter(new OutputStreamWriter(new FileOutputStream(lastReadFile)));
			try{
				Streams.write(lastJson, writer);
			}finally{
				writer.close();
			}
		} catch (IOException e) {
			// The exception is printed and then rethrown unchanged.
			e.printStackTrace();
			throw e;
		}
	}
	private void load(JsonElement json, Object version){
		contents.readNextCompositeJson(json, version);
	}
	private JsonElement loadJson(Path path){
		JsonParser parser = new JsonParser();
		try {
			BufferedReader reader = Files.newBufferedReader(path);
			try{
				return parser.parse(reader);
			}finally{
				reader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Read and parse failures both surface as an unchecked RuntimeException.
			throw new RuntimeException(e);
		}
	}
	@Override
	protected JsonElement _requestingMyUpdatedJson(MultiJsonBase requester) {
		// Identity check: only the single contents node may ask.
		if(contents == requester) return lastJson;
		throw new IllegalArgumentException();
	}
	@Override
	protected void _readNextCompositeJson(JsonElement latest, Object version) {
		throw new IllegalArgumentException();//I should NOT be calling this
	}
	@Override
	protected void giveRoot(MultiJsonRoot mjr) {
		throw new IllegalArgumentException();//I should NOT be calling this
	}
	@Override
	protected JsonElement getBaseJson() {
		return contents.getBaseJson();
	}
	@Override
	protected JsonElement getBaseJsonType_noData() {
		return contents.getBaseJsonType_noData();
	}
	@Override
	protected void _replaceJsonForNonContainer(MultiJsonBase element, JsonElement json) {
		if(contents != element) throw new IllegalArgumentException();
		lastJson = json;
	}
}
