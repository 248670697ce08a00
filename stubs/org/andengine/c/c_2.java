/* Stand-in for the engine's entity type (AndEngine's IEntity), under the letter name the code uses. */
package org.andengine.c;

public interface c_2 {
	/** Sets the place. */
	void a_(float x, float y);

	/** Attaches a child. */
	void b(c_2 child);

	/** Updates this entity and its children. */
	void c(float secondsElapsed);
}
