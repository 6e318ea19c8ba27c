/*
 * Checks RexGooglePlayGame's sign-in state, its achievement and leaderboard calls and screens, and
 * the sign-in events it queues. mHelper and activity are static, so reset clears them, along with
 * the queues, both before and after each test.
 */
package racoon.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ralvevia.bsrush.GameTest;

import java.util.Arrays;

import org.haxe.nme.HaxeObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

public class RexGooglePlayGameTest extends GameTest
{
	/** Also after: a helper left behind would report to this test's engine view from the next test's onStart. */
	@Before
	@After
	public void reset()
	{
		RexGooglePlayGame.mHelper = null;
		RexGooglePlayGame.activity = null;
		RexGooglePlayGame._eventType.clear();
		RexGooglePlayGame._eventData.clear();
		ShadowLog.clear();
	}

	/**
	 * Takes the next activity started for a result, checks its request code, and returns its
	 * action and leaderboard_id extra, which is null when absent.
	 */
	private String nextScreen()
	{
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(5001, started.requestCode);
		return started.intent.getAction() + " " + started.intent.getStringExtra("leaderboard_id");
	}

	@Test
	public void signInAchievementsAndLeaderboards()
	{
		// Before Init there is no helper, so the result is dropped without reaching GameHelper.
		RexGooglePlayGame.ActivityResult(5000, -1, null);
		assertTrue(ShadowLog.getLogsForTag("GameHelper").isEmpty());

		RexGooglePlayGame.Init(new HaxeObject());
		assertFalse(RexGooglePlayGame.IsConnected());
		RexGooglePlayGame.SignIn();
		assertTrue(RexGooglePlayGame.IsConnected());

		RexGooglePlayGame.UnlockAchievement("first");
		RexGooglePlayGame.SubmitScore("board", 42);
		// The calls are read back under the GamesClient tag.
		assertEquals(Arrays.asList("unlockAchievement first", "submitScore board 42"), RexFlurryTest.logs("GamesClient"));
		RexGooglePlayGame.ShowAchievement();
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS null", nextScreen());
		RexGooglePlayGame.ShowLeaderboard("board");
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD board", nextScreen());

		RexGooglePlayGame.SignOut();
		assertFalse(RexGooglePlayGame.IsConnected());
		// Drains posted work; the queue then gives code 1 and then code 2, each with empty data,
		// and -1 once empty.
		idle();
		String events = "";
		for (int i = 0; i < 3; i++)
			events += RexGooglePlayGame.GetEventType() + RexGooglePlayGame.GetEventData() + " ";
		assertEquals("1 2 -1 ", events);
	}
}
