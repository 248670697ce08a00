/* Stand-in for the engine's texture region (AndEngine's TextureRegion). */
package org.andengine.opengl.c.c;

public class d implements b {
}
