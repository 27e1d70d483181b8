/*
 * Scrolls a parallax background vertically on its own. On every frame update it adds the
 * configured rate times the elapsed seconds to the inherited Y parallax value.
 */
package com.norrinix.scene;

public class VerticalAutoParallaxBackground extends ParallaxBackground2d {
	// ===========================================================
	// Fields
	// ===========================================================

	private float mParallaxChangePerSecond;

	// ===========================================================
	// Constructors
	// ===========================================================

	public VerticalAutoParallaxBackground(float pRed, float pGreen, float pBlue,
			float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		// This is a rate per second; a negative rate makes the Y value fall, and zero leaves it
		// unchanged.
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public void setParallaxChangePerSecond(float pParallaxChangePerSecond) {
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);

		// Scaling by elapsed time keeps the speed the same at any frame rate: at a rate of 30, a
		// 0.5 s frame adds 15.
		this.mParallaxValueY += this.mParallaxChangePerSecond * pSecondsElapsed;
	}

}
