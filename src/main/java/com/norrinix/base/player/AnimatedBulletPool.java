/*
 * Hands out animated bullets for one game scene, reusing them instead of creating one per shot. A
 * bullet is built once at (0, 800), with culling on, and attached to the scene. Each obtain resets
 * it; obtainSprite then shows it, lets it update and moves it to the given point. Recycling hides
 * it, moves it to (0, 700) and stops its updates, but leaves it attached so a later obtain can
 * reuse it.
 */
package com.norrinix.base.player;

import com.norrinix.scene.GameScene;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class AnimatedBulletPool extends GenericPool<AnimatedBullet> {
	private ITiledTextureRegion mTextureRegion;
	protected final GameScene mpScene;

	public AnimatedBulletPool(ITiledTextureRegion pTextureRegion, GameScene pScene) {
		if (pTextureRegion == null) {
			throw new IllegalArgumentException(
					"The texture region must not be NULL");
		} else {
			mTextureRegion = pTextureRegion;
			mpScene = pScene;
		}
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public synchronized AnimatedBullet obtainPoolItem() {
		AnimatedBullet bullet = super.obtainPoolItem();
		bullet.reset();
		return bullet;
	}

	@Override
	public synchronized void recyclePoolItem(
			final AnimatedBullet pBullet) {
		pBullet.setVisible(false);
		pBullet.setPosition(0, 700);
		// While updates are ignored, the bullet's movement modifier does not run, so a waiting
		// bullet stays where it was parked.
		pBullet.setIgnoreUpdate(true);
		super.recyclePoolItem(pBullet);
	}

	@Override
	protected AnimatedBullet onAllocatePoolItem() {
		AnimatedBullet bullet = new AnimatedBullet(0, 800, mTextureRegion);
		bullet.setCullingEnabled(true);
		mpScene.attachChild(bullet);
		return bullet;
	}

	public AnimatedBullet obtainSprite(final float pX, final float pY) {
		final AnimatedBullet bs = this.obtainPoolItem();
		// These three calls undo what recyclePoolItem did; a reused bullet would otherwise stay
		// hidden and frozen.
		bs.setIgnoreUpdate(false);
		bs.setVisible(true);
		bs.setPosition(pX, pY);
		return bs;
	}

}
