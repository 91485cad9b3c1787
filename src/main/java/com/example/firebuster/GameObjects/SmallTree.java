/*
 * Tree that absorbs water drops. Each frame, any drop whose top-left point lies within the tree
 * sprite's own bounds is removed from the shared list and returned to the drop stack, and every
 * fifth one gets the scene's particle effect.
 */
package com.example.firebuster.GameObjects;

import com.example.firebuster.scene.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class SmallTree extends Sprite {
    private final DropStack dropStack;
    private int dropCounter;
    private final GameScene gameScene;
    private final ArrayList<Drop> dropArrayList;

    public SmallTree(GameScene gameScene, float pX, float pY, TextureRegion pTextureRegion, DropStack dropStack, ArrayList<Drop> dropArrayList) {
        super(pX, pY, pTextureRegion.deepCopy());
        this.dropStack = dropStack;
        this.dropArrayList = dropArrayList;
        gameScene.attachChild(this);
        this.gameScene = gameScene;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        for(int i=0; i<dropArrayList.size();i++){
            //checking for tree collision

            if(this.contains(dropArrayList.get(i).getX(), dropArrayList.get(i).getY())){
                // The count carries across frames, so the 5th, 10th and later absorbed drops get
                // particles.
                dropCounter++;
                if(dropCounter==5){
                    gameScene.applyParticleEffect(
                            dropArrayList.get(i).getX() + dropArrayList.get(i).getWidth() / 2,
                            dropArrayList.get(i).getY() + dropArrayList.get(i).getHeight() / 2);
                    dropCounter=0;
                }
                Drop fillPoolDrop = dropArrayList.get(i);
                // i-- keeps the following drop from being skipped.
                dropArrayList.remove(i--); //remove drop from list
                dropStack.putDrop(fillPoolDrop); //put drop into stash
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
