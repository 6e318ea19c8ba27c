/*
 * Checks RexFlurry's session handling and ad calls against the FlurryAgent and FlurryAds logs, and
 * the ad listener's events as they come off the queue. RexFlurry keeps its state in static fields,
 * so each test first clears the start flag, the key and both event queues.
 */
package racoon.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralvevia.bsrush.GameTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.haxe.nme.HaxeObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class RexFlurryTest extends GameTest
{
	@Before
	public void reset()
	{
		RexFlurry._start = false;
		RexFlurry._apiKey = "";
		RexFlurry._eventType.clear();
		RexFlurry._eventAdSpace.clear();
		ShadowLog.clear();
	}

	/** The messages logged under the tag, in order. */
	static List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	/**
	 * RestoreSession before any start logs nothing. The first key is kept, and a second
	 * OnStartSession is ignored while the session runs. A restore after the end starts again with
	 * the kept key. LogEvent pairs keys with values by position, so the value 3 has no key and is
	 * dropped.
	 */
	@Test
	public void sessionKeepsItsKeyAndEventsPairKeysWithValues()
	{
		RexFlurry.RestoreSession();
		RexFlurry.OnStartSession("KEY");
		RexFlurry.OnStartSession("OTHER");
		RexFlurry.OnEndSession();
		RexFlurry.RestoreSession();
		RexFlurry.LogEvent("level", new String[] {"a", "b"}, new String[] {"1", "2", "3"}, true);
		RexFlurry.EndTimedEvent("level");
		assertEquals(Arrays.asList("onStartSession KEY", "setLogEnabled true", "setLogEvents true", "onEndSession KEY",
			"onStartSession KEY", "logEvent level {a=1, b=2} true", "endTimedEvent level"), logs("FlurryAgent"));
	}

	/**
	 * FetchAd maps positions 0 and 1 to top and bottom banners. GetAd maps 2 and an unknown 9
	 * alike to full screen. Each fetched or gotten space queues DID_RECEIVE_AD (7), and the
	 * displayed one queues AD_OPENED (3); after that the queue answers -1 with an empty space
	 * name.
	 */
	@Test
	public void adsMapSizesAndQueueListenerEvents()
	{
		RexFlurry.Init(new HaxeObject());
		RexFlurry.InitializeAds();
		RexFlurry.EnableTestAds(true);
		RexFlurry.FetchAd("top", 0);
		RexFlurry.FetchAd("bottom", 1);
		assertTrue(RexFlurry.GetAd("full", 2, 100));
		assertTrue(RexFlurry.GetAd("other", 9, 100));
		RexFlurry.DisplayAd("bottom");
		idle();
		// The banner view is attached to the activity's content view.
		assertSame(activity.findViewById(android.R.id.content), RexFlurry.mBanner.getParent());
		assertEquals(Arrays.asList("initializeAds", "enableTestAds true", "fetchAd top BANNER_TOP", "fetchAd bottom BANNER_BOTTOM",
			"getAd full FULLSCREEN 100", "getAd other FULLSCREEN 100", "displayAd bottom WEB_BANNER"), logs("FlurryAds"));
		String events = "";
		for (int i = 0; i < 6; i++)
			events += RexFlurry.GetEventType() + RexFlurry.GetEventAdSpace() + " ";
		assertEquals("7top 7bottom 7full 7other 3bottom -1 ", events);
	}
}
