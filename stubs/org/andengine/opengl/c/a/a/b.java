/* Stand-in for the engine's texture region factory (AndEngine's BitmapTextureAtlasTextureRegionFactory):
 * it opens the asset, so that a missing image fails, and makes the region. */
package org.andengine.opengl.c.a.a;

import android.content.Context;
import java.io.IOException;
import org.andengine.opengl.c.c.d;
import org.andengine.opengl.c.c.f;

public class b {
	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	public static d a(a_2 atlas, Context context, String file, int x, int y) {
		open(context, file);
		return new d();
	}

	public static f a(a_2 atlas, Context context, String file, int x, int y, int columns, int rows) {
		open(context, file);
		return new f(columns * rows);
	}

	private static void open(Context context, String file) {
		try {
			context.getAssets().open(basePath + file).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("No asset " + basePath + file, e);
		}
	}
}
