/*
 * Base for the game's scenes: the constructor copies the engine, activity, vertex buffer object
 * manager and camera out of the ResourcesManager singleton, then builds the scene content.
 * ResourcesManager must already be prepared, which GameActivity does in onCreateResources.
 */
package com.norrinix.base;

import android.app.Activity;

import com.norrinix.activity.ShakeCamera;
import com.norrinix.manager.ResourcesManager;
import com.norrinix.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
    protected ResourcesManager resourcesManager;
    protected Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    protected ShakeCamera camera;

    public BaseScene() {
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // Runs inside the base constructor, before subclass field initializers and constructor
        // bodies, so createScene may only rely on the fields copied above.
        createScene();

    }

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void disposeScene();

}
