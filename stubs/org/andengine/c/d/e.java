/* Stand-in for the engine's sprite (AndEngine's Sprite): an entity that would draw its texture region. */
package org.andengine.c.d;

import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService.VertexBufferObjectManager;
import org.andengine.opengl.c.c.b;

public class e extends org.andengine.c.a_2 {
	public e(float x, float y, b region, VertexBufferObjectManager buffers) {
		super(x, y);
	}
}
