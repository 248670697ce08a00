/* Stand-in for the engine's callback that is called when the resources are loaded. */
package org.andengine.e;

public interface b {
	void a();
}
