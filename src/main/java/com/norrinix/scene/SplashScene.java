/*
 * Shows one centred splash image and ignores the back key until SceneManager swaps in the menu.
 */
package com.norrinix.scene;

import com.norrinix.base.BaseScene;
import com.norrinix.manager.ResourcesManager;
import com.norrinix.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows splash_region at the centre while the menu loads.
 */
public class SplashScene extends BaseScene {

    @Override
    public void createScene() {
        attachChild(new Sprite(ResourcesManager.CAMERA_WIDTH * .5f, ResourcesManager.CAMERA_HEIGHT * .5f,
                resourcesManager.splash_region, vbom));
    }

    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void disposeScene() {
        // Takes the scene off its parent; createMenuScene calls this after the menu is set.
        detachSelf();
    }
}
