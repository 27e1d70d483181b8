package org.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager: fonts keep no glyphs here, so there is nothing to manage. */
public class FontManager {
}
