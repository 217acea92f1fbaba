// Stand-in for libGDX's Android backend: an Activity that sets the Gdx objects, hosts the game's View and runs
// one frame per 16 ms of main-looper time; touches and keys go to Gdx's input processor.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.GL20;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;

import com.badlogic.gdx.Preferences;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class AndroidApplication extends Activity implements Application {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	private Graphics graphics;
	private Input input;
	private boolean running, paused;
	private long lastFrame;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!running)
				return;
			long now = SystemClock.uptimeMillis();
			graphics.frame((now - lastFrame) / 1000f);
			lastFrame = now;
			listener.render();
			if (running)
				handler.postDelayed(this, 16);
		}
	};

	/** The game's view: its touches go to the input processor, its size to the listener. */
	private class GameView extends View {
		GameView(Context context) {
			super(context);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			return input.touch(event);
		}

		@Override
		protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
			if (width > 0 && height > 0 && (width != graphics.getWidth() || height != graphics.getHeight())) {
				graphics.setSize(width, height);
				listener.resize(width, height);
			}
		}
	}

	public View initializeForView(ApplicationListener listener) {
		this.listener = listener;
		graphics = new Graphics();
		input = new Input();
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.input = input;
		Gdx.files = new Files(this);
		Gdx.gl = new GL20();
		Gdx.audio = new Audio();
		View view = new GameView(this);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		graphics.setSize(metrics.widthPixels, metrics.heightPixels);
		// create and the first resize run here, on the caller's thread and before the view is
		// attached. libGDX's backend calls them on its GL thread once the surface exists.
		listener.create();
		listener.resize(graphics.getWidth(), graphics.getHeight());
		startFrames();
		return view;
	}

	public void initialize(ApplicationListener listener) {
		setContentView(initializeForView(listener));
	}

	private void startFrames() {
		if (running)
			return;
		running = true;
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, 16);
	}

	private void stopFrames() {
		running = false;
		handler.removeCallbacks(frame);
	}

	@Override
	protected void onPause() {
		if (listener != null && !paused) {
			stopFrames();
			paused = true;
			listener.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener != null && paused) {
			paused = false;
			listener.resume();
			startFrames();
		}
	}

	@Override
	protected void onDestroy() {
		if (listener != null) {
			stopFrames();
			listener.dispose();
			listener = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = input != null && input.key(event);
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && input != null && input.isCatchBackKey())
			return true;
		return handled || super.dispatchKeyEvent(event);
	}

	@Override
	public ApplicationListener getApplicationListener() {
		return listener;
	}

	@Override
	public Preferences getPreferences(String name) {
		return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public void error(String tag, String message) {
		Log.e(tag, message);
	}

	@Override
	public void debug(String tag, String message) {
		// Always logged here. libGDX logs debug messages only when the log level is raised to
		// debug, which is not its default.
		Log.d(tag, message);
	}

	@Override
	public Application.ApplicationType getType() {
		return Application.ApplicationType.Android;
	}

	@Override
	public void exit() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		});
	}
}
