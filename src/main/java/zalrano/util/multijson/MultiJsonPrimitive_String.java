/*
 * String leaf node that reads only JSON string primitives and writes its value back as a string
 * primitive. Any other JSON leaves the current value unchanged, and the empty string is its
 * default JSON.
 */
package zalrano.util.multijson;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class MultiJsonPrimitive_String extends MultiJsonPrimitive<String,MultiJsonPrimitive_String> {

	@Override
	protected void _readNextCompositeJson(JsonElement latest, Object version) {
		if(latest.isJsonPrimitive()){
			JsonPrimitive prim = latest.getAsJsonPrimitive();
			if(prim.isString()){
				_setData(prim.getAsString());
			}
		}
	}
	@Override
	protected JsonElement getBaseJson() {
		return new JsonPrimitive("");
	}
	@Override
	protected JsonPrimitive makeJson(String data) {
		return new JsonPrimitive(data);
	}
}
