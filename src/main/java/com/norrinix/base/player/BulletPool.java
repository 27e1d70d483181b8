/*
 * Hands out still bullets for one game scene, reusing them instead of creating one per shot. A
 * bullet is built once at (0, 800), with culling on, and attached to the scene. Each obtain resets
 * it; obtainSprite then shows it, lets it update and places it. Recycling hides it, parks it at
 * (0, 700) and stops its updates, without detaching it.
 */
package com.norrinix.base.player;

import com.norrinix.scene.GameScene;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class BulletPool extends GenericPool<Bullet> {
	private ITextureRegion mTextureRegion;
	protected final GameScene mpScene;

	public BulletPool(ITextureRegion pTextureRegion, GameScene pScene) {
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
	public synchronized Bullet obtainPoolItem() {
		Bullet bullet = super.obtainPoolItem();
		bullet.reset();
		return bullet;
	}

	@Override
	public synchronized void recyclePoolItem(
			final Bullet pBullet) {
		pBullet.setVisible(false);
		pBullet.setPosition(0, 700);
		pBullet.setIgnoreUpdate(true);
		super.recyclePoolItem(pBullet);
	}

	@Override
	protected Bullet onAllocatePoolItem() {
		Bullet bullet = new Bullet(0, 800, mTextureRegion);
		bullet.setCullingEnabled(true);
		mpScene.attachChild(bullet);
		return bullet;
	}

	/**
	 * The caller adds the bullet's movement after this returns; until then it sits still at (pX,
	 * pY).
	 */
	public Bullet obtainSprite(final float pX, final float pY) {
		final Bullet bs = this.obtainPoolItem();
		bs.setIgnoreUpdate(false);
		bs.setVisible(true);
		bs.setPosition(pX, pY);
		return bs;
	}

}
