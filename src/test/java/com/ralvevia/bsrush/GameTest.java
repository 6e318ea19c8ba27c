/*
 * Base for the Robolectric tests. Before each test it builds MainActivity through its full
 * start-up and keeps the controller and activity for subclasses. It then gives the activity its
 * focused view and drains the main looper, so work posted during start-up has already run.
 * Subclasses call idle after any step that posts to the UI thread.
 */
package com.ralvevia.bsrush;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as Android does (create, start, resume) before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void startGame()
	{
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Robolectric answers getCurrentFocus() with null unless told; the engine's view holds focus.
		shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
		// Without this, the toast and dialog raised during start-up would not yet be there for the
		// tests that read them.
		idle();
	}

	/** Runs what is posted to the UI thread, the engine's queued events among them. */
	protected static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
}
