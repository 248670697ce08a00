/* Stand-in for the engine's texture region type (AndEngine's ITextureRegion). */
package org.andengine.opengl.c.c;

public interface b {
}
