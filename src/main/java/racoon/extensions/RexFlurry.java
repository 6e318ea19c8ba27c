/*
 * Bridges game code to Flurry analytics and ads through static state. Init adds a full-screen
 * container view, captures the focused GL view and registers the ad listener, and the fetch and
 * display calls target that container. Listener events become a type code and an ad space name
 * queued on the GL thread, which game code drains with GetEventType and then GetEventAdSpace. A
 * session flag and a stored key let RestoreSession restart an ended session before ad calls.
 */
package racoon.extensions;

import android.opengl.GLSurfaceView;
import android.widget.FrameLayout;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.haxe.nme.GameActivity;
import org.haxe.nme.HaxeObject;

public class RexFlurry
{
	static HaxeObject _callback;
	/**
	 * Init casts the focused view to this type, so the GL view must hold focus when Init runs.
	 */
	static GLSurfaceView _mSurface;
	static boolean _start = false;
	
	/**
	 * The two queues stay paired because each event adds one entry to both in a single task, so
	 * read the type and then the space for the same event.
	 */
	static ConcurrentLinkedQueue _eventType = new ConcurrentLinkedQueue();
	static ConcurrentLinkedQueue _eventAdSpace = new ConcurrentLinkedQueue();
	

	static FrameLayout mBanner;
	
	private static ConcurrentLinkedQueue _retain = new ConcurrentLinkedQueue();
	
	public static void Init (HaxeObject callback)
	{
		// Created on the calling thread and stored at once, so later calls see it even before the
		// UI task adds it to the layout.
		final FrameLayout banner = new FrameLayout(GameActivity.getInstance());
		mBanner = banner;
		GameActivity.getInstance().runOnUiThread(new Runnable() {
		public void run()
		{
			GameActivity.getInstance().addContentView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
		});
		_callback = callback;
		_mSurface = (GLSurfaceView) GameActivity.getInstance().getCurrentFocus();
		FlurryAds.setAdListener(listener);
	}
	 
	public static void InitializeAds ()
	{
		FlurryAds.initializeAds(GameActivity.getInstance());
	}

	public static void EnableTestAds (boolean enabled)
	{
		RestoreSession();
		FlurryAds.enableTestAds(enabled);
	}

	public static void EndTimedEvent (String name)
	{
		FlurryAgent.endTimedEvent(name);
	}

	public static void DisplayAd (final String spaceName)
	{
		RestoreSession();
		GameActivity.getInstance().runOnUiThread(new Runnable() {
		public void run()
		{
			FlurryAds.displayAd(GameActivity.getInstance(), spaceName, mBanner);
		}
		});
	}

	public static void FetchAd(final String spaceName, final int size)
	{
		RestoreSession();
		if ( GameActivity.getInstance() == null)
			return;
		GameActivity.getInstance().runOnUiThread(new Runnable() {
		public void run()
		{
			// Size 0 maps to a top banner, 1 to a bottom banner, and 2 or any other value to full
			// screen, so size 7 gives FULLSCREEN.
			FlurryAdSize flurryAdSize = FlurryAdSize.FULLSCREEN;
			switch (size)
			{
			case 0:
				flurryAdSize = FlurryAdSize.BANNER_TOP;
				break;
			case 1:
				flurryAdSize = FlurryAdSize.BANNER_BOTTOM;
				break;
			case 2:
				flurryAdSize = FlurryAdSize.FULLSCREEN;
				break;
			}
			// Without Init there is no container, and the fetch is skipped.
			if (mBanner != null)
				FlurryAds.fetchAd(GameActivity.getInstance(), spaceName, mBanner, flurryAdSize);
		}
		});
	}

	/**
	 * Uses the same size mapping as FetchAd, but runs on the calling thread, does not restore the
	 * session, and returns the library's result within the given timeout.
	 */
	public static boolean GetAd(String spaceName, int size, int timeout)
	{
		
		FlurryAdSize flurryAdSize = FlurryAdSize.FULLSCREEN;
		switch (size)
		{
		case 0:
			flurryAdSize = FlurryAdSize.BANNER_TOP;
			break;
		case 1:
			flurryAdSize = FlurryAdSize.BANNER_BOTTOM;
			break;
		case 2:
			flurryAdSize = FlurryAdSize.FULLSCREEN;
			break;
		}
		return FlurryAds.getAd(GameActivity.getInstance(), spaceName, mBanner, flurryAdSize, timeout);
	}
	 
	public static void OnStartSession (String apiKey)
	{
		// Only a call made while no session runs takes effect; it keeps the key for
		// RestoreSession, and only here is logging turned on.
		if (_start == false)
		{
			_apiKey = apiKey;
			FlurryAgent.onStartSession(GameActivity.getInstance(), apiKey);
			FlurryAgent.setLogEnabled(true);
			FlurryAgent.setLogEvents(true);
			_start = true;
		}
	}

	public static String GetEventAdSpace()
	{
		// Returns "" when nothing is queued.
		return _eventAdSpace.peek() == null ? "" : (String)_eventAdSpace.poll();
	}
	
	public static int GetEventType()
	{
		// Returns -1 when empty; pair each read here with a GetEventAdSpace call.
		return _eventType.peek() == null ? -1 : (Integer)_eventType.poll();
	}
	
	/**
	 * Expects an Integer code at index 0 and a String space at index 1; the event is dropped
	 * unless Init has set both the callback and the surface.
	 */
	public static void FlurryCallback (final Object[] params)
	{
		if (_callback != null &&  _mSurface != null)
		{
			_mSurface.queueEvent(new Runnable()
			{
				public void run()
				{
					_eventType.offer((Integer)params[0]);
					_eventAdSpace.offer((String)params[1]);
				}
			});
		}
	}

	public static void LogEvent (String name, String[] keys, String[] values, boolean timed)
	{
		Map params = new HashMap();
		// Keys and values pair by index, so values must be at least as long as keys; extra values
		// are ignored, and a repeated key keeps its last value.
		for (int i = 0;i < keys.length;i++)
			params.put(keys[i], values[i]);
		FlurryAgent.logEvent(name, params, timed);
	}
	
	public static void OnEndSession ()
	{
		if (GameActivity.getInstance() == null)
			return;
		// Clearing _start lets OnStartSession or RestoreSession begin a session again.
		if (_start)
		{
			FlurryAgent.onEndSession(GameActivity.getInstance());
			_start = false;
		}
	}
	
	public static void RestoreSession ()
	{
		// Acts only after OnStartSession has stored a key and while no session runs; unlike
		// OnStartSession, it leaves the logging settings alone.
		if (_apiKey.equals("") == false)
		{
			if(_start == false)
			{
				FlurryAgent.onStartSession(GameActivity.getInstance(), _apiKey);
				_start = true;
			}
		}
	}
	
	static String _apiKey = "";

	/**
	 * Forwards clicks, opens, closes, render failures, finished videos and received or failed ads
	 * as event codes; application exit and a successful render add nothing.
	 */
	static FlurryAdListener listener = new FlurryAdListener()
	{
		@Override
		public void onAdClicked(String spaceId)
		{
			FlurryCallback(new Object[]{ RexFlurryEvent.AD_CLICKED,  spaceId});
		}

		@Override
		public void onAdClosed(String spaceId)
		{
			FlurryCallback(new Object[]{ RexFlurryEvent.AD_CLOSED,  spaceId});
		}

		@Override
		public void onAdOpened(String spaceId)
		{
			FlurryCallback(new Object[]{ RexFlurryEvent.AD_OPENED,  spaceId});
		}

		@Override
		public void onApplicationExit(String spaceId)
		{
		}

		@Override
		public void onRenderFailed(String spaceId)
		{
			FlurryCallback(new Object[]{ RexFlurryEvent.RENDER_FAILED,  spaceId});
		}

		@Override
		public void onRendered(String spaceId)
		{
		}

		@Override
		public void onVideoCompleted(String spaceId)
		{
			FlurryCallback(new Object[]{ RexFlurryEvent.VIDEO_COMPLETED,  spaceId});
		}

		@Override
		public boolean shouldDisplayAd(String spaceId, FlurryAdType adType)
		{
			// Every space and ad type is allowed to display.
			return true;
		}

		@Override
		public void spaceDidFailToReceiveAd(String spaceId)
		{
			FlurryCallback(new Object[]{ RexFlurryEvent.DID_FAIL_TO_RECEIVE_AD,  spaceId});
		}

		@Override
		public void spaceDidReceiveAd(String spaceId)
		{
			FlurryCallback(new Object[]{ RexFlurryEvent.DID_RECEIVE_AD,  spaceId});
		}
	};
}
