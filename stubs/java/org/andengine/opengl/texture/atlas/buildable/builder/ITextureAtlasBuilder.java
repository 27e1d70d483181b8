package org.andengine.opengl.texture.atlas.buildable.builder;

/** Stand-in for AndEngine's ITextureAtlasBuilder. */
public interface ITextureAtlasBuilder<T> {
    /**
     * AndEngine's ITextureAtlasBuilder also declares the build method that packs sources into an
     * atlas; this stub declares only this exception.
     */
    class TextureAtlasBuilderException extends Exception {
        public TextureAtlasBuilderException(String pMessage) {
            super(pMessage);
        }
    }
}
