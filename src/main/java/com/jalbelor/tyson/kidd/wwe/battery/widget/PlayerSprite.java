/*
 * Shows one player image: loadResources loads its texture, and createSprite then builds a
 * container holding one sprite of that texture, passing (x, y) to the container. getSprite and
 * setPosition both use that container, so createSprite must run first. BatteryWallpaper resets the
 * position to (100, 0) on every update.
 */
package com.jalbelor.tyson.kidd.wwe.battery.widget;

import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;

import com.jalbelor.wallpaper.BaseWallpaperService;

public class PlayerSprite {
	private final BaseWallpaperService host;
	
	private org.andengine.opengl.c.c.d textureRegion;
	private a_2 texture;
	
	private org.andengine.c.d.e spriteEntity;
	private c_2 sprite;
	
	public PlayerSprite(final BaseWallpaperService hostParam) {
		host = hostParam;
	}
	
	public void loadResources(){
		//sprite
		texture = new a_2(host
				.G(), 522, 800,
				org.andengine.opengl.c.f.b);

		textureRegion = org.andengine.opengl.c.a.a.b.a(texture, host, "player.png", 0, 0);
		texture.i();
	}
	
	public void createSprite(float x, float y){
		sprite = new org.andengine.c.a_2();
		sprite.a_(x, y);
		spriteEntity =  new org.andengine.c.d.e(0, 0, textureRegion, host.F());
		sprite.b(spriteEntity);
	}
	
	public c_2 getSprite(){
		return  sprite;
	}
	
	public void setPosition(float x, float y){
		sprite.a_(x, y);
	}
}
