/*
 * What an enemy must offer: firing, and joining or leaving the scene.
 */
package com.norrinix.base.Enemy;

public interface IEnemy {

	public void fire();
	
	public void addToScene();
	
	public void removeFromScene();
	
}
