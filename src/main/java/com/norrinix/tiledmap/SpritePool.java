/*
 * Pools sprites that share one texture region for a single scene. New sprites are attached to the
 * constructor's scene when they are allocated. Recycled sprites stay attached but are hidden,
 * parked and left out of updates. ObtainSprite brings one back, visible and updating, at a chosen
 * position.
 */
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
			GameActivity pParent, MainMenuScene menuScene) {
		this.mTextureRegion = pTextureRegion;
		this.mParent = pParent;
		this.mScene = menuScene;
	}

	@Override
	public synchronized Sprite obtainPoolItem() {
		Sprite sprite = super.obtainPoolItem();

		// Every obtain resets the sprite, whether it is new or recycled.
		sprite.reset();
		return sprite;
	}

	@Override
	public synchronized void recyclePoolItem(Sprite sprite) {
		sprite.setVisible(false);
		// An idle sprite is parked at (0, 700). Because it stays attached, only hiding it and
		// skipping its updates keep it out of play.
		sprite.setPosition(0, 700);
		sprite.setIgnoreUpdate(true);
		super.recyclePoolItem(sprite);
	}

	@Override
	protected Sprite onAllocatePoolItem() {

		// A new sprite starts at (0, 480) and is attached only here, once, to the scene the pool
		// was built with.
		Sprite sprite = new Sprite(0, 480, mTextureRegion,
				ResourcesManager.getInstance().vbom);

		this.mScene.attachChild(sprite);
		sprite.setZIndex(1);
		sprite.setVisible(true);
		return sprite;
	}

	public Sprite ObtainSprite(float px, float py) {
		Sprite sprite =obtainPoolItem();
		// Reverses what recyclePoolItem set: updates resume, the sprite shows, and it is placed at
		// (px, py).
		sprite.setIgnoreUpdate(false);
		sprite.setVisible(true);
		sprite.setPosition(px, py);
		return sprite;
	}
}
