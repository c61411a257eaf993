/*
 * Keeps a fixed-length array of child nodes cloned from one sample, each with this array as its
 * parent. A reverse map from child to index lets a child's request be answered with the element at
 * its position in this node's own JSON array.
 */
package zalrano.util.multijson;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class MultiJsonArray<ContainType extends MultiJsonBase<ContainType>> extends MultiJsonContainer {
	private final ContainType[] data;
	private final Map<ContainType, Integer> reverseData;
	public MultiJsonArray(ContainType multiJsonSample, int length){
		// Array.newInstance uses the sample's runtime class as the component type, so the generic
		// array cast holds at runtime.
		data = (ContainType[])Array.newInstance(multiJsonSample.getClass(), length);
		reverseData = new HashMap<>();
		for(int i = 0; i < length; i++){
			this.data[i] = multiJsonSample.clone(this);
			// The shown node classes do not override equals or hashCode, so children are matched
			// by identity.
			reverseData.put(this.data[i], i);
		}
	}
	@Override
	protected JsonElement _requestingMyUpdatedJson(MultiJsonBase requester) {
		// An unknown requester throws; a known one gets its element from this node's latest JSON,
		// which may first be fetched from this node's parent if the root's version has changed.
		Integer pos = reverseData.get(requester);
		if(pos == null) throw new IllegalArgumentException();
		// Gson's getAsJsonArray throws if this node's JSON is not an array.
		JsonArray me = getLatestJsonForSaving().getAsJsonArray();
		return me.get(pos);
	}
	@Override
	protected void _readNextCompositeJson(JsonElement json, Object version) {
	}
	@Override
	protected void _replaceJsonForNonContainer(MultiJsonBase element, JsonElement json) {
		Integer pos = reverseData.get(element);
		if(pos == null) throw new IllegalArgumentException();
		JsonArray me = getLatestJsonForSaving().getAsJsonArray();
		
	}
	@Override
	protected JsonElement getBaseJson() {
		return null;
	}
	@Override
	protected JsonElement getBaseJsonType_noData() {
		return null;
	}
}
