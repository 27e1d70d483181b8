/*
 * Sprite that scrolls down by a settable speed each time update is called, then jumps back above
 * the top once it has moved past the bottom.
 */
package com.norrinix.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Cover extends Sprite {

		private float Speed = 0;
	    // ---------------------------------------------
	    // CONSTRUCTOR
	    // ---------------------------------------------

	    public Cover(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
	        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	    }
	    public float getSpeed() {
			return Speed;
		}

		public void setSpeed(float speed) {
			this.Speed = speed;
		}

	    // ---------------------------------------------
	    // METHODS
	    // ---------------------------------------------
		
	    public void update() {
            // Scroll down and wrap back to the top once off-screen
            float currY = getY() - Speed;
            // Wraps when the centre falls within 4 units of half the height below zero; e.g.
            // height 100 wraps at Y ≤ -46 and restarts at 846.
            if (currY <= -getHeight() * .5f+4) {
            	 currY = 796+getHeight() * .5f;
            }
            setPosition(getX(), currY);
	    }

	}
