/*
 * Holds one typed configuration value that is read from and written to Gson JSON, with subclasses
 * supplying the per-type load, save and class. load_ifNotBad keeps the old value whenever
 * loadComponent returns no value, and hands back the error note together with whether anything
 * loaded. makeArrayed wraps a component in the inner CropComponentArray, which loads and saves a
 * fixed-length JSON array element by element through the enclosing component's methods.
 * getLikeFromArray and setValueLikeFromArray let callers index a scalar, array or list value the
 * same way.
 */
package zalrano.seasons.world.crop;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import zalrano.util.misc.Pair;
import zalrano.util.misc.RandomUtility;

public abstract class CropComponentBase<T, K> implements Cloneable{
    private T value;
    /**
     * For example, 2.3 gives base 2 and may step to 3, while -1.6 gives base -1 and may step to
     * -2; the chance is set from the fraction 0.3 or 0.6.
     */
    public static int convertToIntRandomly(Number value, Random rand){//the fractional part decides the chance of one more step away from zero
        float val = value.floatValue();
        int base = (int)val;
        boolean change = RandomUtility.randomSuccess(1f, Math.abs(val-base), rand);
        // Zero and positive values step up, and negative values step down.
        if(Math.abs(val)==val)//if it's positive
            base+=change?1:0;
        else//if it's negative
            base-=change?1:0;
        return base;
    }
    public CropComponentBase(T defaultValue){
        this.value = defaultValue;
    }
    @Override
    public CropComponentBase<T, K> clone(){
        try{
            // super.clone copies the fields shallowly. The value then goes through cloneComponent,
            // which by default returns the same object.
            CropComponentBase<T, K> ret = (CropComponentBase)super.clone();
            ret.value = cloneComponent(this.value);
            return ret;
        }catch(CloneNotSupportedException e){
            throw new RuntimeException(e);
        }
    }
    protected T cloneComponent(T from){
        return from;
    }
    public Pair<CropErrorNote,Boolean> load_ifNotBad(JsonElement json){
        boolean loadedAnything = false;
        Pair<T,CropErrorNote> load = loadComponent(this.value, json);
        // A null value means the load failed, so the existing value is kept. The note is returned
        // either way.
        if(load.v1!=null){
            this.value = load.v1;
            loadedAnything = true;
        }
        return new Pair(load.v2, loadedAnything);
    }
    public JsonElement getSave(boolean onlyClientPortion){
        return saveComponent(this.getValue());
    }
    protected abstract Pair<T, CropErrorNote> loadComponent(T original, JsonElement json);
    protected abstract JsonElement saveComponent(T data);
    protected boolean isList(){
        return false;
    }
    protected boolean isArray(){
        return false;
    }
    protected int getArraySizeIfArray(){
        // A scalar counts as size 1.
        if(isArray())
            return ((T[])this.getValue()).length;
        if(isList())
            return ((List)this.getValue()).size();
        return 1;
    }
    public Class<T> getRawType(){
        return (Class<T>)getRefinedType();
    }
    public abstract Class<K> getRefinedType();
    public CropComponentBase<T[],T> makeArrayed(int size){
        return new CropComponentArray(size);
    }
    public class CropComponentArray extends CropComponentBase<T[], T>{
        public CropComponentArray(int size){
            // Every slot starts as the same current value of the enclosing component, in an array
            // typed by that component's raw type.
            super(fillArray((T[])Array.newInstance(CropComponentBase.this.getRawType(), size), CropComponentBase.this.getValue()));
        }
        @Override
        protected boolean isArray(){
            return true;
        }
        @Override
        protected T[] cloneComponent(T[] from){
            int size = this.getArraySizeIfArray();
            // Each element goes through the enclosing component's cloneComponent, so the copy is
            // only as deep as that method makes it.
            T[] copy = (T[])Array.newInstance(this.getRefinedType(), size);
            for(int cur = 0;cur<size;cur++)
                copy[cur] = CropComponentBase.this.cloneComponent(from[cur]);
            return copy;
        }
        @Override
        protected Pair<T[], CropErrorNote> loadComponent(T[] original, JsonElement json){
            // Null, non-array and wrong-length input are each rejected whole with no value, so
            // load_ifNotBad keeps the old array.
            if(json==null)
                return new Pair(null, new CropErrorNote("crop json is null", false));
            if(!json.isJsonArray())
                return new Pair(null, new CropErrorNote("crop json is not JsonArray", false));
            final JsonArray array = json.getAsJsonArray();
            final int size = array.size();
            if(size!=this.getArraySizeIfArray())
                return new Pair(null, new CropErrorNote("crop json array is not required length", false));
            // Loads into a copy, so an element that fails keeps its copied value. Each failure is
            // wrapped under an "array index #n" name note.
            T[] data = this.cloneComponent(original);
            CropErrorNote sectionNote = new CropErrorNote();
            boolean loadedAnything = false;
            for(int cur = 0;cur<size; cur++){
                Pair<T, CropErrorNote> load = CropComponentBase.this.loadComponent(data[cur], array.get(cur));
                if(load.v1!=null)
                    data[cur] = load.v1;
                if(load.v2!=null){
                    CropErrorNote sub = new CropErrorNote("array index #"+cur, true);
                    sub.addSubNote(load.v2);
                    sectionNote.addSubNote(sub);
                }
            }
            // Prunes empty notes. The array is returned even when some elements failed.
            sectionNote.removeNonReals();
            return new Pair(data, sectionNote);
        }
        @Override
        protected JsonElement saveComponent(T[] data){
            JsonArray array = new JsonArray();
            for(T each : data)
                array.add(CropComponentBase.this.saveComponent(each));
            return array;
        }
        @Override
        public Class<T> getRefinedType(){
            return CropComponentBase.this.getRawType();
        }
        @Override
        public Class<T[]> getRawType(){
            // Gives the array class of the current value, while getRefinedType gives the element
            // class.
            return (Class<T[]>)this.getValue().getClass();
        }
    }    
    protected T copyData(T from){
        if(this.isArray()){
            // Copies only the top-level array; the elements are shared.
            K[] data = (K[])from;
            return (T)Arrays.copyOf(data, data.length);
        }
        return from;
    }
   
    public T getValue(){
        return value;
    }
    public K getLikeFromArray(int position){//lets you pretend it's never an array
        T val = this.getValue();
        if(this.isArray()){
            K[] array = ((K[])val);
            return array[position];
        }
        if(this.isList()){
            List<K> list = (List)val;
            return list.get(position);
        }
        return (K)val;
    }
    public CropComponentBase<T, K> setValue(T newValue){
        if(isArray()){
            T val = this.getValue();
            K[] values = (K[])val;
            // For arrays, newValue is treated as one element and written into every slot.
            Arrays.fill(values, (K)newValue);
        }else{
            this.value = newValue;
        }
        return this;
    }
    public CropComponentBase<T, K> setValueLikeFromArray(K newValue, int position){
        if(isArray()){
            T val = this.getValue();
            K[] values = (K[])val;
            values[position] = newValue;
        }else{
            // Scalar components just replace their value, and position is ignored.
            if(!this.isList())
                return this.setValue((T)newValue);
            List<K> list = (List)this.getValue();
            list.set(position, newValue);
        }
        return this;
    }
    
    protected static <Type> Type[] fillArray(Type[] array, Type value){
        Arrays.fill(array, value);
        return array;
    }
}
