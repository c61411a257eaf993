/*
 * Decodes GIF byte arrays into GifDecoder.GifImage values, either on a new thread with the result
 * delivered through a BasicFuture and an optional callback, or directly on the caller's thread. A
 * callback that implements AwareFutureCallback is handed its own future before decoding begins, so
 * it can find that future again when it is notified. areGifsEqual compares two decoded images by
 * size, then by every frame delay, then by every frame's pixels.
 */
package zalrano.util.io;

import java.io.IOException;
import java.util.concurrent.Future;

import org.apache.http.concurrent.BasicFuture;
import org.apache.http.concurrent.FutureCallback;

import scala.actors.threadpool.Arrays;

public class TextureUtilities {
	public static Future<GifDecoder.GifImage> readGifData(final byte[] imageStream){
		return readGifData(imageStream,null);
	}
	public static Future<GifDecoder.GifImage> readGifData(final byte[] imageStream,FutureCallback<GifDecoder.GifImage> callB){
		final BasicFuture<GifDecoder.GifImage> ret = new BasicFuture<GifDecoder.GifImage>(callB);
		// The future is handed over before the thread starts, so the callback already holds it
		// when completed or failed runs.
		if(callB != null) if(callB instanceof AwareFutureCallback) ((AwareFutureCallback<GifDecoder.GifImage>)callB).giveFuture(ret);
		// Each call starts its own thread; no pool limits how many decodes run at once.
		Thread cheap = new Thread(){
			@Override
			public void run() {
				// Any exception from decoding goes to failed, so the future always ends either
				// completed or failed.
				try {
					ret.completed(GifDecoder.read(imageStream));
				} catch(Exception e){
					ret.failed(e);
				}
			}
		};
		cheap.start();
		return ret;
	}
	public static GifDecoder.GifImage readGifData_wait(final byte[] imageStream) throws IOException{
		return GifDecoder.read(imageStream);
	}
	
	public static interface AwareFutureCallback<V> extends FutureCallback<V>{
		public void giveFuture(java.util.concurrent.Future<V> future);
	}
	
	public static boolean areGifsEqual(final GifDecoder.GifImage a, final GifDecoder.GifImage b){
		if(a == b) return true;
		if(a == null || b == null) return false;
		int height = a.getHeight();
		int width = a.getWidth();
		if(height != b.getHeight() || width != b.getWidth()) return false;
		
		int frameCount = a.getFrameCount();
		if(frameCount != b.getFrameCount()) return false;
		// All delays are checked before any pixel data is read, so a delay mismatch returns false
		// without copying pixels.
		for(int i = 0; i < frameCount; i++){
			if(a.getDelay(i) != b.getDelay(i)) return false;
		}
		// Both buffers are allocated once and reused for every frame, with each getPixels call
		// overwriting them.
		int[] image1 = new int[height*width];
		int[] image2 = new int[height*width];
		for(int i = 0; i < frameCount; i++){
			a.getFrame(i).getData().getPixels(0, 0, width, height, image1);
			b.getFrame(i).getData().getPixels(0, 0, width, height, image2);
			if(!Arrays.equals(image1, image2)) return false;
		}
		return true;
	}
}
