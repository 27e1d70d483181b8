/*
 * Turns typed map objects into physics bodies through static helpers. addEntity records the map
 * size, clears the shared body, then dispatches by type. If a helper produced a body, it tags the
 * body with a user-data map holding its type. These static fields carry state from one call to the
 * next.
 */
package com.norrinix.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.norrinix.activity.GameActivity;
import com.norrinix.scene.GameScene;

import java.util.HashMap;

import org.andengine.entity.Entity;

public class Entities {
	public static final Object LEVEL_TYPE_WALL = "wall";

	private static HashMap<String, String> userData;
	private static Body body;
	private static float mapW, mapH;

	public static void addEntity(GameActivity pParent, GameScene pScene, int pX,
			int pY, int pWidth, int pHeight, String pType, Float mapWidth,
			Float mapHeight, HashMap<String, String> pProperties) {
		// An empty type skips the object entirely.
		if (!pType.equals("")) {
			mapH = mapHeight;
			mapW = mapWidth;
			body = null;

			userData = new HashMap<String, String>();

			if (pType.equals(LEVEL_TYPE_WALL)) {
				addWall(pScene, pX, pY, pWidth, pHeight, pProperties);
			}

			if (body != null) {
				userData.put("type", pType);
				body.setUserData(userData);
			}
		}
	}

	private static void TransferPosition(Entity entity) {
		// Moves a top-left position to the centre, with Y flipped against 1200: x=100, y=200,
		// w=40, h=60 becomes (120, 970).
		entity.setPosition(entity.getX() + entity.getWidth() * 0.5f, 1200.0f
				- entity.getY() - entity.getHeight() * 0.5f);
	}
	
	private static void addWall(GameScene pScene, int pX, int pY, int pWidth,
			int pHeight, HashMap<String, String> mProperties) {
	}
}
