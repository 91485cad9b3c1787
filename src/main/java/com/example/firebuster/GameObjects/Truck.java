/*
 * A truck sprite that the player drags along one axis, that turns its water on or off with a quick
 * double tap, and that takes in drops that hit it. Each frame, onManagedUpdate records the truck's
 * position history, clamps it to the camera bounds, moves the nozzle point and consumes at most
 * one colliding drop. Touch handling moves the truck. If it then overlaps another truck in the
 * shared trucksList, both trucks go back to the positions onManagedUpdate recorded. The drop list
 * and drop stack are shared with the scene, so a drop that is taken in goes back onto the stack.
 */
package com.example.firebuster.GameObjects;

import android.os.SystemClock;

import com.example.firebuster.common.Constants;
import com.example.firebuster.manager.AudioManager;
import com.example.firebuster.scene.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Truck extends AnimatedSprite{

    private boolean isWaterOn = false;
    private float touchDownX;
    private float touchDownY;
    /**
     * Compared case-insensitively with Constants.Up, Down, Right and Left; Up and Down trucks move
     * vertically, and any other value moves horizontally.
     */
    private String direction;
    private float angle;
    /**
     * Uptimes of the last two touch-downs, used to time double taps; a startTime of zero means no
     * touch-down has happened yet.
     */
    private long startTime = 0;
    private long endTime = 0;
    private DropStack dropStack;
    private ArrayList<Truck> trucksList;
    private ArrayList<Drop> dropArrayList;
    /**
     * Positions read by the last two onManagedUpdate calls; collision handling puts the truck back
     * at prevPos.
     */
    private float prevPosX;
    private float newPosX;
    private float prevPosY;
    private float newPosY;
    /**
     * Point where this truck's water starts, recomputed from the sprite box whenever the truck
     * moves.
     */
    private float waterSourceX;
    private float waterSourceY;
    private GameScene gameScene;
    /**
     * Counts drops taken in; it resets at five, so the particle effect plays once every fifth hit.
     */
    private int dropCounter;

    public Truck(GameScene gameScene, float pX, float pY, TiledTextureRegion pTextureRegion, String direction, float angle, DropStack dropStack,
                 ArrayList<Drop> dropArrayList, ArrayList<Truck> trucksList, AudioManager audioManager )
    {
        // Each truck gets its own copy of the tiled region, so animating one truck does not change
        // the frame shown by another truck that uses the same texture.
        super(pX, pY, pTextureRegion.deepCopy());
        // Cycles the tiles at 50 ms per frame.
        animate(50);

        setZIndex(1);

        this.direction = direction;
        this.angle = angle;
        this.dropStack = dropStack;
        this.trucksList = trucksList;

        setWaterSourcePosition();

        this.dropArrayList = dropArrayList;

        // Constructing a truck is enough to show it and make it receive touches; nothing else has
        // to attach it.
        gameScene.attachChild(this);
        gameScene.registerTouchArea(this);

        this.gameScene = gameScene;
    }

    /**
     * Places the nozzle at a fixed fraction of the sprite box for the current direction. For Up
     * with width 100 and height 44, the point is (x+80, y+20). A direction that matches none of
     * the four keeps the last values, which start at zero.
     */
    private void setWaterSourcePosition()
    {
        if (getDirection().equalsIgnoreCase(Constants.Up))
        {
            waterSourceX = getX() + getWidth()/1.25f;
            waterSourceY = getY() + getHeight()/2.2f;
        }
        else if (getDirection().equalsIgnoreCase(Constants.Down))
        {
            waterSourceX = getX() - getWidth()/4f;
            waterSourceY = getY() + getHeight()/3.7f;
        }
        else if (getDirection().equalsIgnoreCase(Constants.Right))
        {
            waterSourceX = getX() + getHeight()/2.7f;
            waterSourceY = getY() + getHeight()/1.5f;
        }
        else if (getDirection().equalsIgnoreCase(Constants.Left))
        {
            waterSourceX = getX() + getWidth()/1.85f;
            waterSourceY = getY() - getHeight()/4f;
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        // Shift the history so the position read last frame becomes prev; the current position is
        // read before the clamp below.
        prevPosX = newPosX;
        prevPosY = newPosY;
        newPosX = getX();
        newPosY = getY();

        // At most one edge is corrected per frame, and X is checked before Y. The nozzle then
        // follows the truck.
        if (getX() < 0) {
            setPosition(0, getY());
        } else if (getX() > Constants.CAMERA_WIDTH - getWidth()) {
            setPosition(Constants.CAMERA_WIDTH - getWidth(), getY());
        }
        else if (getY() < 0){
            setPosition(getX(), 0);
        }
        else if(getY() > Constants.CAMERA_HEIGHT - getHeight()){
            setPosition(getX(), Constants.CAMERA_HEIGHT - getHeight());
        }
        setWaterSourcePosition();

        // A drop whose angle differs from this truck's angle is taken in when it touches the
        // truck.
        for (int counter = 0; counter < dropArrayList.size(); counter++) {

            if (dropArrayList.get(counter).getAngle() != getAngle() && collidesWith(dropArrayList.get(counter)))
            {
                dropCounter++;
                // Example: hits one to four only add to the count; the fifth plays the effect
                // centred on that drop and starts the count again.
                if(dropCounter == 5)
                {
                    gameScene.applyParticleEffect(dropArrayList.get(counter).getX() + dropArrayList.get(counter).getWidth() / 2,
                                                  dropArrayList.get(counter).getY() + dropArrayList.get(counter).getHeight() / 2);
                    dropCounter = 0;
                }
                Drop drop = dropArrayList.get(counter);
                // Only one drop is taken per frame, and breaking right after the removal stops the
                // loop from going on over a list whose entries just shifted.
                dropArrayList.remove(counter);
                dropStack.putDrop(drop);
                break;
            }
        }

        // Calling super last lets the animation run after the clamp and the drop check.
        super.onManagedUpdate(pSecondsElapsed);
    }

    public float getPrevPosX() {
        return prevPosX;
    }

    public void setPrevPosX(float prevPosX) {
        this.prevPosX = prevPosX;
    }

    public float getPrevPosY() {
        return prevPosY;
    }

    public void setPrevPosY(float prevPosY) {
        this.prevPosY = prevPosY;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        // Down and move events are consumed; any other action, such as a release, returns false so
        // the scene can pass it on.
        if(pSceneTouchEvent.isActionDown())
        {
            if(startTime == 0)
            {
                startTime = SystemClock.uptimeMillis();
                endTime = SystemClock.uptimeMillis();
            }
            else
            {
                // startTime becomes the previous touch-down and endTime becomes now, so delta is
                // the gap between the last two taps.
                startTime = endTime;
                endTime = SystemClock.uptimeMillis();
            }

            float delta = endTime - startTime;

            // Example: taps at 1000 ms and 1250 ms give a delta of 250, which toggles the water.
            // The very first tap gives 0 and never toggles, and the lower bound ignores
            // touch-downs that come almost together.
            if(delta < 400 && delta > 10)
            {
                setWaterOn(!isWaterOn);
            }

            // Touch-down sets the drag anchor that move events measure from.
            touchDownX = pSceneTouchEvent.getX();
            touchDownY = pSceneTouchEvent.getY();

            if(direction.equalsIgnoreCase(Constants.Up) || direction.equalsIgnoreCase(Constants.Down))
            {
                float diffY = pSceneTouchEvent.getY() - touchDownY;
                setPosition(getX(), getY() + diffY );

            }
            else
            {
                float diffX = pSceneTouchEvent.getX() - touchDownX;
                setPosition(getX() + diffX, getY());
            }

            // to check collision with other truck

            for(int i=0; i < trucksList.size(); i++)
            {
                Truck tempTruck = trucksList.get(i);

                // The shared list includes this truck as well, so it is skipped here.
                if(!tempTruck.equals(this)){

                    // On overlap, both trucks go back to their positions from before this frame,
                    // their nozzles with them, and the event is consumed.
                    if (collidesWith(tempTruck)) {
                        //for this truck
                        setPosition(prevPosX, prevPosY);
                        setWaterSourcePosition();
                        //for the other truck this truck collided with
                        tempTruck.setPosition(tempTruck.getPrevPosX(), tempTruck.getPrevPosY());
                        tempTruck.setWaterSourcePosition();
                        return true;
                    }
                }
            }

            return true;
        }
        else if(pSceneTouchEvent.isActionMove())
        {
            if(direction.equalsIgnoreCase(Constants.Up) || direction.equalsIgnoreCase(Constants.Down))
            {
                // Incremental drag: the truck moves by the distance since the last event, then the
                // anchor moves to this event. Example: with the anchor at Y 300 and an event at Y
                // 320, the truck moves 20 down.
                float diffY = pSceneTouchEvent.getY() - touchDownY;
                setPosition(getX(), getY() + diffY );
                touchDownY = pSceneTouchEvent.getY();
            }
            else
            {
                float diffX = pSceneTouchEvent.getX() - touchDownX;
                setPosition(getX() + diffX, getY());
                touchDownX = pSceneTouchEvent.getX();
            }

            // to check collision with other truck

            for(int i=0; i < trucksList.size(); i++)
            {
                Truck tempTruck = trucksList.get(i);

                if(!tempTruck.equals(this)){

                    if (collidesWith(tempTruck)) {
                        //for this truck
                        setPosition(prevPosX, prevPosY);
                        setWaterSourcePosition();
                        //for the other truck this truck collided with
                        tempTruck.setPosition(tempTruck.getPrevPosX(), tempTruck.getPrevPosY());
                        tempTruck.setWaterSourcePosition();
                        return true;
                    }
                }
            }

            // After a move that did not collide, the nozzle follows the truck as well.
            setWaterSourcePosition();

            return true;
        }
        else
        {
            return  false;
        }

    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public boolean isWaterOn() {
        return isWaterOn;
    }

    /**
     * Toggled by the double tap in onAreaTouched.
     */
    public void setWaterOn(boolean isWaterOn) {
        this.isWaterOn = isWaterOn;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getWaterSourceX() {
        return waterSourceX;
    }

    public void setWaterSourceX(float waterSourceX) {
        this.waterSourceX = waterSourceX;
    }

    public float getWaterSourceY() {
        return waterSourceY;
    }

    public void setWaterSourceY(float waterSourceY) {
        this.waterSourceY = waterSourceY;
    }
}
