package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.DataInputStream;
import java.io.IOException;

/** Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads each PNG's size from its header. */
public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static ITextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) {
        return createTiledFromAsset(pAtlas, pContext, pAssetPath, 1, 1);
    }

    public static ITextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
        // The atlas position is ignored; AndEngine draws the image into the atlas at those
        // coordinates, while here no atlas holds pixels.
        return createTiledFromAsset(pAtlas, pContext, pAssetPath, 1, 1);
    }

    public static ITiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
        String path = sAssetBasePath + pAssetPath;
        try (DataInputStream in = new DataInputStream(pContext.getAssets().open(path))) {
            // The signature (8 bytes), then the IHDR chunk's length and type, then width and height.
            in.skipBytes(16);
            return new TiledTextureRegion(path, in.readInt(), in.readInt(), pTileColumns, pTileRows);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset " + path, e);
        }
    }
}
