/*
 * Seeds the activity's private preferences with level and sound defaults the first time the game
 * runs.
 */
package com.example.firebuster.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.firebuster.FireBuster;

public class DataManager {

    private SharedPreferences gamePreferences;
    private SharedPreferences.Editor prefEditor;
    private static final String PREF_FIRST_RUN = "PREF_FIRST_RUN";

    public DataManager(FireBuster fireBuster) {

        gamePreferences = fireBuster.getPreferences(Context.MODE_PRIVATE);
        prefEditor = gamePreferences.edit();

        // The flag is cleared only after seeding, so if the first run stops before that commit,
        // the next run seeds again.
        if(isFirstRun()) {
            setInitialLevelDetail();
            setFirstRun(false);
        }
    }

    private void setFirstRun(boolean isFirstRun) {
        prefEditor.putBoolean(PREF_FIRST_RUN, isFirstRun);
        prefEditor.commit();
    }

    private boolean isFirstRun() {
        return gamePreferences.getBoolean(PREF_FIRST_RUN, true);
    }

    /**
     * Level1 is set unlocked, Level2 to Level24 locked, and CactusForLevel1 to 24 zero. soundOn is
     * written false and then true, so it ends up true.
     */
    private void setInitialLevelDetail() {
        prefEditor.putBoolean("soundOn", false);
        prefEditor.putString("Level1", "Unlocked").commit();

        for (int i = 2; i <= 24; i++) {
            prefEditor.putString("Level" + i, "Locked").commit();
        }

        for (int i = 1; i < 25; i++) {
            prefEditor.putInt("CactusForLevel" + i, 0).commit();
        }
        prefEditor.putBoolean("soundOn", true).commit();
    }

}
