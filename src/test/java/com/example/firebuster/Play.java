package com.example.firebuster;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.example.firebuster.manager.AudioManager;
import com.example.firebuster.manager.TextureManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Test helper: drives FireBuster as a player would, with real touches and key presses. */
public class Play {

	public final ActivityController<FireBuster> controller;
	public final FireBuster activity;
	private final PausedExecutorService loader;

	private Play(PausedExecutorService loader) {
		this.loader = loader;
		this.controller = Robolectric.buildActivity(FireBuster.class).setup();
		this.activity = controller.get();
	}

	/** Launches FireBuster on its loading scene, holding back the background texture loading. */
	public static Play launch() {
		PausedExecutorService loader = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(loader);
		return new Play(loader);
	}

	/** Launches FireBuster and lets it load its textures and show the menu. */
	public static Play start() {
		return launch().finishLoading();
	}

	public Play finishLoading() {
		loader.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return this;
	}

	public Scene scene() {
		return activity.getEngine().getScene();
	}

	public int sceneId() {
		return Integer.parseInt(scene().getUserData().toString());
	}

	public Play advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		return this;
	}

	public Play touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		return this;
	}

	/** One engine update: the engine ticks every 16 ms. */
	public Play frame() {
		return advance(16);
	}

	public Play tap(float x, float y) {
		return touch(MotionEvent.ACTION_DOWN, x, y).touch(MotionEvent.ACTION_UP, x, y);
	}

	public Play tap(Shape shape) {
		return tap(shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
	}

	/** Two taps 100 ms apart, the double tap that turns a truck's water on or off. */
	public Play doubleTap(Shape shape) {
		return tap(shape).advance(100).tap(shape);
	}

	public Play drag(Shape shape, float dx, float dy) {
		float x = shape.getX() + shape.getWidth() / 2, y = shape.getY() + shape.getHeight() / 2;
		return touch(MotionEvent.ACTION_DOWN, x, y).touch(MotionEvent.ACTION_MOVE, x + dx, y + dy).touch(MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	public Play back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return this;
	}

	/** The scene's child whose user data reads as the given text, such as a button's name or a level tile's number. */
	public Shape child(Object userData) {
		for (Shape shape : children(Shape.class)) {
			if (String.valueOf(userData).equals(String.valueOf(shape.getUserData()))) {
				return shape;
			}
		}
		return null;
	}

	public Play tap(Object userData) {
		return tap(child(userData));
	}

	public TextureManager textures() {
		return (TextureManager) field(activity, "textureManager");
	}

	public AudioManager audio() {
		return (AudioManager) field(activity, "audioManager");
	}

	/** A private field of the game's own code, read as the code itself holds it. */
	public static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public <T> List<T> children(Class<T> type) {
		List<T> found = new ArrayList<T>();
		Entity scene = scene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (type.isInstance(scene.getChild(i))) {
				found.add(type.cast(scene.getChild(i)));
			}
		}
		return found;
	}
}
