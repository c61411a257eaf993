/*
 * Base class for leaf nodes that hold one Java value alongside its JSON form. setData pushes the
 * new JSON to the parent first, while _setData changes only the Java value.
 */
package zalrano.util.multijson;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public abstract class MultiJsonPrimitive<Type, MyType extends MultiJsonPrimitive<Type,MyType>> extends MultiJsonBase<MyType> {
	private Type data;
	public Type getCurrentData(){
		return data;
	}
	protected void _setData(Type newData){
		this.data = newData;
	}
	public MultiJsonPrimitive setData(Type newData){
		// If the parent throws while storing the JSON, data keeps its old value because the
		// assignment comes afterwards.
		setJsonInParent(makeJson(newData));
		this.data = newData;
		return this;
	}
	protected abstract JsonPrimitive makeJson(Type newData);
	@Override
	public MyType clone(MultiJsonContainer parent){
		MultiJsonPrimitive<Type,MyType> cloned = super.clone(parent);
		cloned.data = copyData();
		return cloned.stupidCastSelf();
	}
	/**
	 * Returns the same reference, so a clone shares its value with the original unless a subclass
	 * overrides this.
	 */
	protected Type copyData(){
		return data;
	}
	@Override
	protected JsonElement getBaseJsonType_noData() {
		return new JsonPrimitive(0);
	}
}
