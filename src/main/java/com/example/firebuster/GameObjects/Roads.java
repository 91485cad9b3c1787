/*
 * Plain road sprite with z-index 0 and no per-frame logic. It does not attach itself to a scene,
 * so it appears only once a caller attaches it.
 */
package com.example.firebuster.GameObjects;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Roads extends Sprite{

    // ===========================================================
    // Constructors
    // ===========================================================

    public Roads(float pX,float pY, TextureRegion pTextureRegion) {
        super(pX, pY,pTextureRegion.deepCopy());
        this.setZIndex(0);
        this.sortChildren();
    }
}
