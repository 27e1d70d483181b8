package org.andengine.opengl.font;

/** Stand-in for AndEngine's Font: no glyphs are made. */
public class Font {
    Font() {
    }

    /**
     * Does nothing, unlike AndEngine's Font.load, which loads its texture.
     */
    public void load() { }
}
