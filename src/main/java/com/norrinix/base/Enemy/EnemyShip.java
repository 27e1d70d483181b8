package com.norrinix.base.Enemy;

import com.norrinix.manager.ResourcesManager;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class EnemyShip extends AnimatedSprite implements IEnemy {

	private boolean killed = false;

	public EnemyShip(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion,
				ResourcesManager.getInstance().vbom);
		// Shows each tile for 60 ms and loops through every tile of the region.
		animate(60);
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
		// This class doesn't override reset(), so the pool's reset() never clears killed.
		killed = true;
		clearEntityModifiers();
	}

	// follows the path, waits, then jumps far off screen
	public void folow(PathModifier.Path path, float x, float y, float speed) {
		// speed is the path's duration in seconds. The final 0.01 s move is effectively instant.
		registerEntityModifier(
				new SequenceEntityModifier(
				new PathModifier(speed, path),
				new DelayModifier(1),
				new MoveModifier(0.01F, 10000, -10000, 10000, -10000)));

	}

	@Override
	public void fire() {

	}

}
