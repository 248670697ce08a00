/* Stand-in for the engine's live wallpaper service (AndEngine's BaseLiveWallpaperService): it draws nothing.
 * Its Engine hands Android's callbacks on: once the surface exists it loads the resources through
 * a(callback) and then lets the scene be made; while visible it runs frames on the main looper. */
package org.andengine.extension.ui.livewallpaper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class BaseLiveWallpaperService extends WallpaperService {
	private static final long FRAME_MILLIS = 33;

	private final TextureManager textureManager = new TextureManager();
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean created;
	private long lastFrame;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - lastFrame) / 1000f);
			lastFrame = now;
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public TextureManager G() {
		return textureManager;
	}

	public VertexBufferObjectManager F() {
		return vertexBufferObjectManager;
	}

	/** Loads the resources, then calls the callback. */
	public abstract void a(org.andengine.e.b callback);

	protected abstract void onCreateScene();

	protected abstract void onResumeGame();

	protected abstract void onUpdate(float secondsElapsed);

	protected abstract void onOffsetsChanged(float xOffset);

	@Override
	public Engine onCreateEngine() {
		return new LiveWallpaperEngine();
	}

	public class LiveWallpaperEngine extends Engine {
		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			if (!created) {
				a(() -> {
					onCreateScene();
					created = true;
				});
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			handler.removeCallbacks(frame);
			if (visible && created) {
				onResumeGame();
				lastFrame = SystemClock.uptimeMillis();
				handler.postDelayed(frame, FRAME_MILLIS);
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
			if (created) {
				BaseLiveWallpaperService.this.onOffsetsChanged(xOffset);
			}
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(frame);
			super.onDestroy();
		}
	}

	public static class TextureManager {
	}

	public static class VertexBufferObjectManager {
	}
}
