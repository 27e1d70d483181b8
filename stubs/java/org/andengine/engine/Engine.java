package org.andengine.engine;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's Engine. It has no thread of its own: the host advances it with
 * onUpdate and hands it touches with onTouchEvent.
 */
public class Engine {
    private final EngineOptions mEngineOptions;
    private final MusicManager mMusicManager = new MusicManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private Scene mScene;

    public Engine(EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public Camera getCamera() { return mEngineOptions.getCamera(); }
    public Scene getScene() { return mScene; }
    public void setScene(Scene pScene) { mScene = pScene; }
    public MusicManager getMusicManager() { return mMusicManager; }
    public TextureManager getTextureManager() { return mTextureManager; }
    public FontManager getFontManager() { return mFontManager; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
    public void registerUpdateHandler(IUpdateHandler pHandler) { mUpdateHandlers.add(pHandler); }
    public void unregisterUpdateHandler(IUpdateHandler pHandler) { mUpdateHandlers.remove(pHandler); }

    /** Runs at the start of the next update. */
    public void runOnUpdateThread(Runnable pRunnable) {
        synchronized (mUpdateThreadRunnables) {
            mUpdateThreadRunnables.add(pRunnable);
        }
    }

    /** One step: the queued runnables, the update handlers, the scene, then the camera's HUD. */
    public void onUpdate(long pNanosecondsElapsed) {
        float seconds = pNanosecondsElapsed / 1e9f;
        ArrayList<Runnable> runnables;
        synchronized (mUpdateThreadRunnables) {
            runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
            mUpdateThreadRunnables.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            handler.onUpdate(seconds);
        }
        if (mScene != null) {
            mScene.onUpdate(seconds);
        }
        HUD hud = getCamera().getHUD();
        if (hud != null) {
            hud.onUpdate(seconds);
        }
    }

    /** The camera's HUD gets the touch first, then the scene. */
    public boolean onTouchEvent(TouchEvent pSceneTouchEvent) {
        // Unlike AndEngine's Engine, which maps a surface touch into scene and HUD coordinates
        // through the camera, this stub passes the event on unchanged. Its coordinates must
        // therefore already be scene coordinates.
        HUD hud = getCamera().getHUD();
        return hud != null && hud.onSceneTouchEvent(pSceneTouchEvent)
                || mScene != null && mScene.onSceneTouchEvent(pSceneTouchEvent);
    }
}
