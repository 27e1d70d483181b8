package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureManager: textures keep no pixels here, so there is nothing to manage. */
public class TextureManager {
}
