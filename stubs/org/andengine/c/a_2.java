/* Stand-in for the engine's entity (AndEngine's Entity): it draws nothing, it keeps its place and children. */
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 implements c_2 {
	public float x;
	public float y;
	public final List<c_2> children = new ArrayList<>();

	public a_2() {
	}

	public a_2(float x, float y) {
		a_(x, y);
	}

	@Override
	public void a_(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public void b(c_2 child) {
		children.add(child);
	}

	@Override
	public void c(float secondsElapsed) {
		for (c_2 child : children) {
			child.c(secondsElapsed);
		}
	}
}
