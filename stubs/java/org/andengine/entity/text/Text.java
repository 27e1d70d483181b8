package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

/** Stand-in for AndEngine's Text: a string of at most the length given at construction. No glyphs are laid out. */
public class Text extends Entity {
    private final int mCharactersMaximum;
    private CharSequence mText;

    public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        mCharactersMaximum = pCharactersMaximum;
        setText(pText);
    }

    public CharSequence getText() { return mText; }

    public void setText(CharSequence pText) {
        if (pText.length() > mCharactersMaximum) {
            throw new IllegalArgumentException("Text '" + pText + "' is longer than " + mCharactersMaximum);
        }
        mText = pText;
    }

    /**
     * Does nothing here, while AndEngine's Text lays its lines out again by the alignment.
     */
    public void setHorizontalAlign(HorizontalAlign pHorizontalAlign) { }
}
