package zalrano.util.streams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
	/**
	 * Copies everything left in in to out; neither stream is closed.
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException{
		byte[] buffer = new byte[8192];
		int read;
		while((read = in.read(buffer)) != -1){
			out.write(buffer, 0, read);
		}
		out.flush();
	}
	/**
	 * Writes everything left in in to the file, replacing it; in is closed afterwards.
	 */
	public static void copyInputStreamToFile(InputStream in, File file) throws IOException{
		try{
			File parent = file.getParentFile();
			if(parent != null && !parent.exists())
				parent.mkdirs();
			OutputStream out = new FileOutputStream(file);
			try{
				copy(in, out);
			}finally{
				out.close();
			}
		}finally{
			in.close();
		}
	}
}
