/* Stand-in for the engine's tiled texture region (AndEngine's TiledTextureRegion): it counts its tiles. */
package org.andengine.opengl.c.c;

public class f extends d {
	public final int tiles;

	public f(int tiles) {
		this.tiles = tiles;
	}
}
