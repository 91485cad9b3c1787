/*
 * Static helpers that build textures and fonts from assets and load them into the engine of the
 * given FireBuster activity. Each call creates its own texture atlas, so every asset takes up a
 * separate texture, and the sizes passed in must be large enough to hold the image.
 */
package com.example.firebuster.common;

import android.graphics.Typeface;

import com.example.firebuster.FireBuster;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Utility {

    /**
     * Slices the image at the atlas origin into columns by rows tiles. For example, a 400 by 100
     * image with 4 columns and 1 row gives four frames of 100 by 100.
     */
    public static TiledTextureRegion loadTiledTexture(int width, int height, int columns, int rows, String path, FireBuster fireBuster) {
        BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        fireBuster.getEngine().getTextureManager().loadTexture(mBitmapTextureAtlas);

        return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, fireBuster, path, 0, 0, columns, rows);

    }

    public static Font loadFont(int fontSize, int fontColor, FireBuster fireBuster) {

        // Glyphs are drawn into this 256 by 256 atlas. Before text can use the font, the atlas
        // must be loaded into the texture manager and the font into the font manager.
        BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Uses the bold default typeface with antialiasing on.
        Font mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), fontSize, true, fontColor);

        fireBuster.getEngine().getTextureManager().loadTexture(mFontTexture);
        fireBuster.getEngine().getFontManager().loadFont(mFont);

        return mFont;
    }

    public static Font loadCustomFont(int fontSize, int fontColor, String fontPath, FireBuster fireBuster) {

        BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Same as loadFont, except the typeface is read from the given asset path.
        Font mFont = FontFactory.createFromAsset(mFontTexture, fireBuster, fontPath, fontSize, true, fontColor);

        fireBuster.getEngine().getTextureManager().loadTexture(mFontTexture);
        fireBuster.getEngine().getFontManager().loadFont(mFont);

        return mFont;
    }

    public static TextureRegion loadTexture(int width, int height, String path, FireBuster fireBuster) {
        // Plain textures use the default options, unlike the bilinear premultiplied-alpha
        // filtering that the tiled and font loaders use.
        BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(width, height, TextureOptions.DEFAULT);
        fireBuster.getEngine().getTextureManager().loadTexture(mBitmapTextureAtlas);

        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, fireBuster, path, 0 , 0);
    }
}
