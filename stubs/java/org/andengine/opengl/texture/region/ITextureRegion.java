package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITextureRegion. */
public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
