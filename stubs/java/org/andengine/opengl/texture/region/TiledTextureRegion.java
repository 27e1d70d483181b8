package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's texture regions: an image asset cut into columns x rows tiles (1 x 1 for a plain region). */
public class TiledTextureRegion implements ITiledTextureRegion {
    private final String mAssetPath;
    private final int mWidth, mHeight, mTileColumns, mTileRows;

    public TiledTextureRegion(String pAssetPath, int pWidth, int pHeight, int pTileColumns, int pTileRows) {
        mAssetPath = pAssetPath;
        mWidth = pWidth;
        mHeight = pHeight;
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
    }

    /** One tile's width. */
    @Override
    public float getWidth() { return mWidth / mTileColumns; }

    @Override
    public float getHeight() { return mHeight / mTileRows; }

    @Override
    public int getTileCount() { return mTileColumns * mTileRows; }

    /** The asset's path. */
    @Override
    public String toString() { return mAssetPath; }
}
