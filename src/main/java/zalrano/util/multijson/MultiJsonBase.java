package zalrano.util.multijson;

import com.google.gson.JsonElement;

/**
 * Node in a tree of JSON views; the parent supplies a node's current JSON and accepts replacements
 * from it.
 */
public abstract class MultiJsonBase<MyType extends MultiJsonBase<MyType>> implements Cloneable {
	private MultiJsonContainer parent;
	private MultiJsonRoot root;
	private Object lastJsonVersion;
	protected MultiJsonContainer getParent(){
		return parent;
	}
	protected MyType _setParent(MultiJsonContainer parent){
		this.parent = parent;
		return stupidCastSelf();
	}
	@SuppressWarnings("unchecked")
	public MyType clone(MultiJsonContainer parent){
		MultiJsonBase<MyType> clone;
		try {
			clone = (MultiJsonBase<MyType>)clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
		// The copy gets the new parent and a cleared root and version, so it fetches its JSON
		// again on first read.
		clone.parent = parent;
		clone.root = null;
		clone.lastJsonVersion = null;
		return clone.stupidCastSelf();
	}
	@SuppressWarnings("unchecked")
	public MyType stupidCastSelf(){
		return (MyType)this;
	}
	protected void giveRoot(MultiJsonRoot mjr){
		// A node can be bound to only one root; rebinding to a different one throws.
		if(root != null && root != mjr) throw new IllegalStateException();
		if(mjr == null) throw new IllegalArgumentException();
		root = mjr;
	}
	protected abstract JsonElement getBaseJson();
	protected abstract JsonElement getBaseJsonType_noData();
	/**
	 * @return currently retained version if {@link #lastJsonVersion} == {@link MultiJsonRoot#getVersionObject()}
	 */
	protected JsonElement getLatestJsonForSaving(){
		if(root == null) throw new IllegalArgumentException();
		// Versions are compared by identity, so each new version object from the root makes the
		// cached JSON stale and forces one fetch from the parent.
		if(root.getVersionObject() != lastJsonVersion){
			latestJson = parent._requestingMyUpdatedJson(this);
			lastJsonVersion = root.getVersionObject();
		}
		return latestJson;
	}
	private JsonElement latestJson;
	protected void readNextCompositeJson(JsonElement latest, Object version){
		// The version and JSON are stored before the subclass reads, so they are kept even if that
		// read throws.
		lastJsonVersion = version;
		latestJson = latest;
		_readNextCompositeJson(latest, version);
	}
	protected abstract void _readNextCompositeJson(JsonElement latest, Object version);
	protected void setJsonInParent(JsonElement json){
		parent._replaceJsonForNonContainer(this, json);
		latestJson = json;
	}
}
