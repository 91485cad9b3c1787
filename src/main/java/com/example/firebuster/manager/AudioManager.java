/*
 * Loads the game's five music tracks from the sound asset folder when constructed and exposes them
 * as public fields.
 */
package com.example.firebuster.manager;

import com.example.firebuster.FireBuster;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.SoundFactory;

public class AudioManager {

    public Music bgMusic;
    public Music tankMusic;
    public Music engineMusic;
    public Music waterMusic;
    public Music cactusMusic;

    public AudioManager(FireBuster fireBuster) {

        // The base paths are static on the factories, so they apply to every later asset load made
        // through them.
        MusicFactory.setAssetBasePath("sound/");
        SoundFactory.setAssetBasePath("sound/");

        // Tracks load in order; if one throws, its field and all later fields stay null, and only
        // a stack trace records the failure.
        try {
            bgMusic = MusicFactory.createMusicFromAsset(fireBuster.getEngine().getMusicManager(), fireBuster, "BG.mp3");
            tankMusic = MusicFactory.createMusicFromAsset(fireBuster.getEngine().getMusicManager(), fireBuster, "Tank.mp3");
            cactusMusic = MusicFactory.createMusicFromAsset(fireBuster.getEngine().getMusicManager(), fireBuster, "Cactus.mp3");
            engineMusic = MusicFactory.createMusicFromAsset(fireBuster.getEngine().getMusicManager(), fireBuster, "Engine.mp3");
            waterMusic = MusicFactory.createMusicFromAsset(fireBuster.getEngine().getMusicManager(), fireBuster, "Water.mp3");

        }catch (IllegalStateException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }
}
