package com.norrinix.base.player;

import com.norrinix.manager.ResourcesManager;
import com.norrinix.scene.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class PlayerShip extends AnimatedSprite {

	/**
	 * Starts at 3. hit() subtracts one with no floor, so health can drop below zero.
	 */
	private int health = 3;
	private boolean killed = false;
	private int numBullets;
	private GameScene gameScene;

	public PlayerShip(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion,
				ResourcesManager.getInstance().vbom);
		animate(60);
		numBullets = 3;
		gameScene = gameScene;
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

	public void move() {
	}

	public void fire() {
	}

	public int getHealth() {
		return health;
	}

	public void hit() {
		health--;
	}

}
