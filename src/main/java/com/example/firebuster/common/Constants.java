/*
 * Game-wide values: scene ids, direction names and their angles, drop speeds, camera size, and a
 * few mutable statics that hold the current game state.
 */
package com.example.firebuster.common;

public class Constants {

    //screen-game scene id
    public static final int LOADING_SCENE = 0;
    public static final int MENU_SCENE = 1;
    public static final int LEVEL_SELECT_SCENE = 2;
    public static final int GAME_SCENE = 3;
    public static final int GAME_OVER_SCENE = 4;
    public static final int INSTRUCTIONS_SCENE = 5;

    /**
     * Truck matches these case-insensitively to choose its drag axis and nozzle offset.
     */
    public static final String Up = "Up";
    public static final String Down = "Down";
    public static final String Right = "Right";
    public static final String Left = "Left";
    public static final String UpRight = "UpRight";
    public static final String DownRight = "DownRight";
    public static final String UpLeft = "UpLeft";
    public static final String DownLeft = "DownLeft";

    /**
     * Degrees in steps of 45: Left is 0, Up 90, Right 180 and Down 270, with the diagonals in
     * between.
     */
    public static final float LeftAngle = 0;
    public static final float DownLeftAngle = 45;
    public static final float UpAngle = 90;
    public static final float UpLeftAngle = 135;
    public static final float RightAngle = 180;
    public static final float UpRightAngle = 225;
    public static final float DownAngle = 270;
    public static final float DownRightAngle = 315;

    public static final float dropSpeedX = 700;
    public static final float dropSpeedY = 525;

    /**
     * Camera bounds that Truck clamps against; they are not final, so they can be changed at run
     * time.
     */
    public static int CAMERA_WIDTH = 1024;
    public static int CAMERA_HEIGHT = 600;

    /**
     * Mutable statics shared by all code in the process rather than held per scene.
     */
    public static int cactusAliveCounter;

    public static String currentLevel;

    public static boolean soundOn = false;
    public static boolean collision = false;
}
