package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

/** Stand-in for AndEngine's RenderSurfaceView: a plain view holding the engine; there is no GL. */
public class RenderSurfaceView extends View {
    private Engine mEngine;

    public RenderSurfaceView(Context pContext) {
        super(pContext);
    }

    /**
     * Only stores the engine, where AndEngine's sets up a GL renderer that calls back the
     * listener.
     */
    public void setRenderer(Engine pEngine, BaseGameActivity pRendererListener) {
        mEngine = pEngine;
    }
}
