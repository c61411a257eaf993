/*
 * Minecraft texture that plays an animated GIF. A load reads the resource into bytes and starts a
 * background decode, uploading a 1x1 placeholder while no GIF is installed. The decode callback
 * cancels decodes that were pending when it was created and passes its result to the tick through
 * the volatile changeImage field. On each tick, a new GIF with different content is swapped in at
 * its own size; otherwise the frame is advanced by wall-clock time, and the frame is uploaded
 * whenever it changes.
 */
package zalrano.util.texture;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import zalrano.util.io.GifDecoder;
import zalrano.util.io.TextureUtilities;
import zalrano.util.streams.FileUtil;

public class GifAnimatedTexture extends AbstractTexture implements IQuariableTickableTexture {
	protected final ResourceLocation textureLocation;
	public GifAnimatedTexture(ResourceLocation location){
		textureLocation = location;
	}
	private GifDecoder.GifImage image = null;
	/**
	 * Written by decode callback threads; taken and cleared by the tick in changeImage().
	 */
	private volatile GifDecoder.GifImage changeImage = null;
	protected BufferedImage standardImage = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
	private int width = 1;
	private int height = 1;
	
	/**
	 * Stays -1 until a GIF is installed; the tick returns early before then, since image is null.
	 */
	private int imageNumber = -1;
	private long baseTime = 0;
	/**
	 * Sum of all frame delays of the current GIF.
	 */
	private long imageLoopTime = 1;
	
	/**
	 * A synchronized list, because loads add futures while decode callback threads remove them.
	 */
	private List<Future<GifDecoder.GifImage>> activeFutures = Collections.synchronizedList(new ArrayList<Future<GifDecoder.GifImage>>());
	private class GifLoadCallable implements TextureUtilities.AwareFutureCallback<GifDecoder.GifImage> {
		private final List<Future<GifDecoder.GifImage>> otherFutures;
		
		/**
		 * A snapshot of the futures pending at creation; the new load's own future is added later,
		 * so it is not in this list.
		 */
		GifLoadCallable(List<Future<GifDecoder.GifImage>> futures){
			if(futures == null){
				otherFutures = new ArrayList<Future<GifDecoder.GifImage>>(0);
			} else {
				otherFutures = new ArrayList<Future<GifDecoder.GifImage>>(futures);
			}
		}
		
		private Future<GifDecoder.GifImage> ownFuture;
		public void giveFuture(Future<GifDecoder.GifImage> selfFuture) {
			ownFuture = selfFuture;
		}
		
		public void completed(GifDecoder.GifImage result) {
			// Older pending decodes are cancelled so that they cannot replace this newer result
			// afterwards.
			for(Future eachOtherFuture : otherFutures){
				eachOtherFuture.cancel(true);
			}
			if(stillValid) {
				changeImage = result;
			}
			finish();
		}
		private transient boolean stillValid = true;

		public void failed(Exception ex) {
			invalidate();
		}
		public void cancelled() {
			invalidate();
		}
		void invalidate(){
			stillValid = false;
			finish();
		}
		void finish(){
			// The removal races with activeFutures.add in func_110551_a, which runs only after
			// readGifData has started the decode thread.
			if(!activeFutures.remove(ownFuture)){
				// the future may not have been registered yet; keep retrying until it is removed
				new Thread(){
					public void run() {
						while(!activeFutures.remove(ownFuture)){
							try {
								Thread.sleep(50);
							} catch(Throwable itHappened){
								//ignored
							}
						}
					}
				}.start();
			}
		}
	}
	
	@Override
	public void func_110551_a(IResourceManager resourceManager) throws IOException {
		// The whole resource is buffered in memory because the decoder takes a byte array.
		final InputStream instream = resourceManager.func_110536_a(textureLocation).func_110527_b();
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		try{
			FileUtil.copy(instream, out);
		}finally{
			instream.close();
		}
		
		GifLoadCallable loadCallable = new GifLoadCallable(activeFutures);
		
		final Future<GifDecoder.GifImage> future = TextureUtilities.readGifData(out.toByteArray(),loadCallable);
		activeFutures.add(future);
		
		// The placeholder is uploaded only while no GIF is installed; on a reload, the current GIF
		// stays on screen until the new decode is swapped in.
		if(image == null) {
			int GlId = func_110552_b();
			TextureUtil.func_110987_a(GlId, standardImage);
		}
	}
	private boolean changeImage(){
		// The volatile field is checked without the lock, then taken and cleared under this
		// object's lock.
		if(changeImage != null){
			GifDecoder.GifImage change;
			synchronized (this) {
				change = changeImage;
				changeImage = null;
			}
			// A GIF with identical size, delays and pixels keeps the current animation and its
			// timing.
			if(!TextureUtilities.areGifsEqual(change, image)) {
				image = change;
				func_147631_c();
				TextureUtil.func_110991_a(func_110552_b(), width = change.getWidth(), height = change.getHeight());
				// For example, delays 10, 10 and 20 give a loop time of 40.
				imageLoopTime = 0;
				int frameCount = change.getFrameCount();
				for(int cur = 0; cur < frameCount; cur++){
					imageLoopTime += change.getDelay(cur);
				}
				imageNumber = 0;
				ticksSinceSizeChange = 0;
				baseTime = System.currentTimeMillis();
				
				return true;
			}
		}
		return false;
	}

	private long ticksSinceLastUpdate = 0L;
	private long ticksSinceSizeChange = 0L;
	/**Non-blocking, safe*/
	@Override
	public void func_110550_d() {
		ticksSinceLastUpdate++;//prepare
		ticksSinceSizeChange++;
		if(changeImage()) {
			changeActiveImage();
		} else {
			if(image == null) return;
			long currentTime = System.currentTimeMillis();
			// Example: loop time 40, delays 10, 10 and 20, frame 0, and 57 ms elapsed give diff
			// 17; 17 > 10 moves to frame 1 with diff 7, and the loop stops there. If every delay
			// is 0, the modulo is by 1, so diff is 0 and the frame never advances.
			long diff = (currentTime - baseTime) % Math.max(imageLoopTime, 1);
			int frameDiff = image.getDelay(imageNumber);
			int oldFrameNumber = imageNumber;
			while(diff > frameDiff) {
				imageNumber = (imageNumber + 1) % image.getFrameCount();
				diff -= frameDiff;
				frameDiff = image.getDelay(imageNumber);
			}
			if(oldFrameNumber != imageNumber) {
				// baseTime is moved back to the start of the new frame, so the next tick measures
				// from there.
				baseTime = currentTime - diff;
				changeActiveImage();
			}
		}
	}
	private void changeActiveImage(){
		TextureUtil.func_110995_a(func_110552_b(),image.getFrame(imageNumber),0,0,false,false);
		ticksSinceLastUpdate = 0L;
	}
	@Override
	public long ticksSinceLastChange() {
		return ticksSinceLastUpdate;
	}
	@Override
	public long ticksSinceSizeChange() {
		return ticksSinceSizeChange;
	}

	@Override
	public BufferedImage getCurrentImage() {
		// Callers get the 1x1 placeholder until the first GIF is installed.
		if(image == null) return standardImage;
		return image.getFrame(imageNumber);
	}

}
