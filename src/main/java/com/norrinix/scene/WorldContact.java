/*
 * Listens for Box2D contacts in which each body's user data is a map of strings. isTouching
 * matches a contact's two type strings in either order. findUserData looks a key up in the first
 * map, then the second. beginContact fetches both bodies' maps; the other callbacks do nothing.
 */
package com.norrinix.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.norrinix.activity.GameActivity;

import java.util.HashMap;

public class WorldContact implements ContactListener {

	protected final GameActivity mParent;

	public WorldContact(GameActivity pParent) {
		this.mParent = pParent;
	}

	public boolean isTouching(Contact pContact, String pActualA,
			String pExpectedA, String pActualB, String pExpectedB) {
		// A missing type on either side never counts as a match.
		if (pActualA == null || pActualB == null)
			return false;

		// The check ignores order: expecting A="wall" and B="ball" also matches A="ball" and
		// B="wall". Box2D must also report the fixtures as touching.
		return ((pActualB.equals(pExpectedA) && pActualA.equals(pExpectedB)) || (pActualA
				.equals(pExpectedA) && pActualB.equals(pExpectedB)))
				&& pContact.isTouching();
	}

	public String findUserData(HashMap<String, String> pA,
			HashMap<String, String> pB, String pKey) {
		// Map A wins when both maps hold the key, and null comes back when neither does.
		if (pA.containsKey(pKey))
			return pA.get(pKey);
		else if (pB.containsKey(pKey))
			return pB.get(pKey);
		else
			return null;
	}

	@Override
	public void beginContact(Contact contact) {

		// The cast expects the HashMap that Entities attaches as user data; any other user data
		// throws ClassCastException.
		@SuppressWarnings("unchecked")
		HashMap<String, String> objA = (HashMap<String, String>) contact
				.getFixtureA().getBody().getUserData();
		@SuppressWarnings("unchecked")
		HashMap<String, String> objB = (HashMap<String, String>) contact
				.getFixtureB().getBody().getUserData();

	}

	@Override
	public void endContact(Contact contact) {

	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}
}
