/*
 * Connects a Haxe/NME game to a Google Play games helper. Init builds the helper on the running
 * GameActivity, sign-in outcomes become integer events, and the game reads them back by polling.
 * Events cross threads through two concurrent queues filled on the GL surface's event thread, one
 * for the type and one for the data, so a caller reads a type and then its data to keep them
 * paired. Every call that touches the helper's screens or client is posted to the activity's UI
 * thread. Init must run before the other methods, since mHelper, activity and _mSurface are only
 * set there.
 */
package racoon.extensions;

import android.content.Intent;
import android.opengl.GLSurfaceView;

import com.google.example.games.basegameutils.GameHelper;
import com.ralvevia.bsrush.MainActivity;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.haxe.nme.GameActivity;
import org.haxe.nme.HaxeObject;

public class RexGooglePlayGame
{
  static GameHelper mHelper;
	static MainActivity activity;
	private static GLSurfaceView _mSurface;
	/**
	 * Parallel to _eventData: each event adds one element to both in the same order, so the nth
	 * type matches the nth data string.
	 */
	static ConcurrentLinkedQueue _eventType = new ConcurrentLinkedQueue();
	static ConcurrentLinkedQueue _eventData = new ConcurrentLinkedQueue();
	private static HaxeObject _callback;

	private final static int RC_RESOLVE = 5000;
	private final static int RC_UNUSED = 5001;

	public RexGooglePlayGame()
	{
	}

  /**
   * Passes activity results on to the helper; results that arrive before Init are dropped because
   * mHelper is still null.
   */
  public static void ActivityResult(int requestCode, int resultCode, Intent data)
  {
    if(mHelper != null)
    {
      RexGooglePlayGame.mHelper.onActivityResult(requestCode, resultCode, data);
    }
  }  
  
  private static ConcurrentLinkedQueue _retain = new ConcurrentLinkedQueue();
	
	public static String GetEventData()
	{
		// Peeking first lets an empty queue return "" rather than the null that poll would give.
		if(_eventData.peek() == null)
			return "";
        
        return (String)_eventData.poll();
	}
	
	public static int GetEventType()
	{
		// Returns -1 when no event is waiting, so a caller can poll each frame and stop on -1; a
		// found value is unboxed from Integer.
		if(_eventType.peek() == null)
			return -1;
        
        return ((Integer)_eventType.poll()).intValue();
	}

	/**
	 * params holds the event type at index 0 and its data string at index 1; both are offered
	 * inside one queued runnable, so the pair reaches the queues together.
	 */
	static void GooglePlayGameCallback(final Object[] params)
	{
		_mSurface.queueEvent(new Runnable() {
        public void run() {
        	_eventType.offer((Integer) params[0]);
        	_eventData.offer((String) params[1]);
          }
        });
	}

	public static void Init(HaxeObject callback)
	{
		// Takes the currently focused view as the GL surface, so the cast needs that view to be a
		// GLSurfaceView.
		_mSurface = (GLSurfaceView)GameActivity.getInstance().getCurrentFocus();
		_callback = callback;
		// The running GameActivity is cast to MainActivity, so it must be an instance of that
		// class.
		RexGooglePlayGame.activity = (MainActivity)GameActivity.getInstance();
		RexGooglePlayGame.mHelper = new GameHelper(RexGooglePlayGame.activity);
    RexGooglePlayGame.mHelper.setup(new GameHelper.GameHelperListener() { // add local listener
              @Override
              public void onSignInFailed() {
                  // fail to signin
            	  RexGooglePlayGame.GooglePlayGameCallback(new Object[] {RexGooglePlayGameEvent.SIGNIN_FAILED, ""});
              }

              @Override
              public void onSignInSucceeded() {
                  // succeeded to signin
            	  RexGooglePlayGame.GooglePlayGameCallback(new Object[] {RexGooglePlayGameEvent.SIGNIN_SUCCEEDED, ""});
              }
            },
            3, null);
		// Calls the helper's start hook at once, so the new helper is active without waiting for
		// the activity's next onStart.
		RexGooglePlayGame.OnStart();
	}
	
	public static boolean IsConnected()
	{
		// Reads the connection state directly on the calling thread; mHelper must already exist.
		return RexGooglePlayGame.mHelper.getGamesClient().isConnected();
	}

	public static void OnStart()
	{
		// OnStart and OnStop do nothing until Init has set both the activity and the helper, so
		// lifecycle calls that come early are ignored.
		if(RexGooglePlayGame.activity != null && RexGooglePlayGame.mHelper != null)
			RexGooglePlayGame.mHelper.onStart(RexGooglePlayGame.activity);
	}
	
	public static void OnStop()
	{
		if(RexGooglePlayGame.activity != null && RexGooglePlayGame.mHelper != null)
			RexGooglePlayGame.mHelper.onStop();
	}

	public static void ShowAchievement()
	{
		GameActivity.getInstance().runOnUiThread(new Runnable() {
          @Override
          public void run() {
              Intent intent = RexGooglePlayGame.mHelper.getGamesClient().getAchievementsIntent();
              // Launched with RC_UNUSED; the result returns through ActivityResult to the helper.
              RexGooglePlayGame.activity.startActivityForResult(intent, RC_UNUSED);
          }
	    });
	}

	public static void ShowLeaderboard(final String leaderboardId)
	{
		GameActivity.getInstance().runOnUiThread(new Runnable() {
          @Override
          public void run() {
              Intent intent = RexGooglePlayGame.mHelper.getGamesClient().getLeaderboardIntent(leaderboardId);
              RexGooglePlayGame.activity.startActivityForResult(intent, RC_UNUSED);
          }
	    });
	}
	
	public static void SignIn()
	{
		GameActivity.getInstance().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // Its outcome arrives later through the listener set in Init, as a SIGNIN_SUCCEEDED or
            // SIGNIN_FAILED event with empty data.
            RexGooglePlayGame.mHelper.beginUserInitiatedSignIn();
          }
	    });
	}
	
	public static void SignOut()
	{
		GameActivity.getInstance().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            RexGooglePlayGame.mHelper.signOut();
          }
	    });
	}

	public static void SubmitScore(final String leaderboardId, final int score)
	{
		GameActivity.getInstance().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // Score and achievement updates are fired on the UI thread and return nothing, so the
            // caller gets no confirmation.
            RexGooglePlayGame.mHelper.getGamesClient().submitScore(leaderboardId, score);
          }
	    });
	}

	public static void UnlockAchievement(final String achievementId)
	{
		GameActivity.getInstance().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            RexGooglePlayGame.mHelper.getGamesClient().unlockAchievement(achievementId);
          }
	    });
	}
}
