package com.norrinix.base.Enemy;

import com.norrinix.activity.GameActivity;
import com.norrinix.base.GameTools;
import com.norrinix.base.player.Bullet;
import com.norrinix.base.player.PlayerShip;
import com.norrinix.manager.ResourcesManager;
import com.norrinix.manager.SceneManager;
import com.norrinix.scene.GameScene;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class EnemyShip extends AnimatedSprite implements IEnemy {
	private static final float BULLET_SECONDS = 2.5f;
	/** How far a bullet flies, far enough to leave the screen from anywhere on it. */
	private static final float BULLET_RANGE = 1000;

	private boolean killed = false;

	public EnemyShip(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion,
				ResourcesManager.getInstance().vbom);
		// Shows each tile for 60 ms and loops through every tile of the region.
		animate(GameActivity.ANIMATION_FRAMELENGTH);
	}

	public boolean isKilled() {
		return killed;
	}

	public static EnemyShip reuse() {

		return null;
	}

	@Override
	public void addToScene(){
		
	}

	@Override
	public void removeFromScene() {
		// The pool's reset() clears killed when the ship is reused.
		killed = true;
		clearEntityModifiers();
	}

	@Override
	public void reset() {
		super.reset();
		killed = false;
	}

	// follows the path, waits, then jumps far off screen
	public void follow(PathModifier.Path path, float x, float y, float speed) {
		// speed is the path's duration in seconds. The final 0.01 s move is effectively instant.
		registerEntityModifier(
				new SequenceEntityModifier(
				new PathModifier(speed, path),
				new DelayModifier(1),
				new MoveModifier(0.01F, 10000, -10000, 10000, -10000)));

	}

	/**
	 * One bullet from the game scene's pool, turned towards the player's ship and flying on past
	 * where it is now.
	 */
	@Override
	public void fire() {
		GameScene scene = (GameScene) SceneManager.getInstance().getCurrentScene();
		PlayerShip ship = scene.ship;
		Bullet bullet = scene.enemyBulletPool.obtainSprite(getX(), getY());
		bullet.setRotation(new GameTools().rotateFromPointToPoint(getX(), getY(), ship.getX(), ship.getY()));
		float dx = ship.getX() - getX();
		float dy = ship.getY() - getY();
		float range = BULLET_RANGE / (float) Math.hypot(dx, dy);
		bullet.registerEntityModifier(new MoveModifier(BULLET_SECONDS, getX(), getY(), getX() + dx * range,
				getY() + dy * range));
	}

}
