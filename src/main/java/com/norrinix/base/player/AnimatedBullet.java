/*
 * A sprite that loops through its tile frames from the moment it is built, at 100 milliseconds a
 * frame, using the shared vertex buffer manager.
 */
package com.norrinix.base.player;

import com.norrinix.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class AnimatedBullet extends AnimatedSprite {

	public AnimatedBullet(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion,
				ResourcesManager.getInstance().vbom);
		animate(100);
		
	}
	
	

}
