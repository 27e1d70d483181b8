package com.norrinix.tiledmap;

import com.norrinix.activity.GameActivity;
import com.norrinix.base.BaseScene;
import com.norrinix.manager.ResourcesManager;
import com.norrinix.scene.GameScene;
import com.norrinix.scene.MainMenuScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePool extends GenericPool<Sprite> {

	private ITextureRegion mTextureRegion;
	protected final GameActivity mParent;
	private BaseScene mScene;

	public SpritePool(final ITextureRegion pTextureRegion,
			GameActivity pParent, GameScene gameScene) {
		this.mTextureRegion = pTextureRegion;
		this.mParent = pParent;
		this.mScene = gameScene;
	}

	public SpritePool(final ITextureRegion pTextureRegion,
			GameActivity pParent, MainMenuScene MainMenuScene) {
		this.mTextureRegion = pTextureRegion;
		this.mParent = pParent;
		this.mScene = MainMenuScene;
	}

	@Override
	public synchronized Sprite obtainPoolItem() {
		// reset() clears the state the sprite carried from its previous use.
		Sprite mBullet = super.obtainPoolItem();

		mBullet.reset();
		return mBullet;
	}

	@Override
	public synchronized void recyclePoolItem(Sprite mBullet) {
		// Recycled sprites stay attached to the scene, so they are hidden, parked at (0, 700) and
		// skipped by updates rather than detached.
		mBullet.setVisible(false);
		mBullet.setPosition(0, 700);
		mBullet.setIgnoreUpdate(true);
		super.recyclePoolItem(mBullet);
	}

	@Override
	protected Sprite onAllocatePoolItem() {

		Sprite mBullet = new Sprite(0, 480, mTextureRegion,
				ResourcesManager.getInstance().vbom);

		// Each sprite is attached once, at allocation. Reuse through the pool never attaches it
		// again.
		this.mScene.attachChild(mBullet);
		mBullet.setZIndex(1);
		mBullet.setVisible(true);
		return mBullet;
	}

	public Sprite ObtainSprite(float px, float py) {
		Sprite mBullet =obtainPoolItem();
		// Explicitly undoes the hiding and update suppression applied in recyclePoolItem.
		mBullet.setIgnoreUpdate(false);
		mBullet.setVisible(true);
		mBullet.setPosition(px, py);
		return mBullet;
	}
}
