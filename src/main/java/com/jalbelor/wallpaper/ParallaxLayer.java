package com.jalbelor.wallpaper;

import org.andengine.c.c_2;
import org.andengine.entity.scene.background.ParallaxBackground;

/**
 * An entity of the parallax background that moves sideways by its factor as the home screen scrolls.
 */
public class ParallaxLayer extends ParallaxBackground.ParallaxEntity {

	private final BaseWallpaperService service;

	public ParallaxLayer(float theFactor, c_2 theEntity, BaseWallpaperService theService) {
		super(theFactor, theEntity);

		service = theService;
	}

	/**
	 * The offset runs from 0 to 1 across the background's width, counted from the initial offset.
	 */
	void scroll(float theOffset) {
		shift = factor * (service.getInitialOffset() + theOffset * service.getBackgroundWidth());
	}
}
