/*
 * Reads and writes a single Boolean setting. Loading accepts only a JSON boolean primitive, so a
 * string such as "true" or a number gets an error note and no value, and load_ifNotBad keeps the
 * old value.
 */
package zalrano.seasons.world.crop;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import zalrano.util.misc.Pair;

public class CropComponentBoolean extends CropComponentBase<Boolean, Boolean>{
    public CropComponentBoolean(Boolean defaultValue){
        super(defaultValue);
    }            
    @Override
    protected Pair<Boolean, CropErrorNote> loadComponent(Boolean original, JsonElement json){
        if(json.isJsonPrimitive()){
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if(primitive.isBoolean())
                return new Pair(primitive.getAsBoolean(),null);
        }
        return new Pair(null, new CropErrorNote("json wasn't a Boolean", false));
    }
    @Override
    protected JsonElement saveComponent(Boolean data){
        return new JsonPrimitive(data);
    }
    @Override
    public Class<Boolean> getRefinedType(){
        return Boolean.class;
    }
}
