/*
 * Swaps the engine's scenes in a fixed order. createSplashScene hands the splash to the engine's
 * create callback. createMenuScene then loads the menu and game atlases, shows the menu and throws
 * the splash away. loadGameScene and loadMenuScene each dispose whatever scene is current before
 * building its successor. currentScene tracks the last scene given to the engine and is what
 * callers read through getCurrentScene.
 */
package com.norrinix.manager;

import com.norrinix.base.BaseScene;
import com.norrinix.scene.GameScene;
import com.norrinix.scene.MainMenuScene;
import com.norrinix.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Singleton that holds the current scene and switches the engine between the splash, the main
 * menu and the game.
 */
public class SceneManager {

    private static final SceneManager INSTANCE = new SceneManager();

    private BaseScene splashScene;
    private BaseScene currentScene;

    public enum SceneType {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
    }

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }

    public void setScene(BaseScene scene) {
        // The engine switches first and currentScene follows, so getCurrentScene reports the scene
        // being shown.
        ResourcesManager.getInstance().engine.setScene(scene);
        currentScene = scene;
    }

    public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        ResourcesManager.getInstance().loadSplashScreen();
        splashScene = new SplashScene();
        // Not set on the engine here, because the callback below delivers the splash as the
        // engine's first scene.
        currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    /**
     * The menu also shows game art (Enemy2, BigPlane, the ad board), so the game's atlases are
     * loaded here too, once.
     */
    public void createMenuScene() {
        ResourcesManager.getInstance().loadMenuResources();
        ResourcesManager.getInstance().loadGameResources();
        setScene(new MainMenuScene());
        // This needs createSplashScene to have run first. splashScene is disposed and nulled here,
        // so a second call would throw on null.
        splashScene.disposeScene();
        splashScene = null;
        ResourcesManager.getInstance().unloadSplashScreen();
    }

    public void loadGameScene(final Engine mEngine) {
        currentScene.disposeScene();
        setScene(new GameScene());
    }

    /**
     * Back from the game: a fresh menu, so that it shows the current best score, and the banner
     * again.
     */
    public void loadMenuScene(final Engine mEngine) {
        currentScene.disposeScene();
        setScene(new MainMenuScene());
        ResourcesManager.getInstance().activity.showBannerAds();
    }
}
