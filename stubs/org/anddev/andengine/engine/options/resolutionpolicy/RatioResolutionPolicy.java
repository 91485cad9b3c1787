package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine's RatioResolutionPolicy: holds the width and height it keeps the ratio
 * of.
 */
public class RatioResolutionPolicy {

	private final float mRatioWidth;
	private final float mRatioHeight;

	public RatioResolutionPolicy(float pRatioWidth, float pRatioHeight) {
		mRatioWidth = pRatioWidth;
		mRatioHeight = pRatioHeight;
	}
}
