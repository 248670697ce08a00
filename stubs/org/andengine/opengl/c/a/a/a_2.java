/* Stand-in for the engine's bitmap texture atlas (AndEngine's BitmapTextureAtlas): nothing is uploaded. */
package org.andengine.opengl.c.a.a;

import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService.TextureManager;

public class a_2 {
	public a_2(TextureManager textures, int width, int height, org.andengine.opengl.c.f options) {
	}

	/** Loads the atlas; without a renderer there is nothing to load into. */
	public void i() {
	}
}
