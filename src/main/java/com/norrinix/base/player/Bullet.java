/*
 * A still sprite for one bullet, drawn from a single texture region through the shared vertex
 * buffer manager.
 */
package com.norrinix.base.player;

import com.norrinix.manager.ResourcesManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Bullet extends Sprite {

	public Bullet(float pX, float pY,
			ITextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion,
				ResourcesManager.getInstance().vbom);
		
	}

	public static Bullet reuse(float posx, float posy) {

		return null;
	}

	public void removeFromScene() {

	}

}
