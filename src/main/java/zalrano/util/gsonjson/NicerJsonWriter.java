package zalrano.util.gsonjson;

import java.io.Writer;

import com.google.gson.stream.JsonWriter;

/**
 * A JsonWriter that puts every value on its own line, indented with tabs.
 */
public class NicerJsonWriter extends JsonWriter {
	public NicerJsonWriter(Writer out){
		super(out);
		this.setIndent("\t");
	}
}
