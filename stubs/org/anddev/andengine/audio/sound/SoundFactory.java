package org.anddev.andengine.audio.sound;

/**
 * Stand-in for AndEngine's SoundFactory: holds the asset base path for sounds.
 */
public class SoundFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
