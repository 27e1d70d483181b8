package com.norrinix.base.player;

import com.badlogic.gdx.math.Vector2;
import com.norrinix.activity.GameActivity;
import com.norrinix.manager.ResourcesManager;
import com.norrinix.manager.SFXManager;
import com.norrinix.scene.GameScene;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class PlayerShip extends AnimatedSprite {
	private static final float BULLET_SECONDS = 1;
	/** How far apart, sideways, neighbouring bullets are when they leave the screen. */
	private static final float BULLET_SPREAD = 80;

	/**
	 * Starts at 3. hit() subtracts one with no floor, so health can drop below zero.
	 */
	private int health = 3;
	private boolean killed = false;
	private int numBullets;
	private GameScene gameScene;

	public PlayerShip(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion, GameScene pGameScene) {
		super(pX, pY, pTiledTextureRegion,
				ResourcesManager.getInstance().vbom);
		animate(GameActivity.ANIMATION_FRAMELENGTH);
		numBullets = 3;
		gameScene = pGameScene;
	}

	public boolean isKilled() {
		return killed;
	}

	public void kill() {
		this.killed = true;
	}

	public void removeFromScene() {
		// Moves the ship far outside the 480x800 camera instead of detaching it.
		setPosition(10000, -10000);
	}

	/**
	 * Moves sideways by the last accelerometer reading and stays on screen. The reading's x falls
	 * as the right edge dips, so a tilt to the right moves the ship right.
	 */
	public void move() {
		Vector2 gravity = ResourcesManager.getInstance().activity.gravity;
		if (gravity == null) {
			return;
		}
		float half = getWidth() * .5f;
		setPosition(Math.max(half, Math.min(ResourcesManager.CAMERA_WIDTH - half, getX() - gravity.x)), getY());
	}

	/**
	 * numBullets bullets from the nose, the middle one straight up and the others fanning out.
	 */
	public void fire() {
		float y = getY() + getHeight() * .5f;
		for (int i = 0; i < numBullets; i++) {
			float spread = (i - (numBullets - 1) * .5f) * BULLET_SPREAD;
			AnimatedBullet bullet = gameScene.bulletPool.obtainSprite(getX(), y);
			bullet.registerEntityModifier(new MoveModifier(BULLET_SECONDS, getX(), y, getX() + spread,
					ResourcesManager.CAMERA_HEIGHT + bullet.getHeight()));
		}
		SFXManager.playShoot(1, 1);
	}

	public int getHealth() {
		return health;
	}

	public void hit() {
		health--;
	}

}
