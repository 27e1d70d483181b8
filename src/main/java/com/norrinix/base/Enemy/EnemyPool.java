/*
 * Hands out enemy ships for one game scene, reusing them instead of creating one each time. A new
 * ship is built once off screen, with culling on, and attached to the scene. obtainSprite resets
 * it (which also clears its killed flag), then shows it, lets it update and moves it into place.
 * Recycling hides it, parks it at (0, 700) and stops its updates, but leaves it attached so a
 * later obtain can pick it up again.
 */
package com.norrinix.base.Enemy;

import com.norrinix.scene.GameScene;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class EnemyPool extends GenericPool<EnemyShip> {
	private ITiledTextureRegion mTextureRegion;
	protected final GameScene mpScene;

	public EnemyPool(ITiledTextureRegion pTextureRegion, GameScene pScene) {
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
	public synchronized EnemyShip obtainPoolItem() {
		EnemyShip enemy = super.obtainPoolItem();
		enemy.reset();
		return enemy;
	}

	@Override
	public synchronized void recyclePoolItem(
			final EnemyShip pEnemyShip) {
		pEnemyShip.setVisible(false);
		pEnemyShip.setPosition(0, 700);
		pEnemyShip.setIgnoreUpdate(true);
		super.recyclePoolItem(pEnemyShip);
	}

	@Override
	protected EnemyShip onAllocatePoolItem() {
		// A ship starts at y 800, the camera's full height, and stays attached to the scene from
		// here on; recycling never detaches it.
		EnemyShip enemy = new EnemyShip(0, 800, mTextureRegion);
		enemy.setCullingEnabled(true);
		mpScene.attachChild(enemy);
		return enemy;
	}

	public EnemyShip obtainSprite(final float pX, final float pY) {
		final EnemyShip bs = this.obtainPoolItem();
		bs.setIgnoreUpdate(false);
		bs.setVisible(true);
		bs.setPosition(pX, pY);
		return bs;
	}

}
