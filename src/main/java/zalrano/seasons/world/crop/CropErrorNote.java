/*
 * Builds a tree of load errors in which each note carries either a name, used as a heading, or an
 * error message. Holder notes from the no-argument constructor carry neither, and adding one as a
 * sub-note merges its children instead of nesting it. removeNonReals prunes branches without error
 * text, and print writes one note per line, indenting each child level once more.
 */
package zalrano.seasons.world.crop;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CropErrorNote{
    private final String name;
    private final String error;
    public CropErrorNote(){
        this(null,true);
        // Set here because the field initializer assigns false while the delegated constructor
        // runs.
        this.holder = true;
    }
    public CropErrorNote(String string, boolean nameORerror){
        if(nameORerror){
            this.name = string;
            this.error = null;
        }else{
            this.name = null;
            this.error = string;
        }
    }
    private boolean holder = false;
    private final List<CropErrorNote> sub = new ArrayList();
    public CropErrorNote addSubNote(CropErrorNote note){
        if(note==null)
            return this;
        if(note.holder)
            this.sub.addAll(note.sub);
        else
            this.sub.add(note);
        return this;
    }
    public boolean hasSubs(){
        return !this.sub.isEmpty();
    }
    public boolean isReal(){
        if(this.error!=null)return true;
        for(CropErrorNote each : sub){
            if(each.isReal())return true;
        }
        // A named note with no real subs still counts as real, whereas a holder needs a real
        // descendant.
        return !this.holder;
    }
    public boolean removeNonReals(){
        Iterator<CropErrorNote> iter = this.sub.iterator();
        while(iter.hasNext()){
            if(iter.next().removeNonReals())
                iter.remove();
        }
        // A note with no error and no subs left after pruning is removed by its parent, so
        // headings without errors vanish. For example, "array index #2" survives only if its child
        // has an error.
        return this.sub.isEmpty() && this.error==null;
    }
    public void print(BufferedWriter out, String indent) throws IOException{
        this.print(out, indent, 0);
    }
    private void print(BufferedWriter out, String indent, int level) throws IOException{
        if(!this.isReal())
            return;
        // Holders print their children at the same level and add no line of their own.
        if(this.holder){
            for(CropErrorNote each : this.sub)
                each.print(out, indent, level);
        }else{
            for(int cur = 0;cur<level;cur++)
                out.append(indent);
            if(this.name!=null)
                out.append(this.name).append(": ");
            else
                out.append(this.error);
            out.newLine();
            for(CropErrorNote each : this.sub)
                each.print(out, indent, level+1);
        }
    }
}
