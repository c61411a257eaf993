/*
 * Declares the two callbacks a parent node answers for its children: storing a child's new JSON
 * and supplying its current JSON.
 */
package zalrano.util.multijson;

import com.google.gson.JsonElement;

public abstract class MultiJsonContainer extends MultiJsonBase {
	protected abstract void _replaceJsonForNonContainer(MultiJsonBase element, JsonElement json);
	protected abstract JsonElement _requestingMyUpdatedJson(MultiJsonBase requester);
	
}
