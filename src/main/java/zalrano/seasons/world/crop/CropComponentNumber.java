/*
 * Reads and writes a single Number setting. Only a numeric JSON primitive loads. A quoted "5" or a
 * boolean gets an error note and no value, so load_ifNotBad keeps the old value.
 */
package zalrano.seasons.world.crop;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import zalrano.util.misc.Pair;

public class CropComponentNumber extends CropComponentBase<Number, Number>{
    public CropComponentNumber(Number defaultValue){
        super(defaultValue);
    }        
    @Override
    protected Pair<Number, CropErrorNote> loadComponent(Number original, JsonElement json){
        if(json.isJsonPrimitive()){
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if(primitive.isNumber())
                return new Pair(primitive.getAsNumber(),null);
        }
        return new Pair(null, new CropErrorNote("json wasn't a Number", false));

    }
    @Override
    protected JsonElement saveComponent(Number data){
        return new JsonPrimitive(data);
    }
    @Override
    public Class<Number> getRefinedType(){
        return Number.class;
    }
}
