/*
 * Stand-in for the Haxe NME engine's GameActivity (the engine is not rebuilt here). It shows the
 * engine's view, a GLSurfaceView that holds focus, and runs the events queued on that view on the
 * UI thread, in place of the engine's GL thread.
 */
package org.haxe.nme;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GameActivity extends Activity
{
	private static GameActivity activity;

	public static GameActivity getInstance()
	{
		return activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = this;
		MainView view = new MainView(this);
		setContentView(view);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		Log.i("NME", "engine view started");
	}

	@Override
	public void onPause()
	{
		super.onPause();
		doPause();
	}

	public void doPause()
	{
		Log.i("NME", "engine paused");
	}

	/** The engine's view; it has no GL thread here, so queued events go to the UI thread. */
	static class MainView extends GLSurfaceView
	{
		private final Handler handler = new Handler(Looper.getMainLooper());

		MainView(Context context)
		{
			super(context);
		}

		@Override
		public void queueEvent(Runnable r)
		{
			// Posting makes r run after this call returns, on the main thread, unlike
			// GLSurfaceView, which runs it on its render thread.
			handler.post(r);
		}
	}
}
