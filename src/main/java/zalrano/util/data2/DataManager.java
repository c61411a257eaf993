/*
 * Keeps one data node tree and a list of files. It saves the tree to the newest file and loads
 * each later file on top of it. The constructor writes the defaults to the first file at once.
 * Each workNextLayer call then loads a file into the same tree, so values in later files override
 * earlier ones while absent keys keep their current values. Files are read and written through
 * CompressedStreamTools, and a missing file and its parent directories are created first.
 */
package zalrano.util.data2;

import com.google.common.base.Throwables;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class DataManager<T extends AbstractDataNode<T>>
{
	private ArrayList<File> files;
	private T data;
	public DataManager(T data, File defaultDefaultFile)
	{
		this.data = data;
		files = new ArrayList<>(4);
		files.add(defaultDefaultFile);
		// Creates the default file if it is missing and writes the initial tree into it.
		save();
	}
	
	private DataManager(DataManager<T> copy)
	{
		// clone goes through Object.clone in AbstractDataNode, a shallow copy, so child nodes and
		// arrays are shared unless a subclass overrides clone. The file list is copied.
		data = copy.data.clone().returnThis();
		files = new ArrayList<>(copy.files);
	}
	
	public T getData()
	{
		return data;
	}
	
	@Override
	public DataManager<T> clone()
	{
		return new DataManager<T>(this);
	}
	
	public void workNextLayer(File file)
	{
		files.add(file);
		if(files.size() == 1)
			save();
		else
		{
			// Loads into the existing tree, so a file holding only some keys changes just those
			// values.
			NBTTagCompound nbt = loadNBT(file);
			data.load(nbt);
		}
	}
	
	private void prepFile(File file)
	{
		if(!file.exists())
		{
			File parent = file.getParentFile();
			if(parent != null && !parent.exists())
				parent.mkdirs();
			saveNBT(file, new NBTTagCompound());
		}
	}
	
	public void save()
	{
		// Writes only to the most recently added file; earlier layers are not touched.
		File last = files.get(files.size()-1);
		prepFile(last);
		NBTTagCompound nbt = new NBTTagCompound();
		data.save(nbt);
		saveNBT(last, nbt);
	}
	
	private NBTTagCompound loadNBT(File file)
	{
		prepFile(file);
		try
		{
			return CompressedStreamTools.func_74796_a(new FileInputStream(file));
		}catch(Exception e)
		{
			// Checked IO exceptions are rethrown unchecked through Throwables.propagate.
			throw Throwables.propagate(e);
		}
	}
	
	private void saveNBT(File file, NBTTagCompound nbt)
	{
		try
		{
			CompressedStreamTools.func_74799_a(nbt, new FileOutputStream(file));
		}catch(Exception e)
		{
			throw Throwables.propagate(e);
		}
	}
}
