package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: places an image asset, found
 * under the base path, in an atlas and makes a region of the image's real size, cut into tiles for
 * a tiled region. A missing asset or an image that does not fit its atlas is an error.
 */
public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		final BitmapFactory.Options size = place(pAtlas, pContext, pAssetPath, pX, pY);
		return new TextureRegion(pAtlas, pX, pY, size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY, int pTileColumns, int pTileRows) {
		final BitmapFactory.Options size = place(pAtlas, pContext, pAssetPath, pX, pY);
		return new TiledTextureRegion(pAtlas, pX, pY, size.outWidth, size.outHeight, pTileColumns, pTileRows);
	}

	private static BitmapFactory.Options place(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		final String path = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		try {
			final InputStream in = pContext.getAssets().open(path);
			try {
				BitmapFactory.decodeStream(in, null, size);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot load texture asset " + path, e);
		}
		if (size.outWidth <= 0 || size.outHeight <= 0 || pX + size.outWidth > pAtlas.getWidth() || pY + size.outHeight > pAtlas.getHeight()) {
			throw new IllegalArgumentException("Texture asset " + path + " (" + size.outWidth + "x" + size.outHeight + ") does not fit its "
					+ pAtlas.getWidth() + "x" + pAtlas.getHeight() + " atlas at " + pX + "," + pY);
		}
		return size;
	}
}
