/*
 * Water tank that fills from drops. Each frame, every drop inside its fixed hit box is returned to
 * the drop stack, fires the particle effect every fifth time, and starts the tank sound when sound
 * is on and it is silent. Every tenth drop advances the fill animation by one frame until frame 20
 * marks the tank full. After that, each further drop removes the tank from the shared tank list.
 */
package com.example.firebuster.GameObjects;

import com.example.firebuster.common.Constants;
import com.example.firebuster.manager.AudioManager;
import com.example.firebuster.scene.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Tank extends AnimatedSprite {
    private final DropStack dropStack;
    private final ArrayList<Tank> tankList;
    /**
     * A fixed 120x130 box at the sprite's starting top-left, independent of the texture size.
     */
    private final Rectangle tankRect;
    private final ArrayList<Drop> dropArrayList;
    private final AudioManager audioManager;
    private int dropCounter;
    private int firstFrameIndex;
    private int lastFrameIndex;
    /**
     * Kept separate from dropCounter so particles keep their every-fifth rhythm while dropCounter
     * drives filling.
     */
    private int particleDropCounter;
    private boolean isTankFilled = false;
    private final GameScene gameScene;

    public Tank(GameScene gameScene, float pX, float pY, TiledTextureRegion pTextureRegion, DropStack dropStack, ArrayList<Tank> tankList, ArrayList<Drop> dropArrayList, AudioManager audioManager) {
        super(pX, pY, pTextureRegion.deepCopy());
        this.dropStack = dropStack;
        this.tankList = tankList;
        this.dropArrayList = dropArrayList;
        gameScene.attachChild(this);
        tankRect = new Rectangle(getX(), getY(), 120, 130);
        this.audioManager = audioManager;
        this.gameScene = gameScene;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        for (int i = 0; i < dropArrayList.size(); i++) {
            Drop drop = dropArrayList.get(i);
            //checking for tank collision
            if (tankRect.contains(drop.getX(), drop.getY())) {
                particleDropCounter++;
                if(particleDropCounter==5) {
                    gameScene.applyParticleEffect(
                            dropArrayList.get(i).getX() + dropArrayList.get(i).getWidth() / 2,
                            dropArrayList.get(i).getY() + dropArrayList.get(i).getHeight() / 2);
                    particleDropCounter = 0;
                }
                if(!audioManager.tankMusic.isPlaying() && Constants.soundOn)
                {
                    audioManager.tankMusic.play();
                }
                // i-- ensures the drop that moves into slot i is still checked.
                dropArrayList.remove(i--); //remove drop from list
                dropStack.putDrop(drop); //put drop into stash
                dropCounter++;
                if (!isTankFilled) {
                    // Example: drop 10 plays frames 0 to 1, drop 20 plays frames 1 to 2, and drop
                    // 200 reaches frame 20, which exceeds 19 and marks the tank full.
                    if (dropCounter % 10 == 0) {
                        firstFrameIndex = lastFrameIndex;
                        lastFrameIndex++;
                        // One duration per frame, matching the two frames from firstFrameIndex to
                        // lastFrameIndex.
                        long[] frameDurations = {50, 50};
                        animate(frameDurations, firstFrameIndex, lastFrameIndex, false);
                        if (lastFrameIndex > 19) {
                            setTankFilled(true);
                        }
                    }
                } else {
                    // Runs for each drop after filling; removing a tank that is already absent
                    // leaves the list unchanged.
                    tankList.remove(this);
                }
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    public boolean isTankFilled() {
        return isTankFilled;
    }

    public void setTankFilled(boolean tankFilled) {
        isTankFilled = tankFilled;
    }
}
