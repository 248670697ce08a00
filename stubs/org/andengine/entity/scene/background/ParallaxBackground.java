/* Stand-in for the engine's parallax background (AndEngine's ParallaxBackground): it draws nothing and
 * keeps the attached entities, each with the sideways shift that the engine would draw its shape at. */
package org.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;
import org.andengine.c.c_2;

public class ParallaxBackground {
	public final List<ParallaxEntity> entities = new ArrayList<>();

	/** Attaches an entity. */
	public void a(ParallaxEntity entity) {
		entities.add(entity);
	}

	public static class ParallaxEntity {
		public final float factor;
		public final c_2 shape;
		public float shift;

		public ParallaxEntity(float factor, c_2 shape) {
			this.factor = factor;
			this.shape = shape;
		}
	}
}
