/*
 * Bush that absorbs water drops. Each frame, any drop overlapping its central hit box is taken off
 * the shared list and returned to the drop stack, and every fifth such drop fires the scene's
 * particle effect. A hit also plays the sprite's frames once unless they are already running.
 */
package com.example.firebuster.GameObjects;

import com.example.firebuster.scene.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Plant extends AnimatedSprite {
    private final DropStack dropStack;
    private int dropCounter;
    private final Rectangle treeRect;
    private final GameScene gameScene;
    private final ArrayList<Drop> dropArrayList;

    public Plant(GameScene gameScene, float pX, float pY, TiledTextureRegion pTextureRegion, DropStack dropStack, ArrayList<Drop> dropArrayList) {
        super(pX, pY, pTextureRegion.deepCopy());
        this.dropStack = dropStack;
        this.dropArrayList = dropArrayList;
        gameScene.attachChild(this);
        // The box is centred and half the sprite's size. For example, 100x80 at (10,20) gives
        // 50x40 at (35,40). It is set once and does not follow moves.
        treeRect=new Rectangle (getX()+getWidth()/4,getY()+getHeight()/4,getWidth()/2,getHeight()/2);
        this.gameScene = gameScene;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        for(int i=0; i<dropArrayList.size();i++){
            //checking for plant collision

            if(treeRect.collidesWith(dropArrayList.get(i))){
                dropCounter++;
                if(dropCounter==5){
                    gameScene.applyParticleEffect(
                            dropArrayList.get(i).getX() + dropArrayList.get(i).getWidth() / 2,
                            dropArrayList.get(i).getY() + dropArrayList.get(i).getHeight() / 2);
                    dropCounter=0;
                }
                Drop fillPoolDrop = dropArrayList.get(i);
                // i-- ensures the drop shifted into this slot is still checked.
                dropArrayList.remove(i--); //remove drop from list
                dropStack.putDrop(fillPoolDrop); //put drop into stash
                // A hit during a running animation does not restart it. Otherwise all frames play
                // once at 50 ms each.
                if (!isAnimationRunning())
                    this.animate(50,false);
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

}
