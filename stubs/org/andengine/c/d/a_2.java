/* Stand-in for the engine's tiled sprite (AndEngine's TiledSprite): it shows one frame of its tiled region. */
package org.andengine.c.d;

import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService.VertexBufferObjectManager;
import org.andengine.opengl.c.c.f;

public class a_2 extends e {
	private final f region;
	public int frame;

	public a_2(float x, float y, f region, VertexBufferObjectManager buffers) {
		super(x, y, region, buffers);
		this.region = region;
	}

	/** Shows the frame; like the engine, a frame outside the region's tiles is refused. */
	public void a(int index) {
		if (index < 0 || index >= region.tiles) {
			throw new ArrayIndexOutOfBoundsException(index);
		}
		frame = index;
	}
}
