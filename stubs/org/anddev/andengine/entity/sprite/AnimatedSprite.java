package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's AnimatedSprite: a sprite the size of one tile whose animation steps
 * the region's tile index with the time elapsed, and stops on its last frame unless it loops.
 */
public class AnimatedSprite extends Sprite {

	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private float mAnimationMillis;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) super.getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return getTextureRegion().getCurrentTileIndex();
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	public AnimatedSprite animate(long pFrameDurationEach) {
		return animate(pFrameDurationEach, true);
	}

	public AnimatedSprite animate(long pFrameDurationEach, boolean pLoop) {
		final long[] frameDurations = new long[getTextureRegion().getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		return animate(frameDurations, 0, frameDurations.length - 1, pLoop);
	}

	/**
	 * pLastTileIndex is ignored, and the frame count comes from the durations' length alone,
	 * unlike AndEngine, which takes its frame range from the first and last index.
	 */
	public AnimatedSprite animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLoop = pLoop;
		mAnimationMillis = 0;
		mAnimationRunning = true;
		getTextureRegion().setCurrentTileIndex(pFirstTileIndex);
		return this;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mAnimationRunning) {
			mAnimationMillis += pSecondsElapsed * 1000;
			long total = 0;
			for (long duration : mFrameDurations) {
				total += duration;
			}
			if (!mLoop && mAnimationMillis >= total) {
				mAnimationRunning = false;
				getTextureRegion().setCurrentTileIndex(mFirstTileIndex + mFrameDurations.length - 1);
			} else {
				long frameTime = (long) mAnimationMillis % Math.max(total, 1);
				int frame = 0;
				while (frame < mFrameDurations.length - 1 && frameTime >= mFrameDurations[frame]) {
					frameTime -= mFrameDurations[frame++];
				}
				getTextureRegion().setCurrentTileIndex(mFirstTileIndex + frame);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
