/*
 * Loads a GIF resource in the background and plays its frames into a GL texture as ticks advance.
 * func_110551_a reads the resource bytes, passes them to an asynchronous decoder with a
 * GifLoadCallable, and uploads a 1x1 placeholder while no image exists. The callback publishes the
 * decoded image through the volatile changeImage field and cancels the loads that were active when
 * it was created. Each tick, func_110550_d swaps in a newly published image or advances the frame
 * by elapsed wall-clock time, and uploads the frame only when it changes.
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

import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import zalrano.util.io.GifDecoder.GifImage;
import zalrano.util.io.TextureUtilities;
import zalrano.util.streams.FileUtil;

public class UnuploadedGifAnimationTexture implements IQuariableTickableTexture, IUnuploadedTexture {
	protected boolean blur, mipmap, blurLast, mipmapLast;
	protected final ResourceLocation textureLocation;
	public UnuploadedGifAnimationTexture(ResourceLocation textureResourceLocation) {
		this.textureLocation = textureResourceLocation;
	}
	
	private GifImage image = null;
	/**
	 * Written by the decoder callback and read and cleared on the tick thread, so it is volatile.
	 */
	private volatile GifImage changeImage = null;
	private BufferedImage standardImage = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
	private int width = 1, height = 1;
	/*
	 *the image number currently being displayed 
	 */
	private int imageNumber = -1;
	/*
	 *the base start time 
	 */
	private long baseTime = 0;
	/*
	 *the time taken for the image to loop 
	 */
	private long imageLoopTime = 1;
	
	/**
	 * Futures are added in func_110551_a and removed from callback threads, so the list is
	 * synchronized.
	 */
	private List<Future<GifImage>> activeFutures = Collections.synchronizedList(new ArrayList<Future<GifImage>>());
	private class GifLoadCallable implements TextureUtilities.AwareFutureCallback<GifImage> {
		private final List<Future<GifImage>> otherFutures;
		private Future<GifImage> ownFuture;
		/**
		 * Copies the list at creation, so later loads are not in it and only older loads get
		 * cancelled when this one completes.
		 */
		GifLoadCallable(List<Future<GifImage>> activeFutures){
			if(activeFutures == null){
				this.otherFutures = new ArrayList<>(0);
			}else{
				this.otherFutures = new ArrayList<>(activeFutures);
			}
		}
		@Override
		public void giveFuture(Future<GifImage> future) {
			ownFuture = future;
		}
		@Override
		public void completed(GifImage result) {
			for(Future<GifImage> eachOtherFuture : this.otherFutures){
				eachOtherFuture.cancel(true);
			}
			if(stillValid){
				UnuploadedGifAnimationTexture.this.changeImage = result;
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
			// If the future is not yet in the list, for example because the callback ran before
			// func_110551_a added it, a thread retries the removal every 50 ms until it succeeds.
			if(!UnuploadedGifAnimationTexture.this.activeFutures.remove(this.ownFuture)){
				new Thread(){
					@Override
					public void run() {
						while(!UnuploadedGifAnimationTexture.this.activeFutures.remove(GifLoadCallable.this.ownFuture)){
							try{
								Thread.sleep(50L);
							}catch(Throwable thr){
							}
						}
					}
				}.start();
			}
		}
	}
	
	public void func_110551_a(IResourceManager resourceManager) throws IOException {
		final InputStream instream = resourceManager.func_110536_a(this.textureLocation).func_110527_b();
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		try{
			FileUtil.copy(instream, out);
		}finally{
			instream.close();
		}
		// Created before the new future is added, so its snapshot never contains its own future.
		final GifLoadCallable loadCallable = new GifLoadCallable(this.activeFutures);
		final Future<GifImage> future = TextureUtilities.readGifData(out.toByteArray(), loadCallable);
		this.activeFutures.add(future);
		
		// Gives the shared texture id valid contents before any decoded frame arrives.
		if(image == null){
			final int glId = this.func_110552_b();
			TextureUtil.func_110987_a(glId, this.standardImage);//make sure to fill the glID early on...
		}
	}
	
	private boolean changeImage(){
		if(this.changeImage != null){
			GifImage change;
			synchronized(this){
				change = this.changeImage;
				this.changeImage = null;
			}
			this.image = change;
			// Loop time is the sum of all frame delays, e.g. delays 100, 50 and 150 give 300.
			this.imageLoopTime = 0;
			final int frameCount = change.getFrameCount();
			for(int cur = 0; cur < frameCount; cur++){
				this.imageLoopTime += change.getDelay(cur);
			}
			this.imageNumber = 0;
			this.ticksSinceSizeChange = 0;
			this.baseTime = System.currentTimeMillis();
			return true;
		}else{
			return false;
		}
	}
	private long ticksSinceLastUpdate = 0, ticksSinceSizeChange = 0;
	public void func_110550_d() {
		this.ticksSinceLastUpdate++;
		this.ticksSinceSizeChange++;
		// A new image takes precedence and its first frame is uploaded immediately.
		if(this.changeImage()){
			this.changeActiveImage();
		}else if(this.image == null){
			return;
		}else{
			final long currentTime = System.currentTimeMillis();
			// Trace with delays 100, 50, 150, frame 0 and 230 ms elapsed: 230 > 100 moves to frame
			// 1 with 130 left, and 130 > 50 moves to frame 2 with 80 left, which stops because 80
			// ≤ 150. Math.max keeps the modulo from dividing by zero when all delays are 0.
			long diff = (currentTime-this.baseTime)%Math.max(this.imageLoopTime, 1);//number of millis into cycle
			int frameDiff = this.image.getDelay(this.imageNumber);
			int oldFrameNumber = this.imageNumber;
			while(diff > frameDiff){
				this.imageNumber = (this.imageNumber+1)%this.image.getFrameCount();//next frame, modded to the frame count.
				diff -= frameDiff;
				frameDiff = this.image.getDelay(this.imageNumber);
			}
			if(oldFrameNumber != this.imageNumber){
				// Rebases the time to the start of the current frame, so the next tick measures
				// from that frame onward.
				this.baseTime = currentTime-diff;
				this.changeActiveImage();
			}
		}
	}
	private void changeActiveImage(){
		// Uploads the frame at offset 0,0 into the shared texture.
		TextureUtil.func_110995_a(this.func_110552_b(), this.image.getFrame(this.imageNumber), 0, 0, false, false);
		this.ticksSinceLastUpdate = 0;
	}
	@Override
	public long ticksSinceLastChange() {
		return this.ticksSinceLastUpdate;
	}
	@Override
	public long ticksSinceSizeChange() {
		return this.ticksSinceSizeChange;
	}
	@Override
	public BufferedImage getCurrentImage() {
		if(this.image == null){
			return this.standardImage;
		}else{
			return this.image.getFrame(this.imageNumber);
		}
	}
	/**
	 * Applies the filters to whatever texture is currently bound to GL_TEXTURE_2D.
	 */
	public void setBlurMipmapDirect(boolean blur, boolean mipmap) {
		this.blur = blur;
		this.mipmap = mipmap;
		boolean min = true;
		boolean mag = true;
		int minFilter;
		short magFilter;

		if (blur) {
			minFilter = mipmap ? GL11.GL_LINEAR_MIPMAP_LINEAR : GL11.GL_LINEAR;
			magFilter = GL11.GL_LINEAR;
		} else {
			minFilter = mipmap ? GL11.GL_NEAREST_MIPMAP_LINEAR : GL11.GL_NEAREST;
			magFilter = GL11.GL_NEAREST;
		}

		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, minFilter);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, magFilter);
	}

	/**
	 * Saves the current settings so that func_174935_a can restore them.
	 */
	public void func_174936_b(boolean blur, boolean mipmap) {
		this.blurLast = this.blur;
		this.mipmapLast = this.mipmap;
		this.setBlurMipmapDirect(blur, mipmap);
	}
	public void func_174935_a()
    {
        this.setBlurMipmapDirect(this.blurLast, this.mipmapLast);
    }
	/**
	 * Every instance of this class returns the same shared id, so each one uploads into the same
	 * GL texture.
	 */
	public int func_110552_b(){
		return IUnuploadedTexture.sharedGlTextureId;
	}
}
