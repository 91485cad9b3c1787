/*
 * Absorbs water drops striking the fence. Each frame, drops whose top-left point sits inside the
 * hit box leave the shared list and go back to the drop stack. Every fifth absorbed drop also
 * triggers the scene's particle effect.
 */
package com.example.firebuster.GameObjects;

import com.example.firebuster.scene.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Fencing2b extends Sprite {
    private final DropStack dropStack;
    private int dropCounter;
    private final Rectangle fenseRect;
    private final GameScene gameScene;
    private final ArrayList<Drop> dropArrayList;

    public Fencing2b(GameScene gameScene, float pX, float pY, TextureRegion pTextureRegion, DropStack dropStack, ArrayList<Drop> dropArrayList ) {
        super(pX, pY, pTextureRegion.deepCopy());
        this.dropStack = dropStack;
        this.dropArrayList = dropArrayList;
        gameScene.attachChild(this);
        // The box spans 90 percent of the width and 70 percent of the height and is computed once
        // from the starting position. For example, 100x60 gives 90x42.
        fenseRect=new Rectangle (getX(),getY(),getWidth()*0.9f,getHeight()*0.7f);
        this.gameScene = gameScene;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        for(int i=0; i<dropArrayList.size();i++){
            //checking for fence collision

            if(fenseRect.contains(dropArrayList.get(i).getX(), dropArrayList.get(i).getY())){
                // The count is carried between frames, so particles appear on the 5th, 10th and
                // later hits.
                dropCounter++;
                if(dropCounter==5){
                    gameScene.applyParticleEffect(
                            dropArrayList.get(i).getX() + dropArrayList.get(i).getWidth() / 2,
                            dropArrayList.get(i).getY() + dropArrayList.get(i).getHeight() / 2);
                    dropCounter=0;
                }
                Drop fillPoolDrop = dropArrayList.get(i);
                // Moving i back ensures the next drop, now at index i, is still tested.
                dropArrayList.remove(i--); //remove drop from list
                dropStack.putDrop(fillPoolDrop); //put drop into stash
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
