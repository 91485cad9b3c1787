/*
 * Reads a level XML asset from the game folder into a list of Child entries, each holding a
 * position, a type and a rotation.
 */
package com.example.firebuster.manager;

import com.example.firebuster.FireBuster;
import com.example.firebuster.Parsing.Child;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.level.LevelLoader;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.SAXUtils;
import org.xml.sax.Attributes;

public class LevelManager {

    private ArrayList<Child> childList;

    private FireBuster fireBuster;

    public LevelManager(FireBuster fireBuster) {
        this.fireBuster = fireBuster;
    }

    public ArrayList<Child> loadLevel(String levelName) {
        final LevelLoader levelLoader = new LevelLoader();
        levelLoader.setAssetBasePath("game/");

        // Each level element starts a fresh list, so a new load never appends to the previous
        // result.
        levelLoader.registerEntityLoader("level", new LevelLoader.IEntityLoader() {
            @Override
            public void onLoadEntity(final String pEntityName, final Attributes pAttributes) {

                childList = new ArrayList<Child>();

            }
        });

        levelLoader.registerEntityLoader("child", new LevelLoader.IEntityLoader() {

            @Override
            public void onLoadEntity(final String pEntityName, final Attributes pAttributes) {

                Child child = new Child();

                // A missing attribute falls back to 0 for numbers and to an empty type.
                child.setX(SAXUtils.getFloatAttribute(pAttributes, "x", 0));
                child.setY(SAXUtils.getFloatAttribute(pAttributes, "y", 0));
                child.setType(SAXUtils.getAttribute(pAttributes, "type", ""));
                child.setRotation(SAXUtils.getFloatAttribute(pAttributes, "rotation", 0));

                childList.add(child);
            }
        });

        // On IOException the error is only logged, and whatever the field holds at that point is
        // returned: a partly filled list, an earlier call's list, or null.
        try {
            levelLoader.loadLevelFromAsset(this.fireBuster, levelName);

        } catch (IOException e) {
            Debug.e(e);
        }

        return childList;
    }
}
