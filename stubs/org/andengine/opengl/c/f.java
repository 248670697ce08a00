/* Stand-in for the engine's texture options (AndEngine's TextureOptions), under the letter names the code uses. */
package org.andengine.opengl.c;

public class f {
	public static final f b = new f();
	public static final f f = new f();
}
