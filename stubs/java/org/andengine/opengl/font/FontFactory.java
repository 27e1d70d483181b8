package org.andengine.opengl.font;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.ITexture;

import java.io.IOException;

/** Stand-in for AndEngine's FontFactory: opens the font asset, so a missing one throws. */
public class FontFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Font createStrokeFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath,
            float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor) {
        try {
            pAssetManager.open(sAssetBasePath + pAssetPath).close();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading font " + sAssetBasePath + pAssetPath, e);
        }
        // Size, colours, stroke and texture are ignored, where AndEngine builds a stroked font on
        // the given texture.
        return new Font();
    }
}
