package org.andengine.opengl.texture.atlas.buildable.builder;

/** Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: its spacing and padding matter only to packing, which needs no pixels here. */
public class BlackPawnTextureAtlasBuilder<T> implements ITextureAtlasBuilder<T> {
    public BlackPawnTextureAtlasBuilder(int pTextureAtlasBorderSpacing, int pTextureAtlasSourceSpacing, int pTextureAtlasSourcePadding) {
    }
}
