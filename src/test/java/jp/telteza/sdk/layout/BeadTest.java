/*
 * Drives the Bead ad layer both through RexBead and through BeadView directly. It covers
 * requesting and showing an ad by sid, the icon layouts with their open and close buttons, the
 * banner's size, centring and tap passing, and the release of a destroyed activity. Click reports
 * are caught by swapping the AsyncTask executor for a list, so each report runs only when the test
 * runs it. Shown ads are read as the newest children of the activity's content view.
 */
package jp.telteza.sdk.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvevia.bsrush.GameTest;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;

import java.util.ArrayList;
import java.util.List;

import jp.telteza.sdk.BeadData;
import jp.telteza.sdk.utilities.MathUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import racoon.extensions.RexBead;

public class BeadTest extends GameTest
{
	/**
	 * Async tasks handed to the executor, kept unrun until a test runs them.
	 */
	private final List<Runnable> clicks = new ArrayList<>();
	private ViewGroup content;

	@Before
	public void setUp()
	{
		RexBead.Init();
		// Every AsyncTask started from here on lands in clicks instead of running.
		ShadowPausedAsyncTask.overrideExecutor(clicks::add);
		content = activity.findViewById(android.R.id.content);
	}

	/** Adds the sid through RexBead, shows it, and returns the view shown. */
	private ViewGroup show(String sid, int mode)
	{
		RexBead.AddSID(sid, mode);
		RexBead.ShowWithSID(sid);
		idle();
		// After idle, the shown ad is the content view's newest child.
		return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
	}

	/**
	 * Messages under the Bead tag, in order.
	 */
	private List<String> logs()
	{
		List<String> msgs = new ArrayList<>();
		ShadowLog.getLogsForTag("Bead").forEach(l -> msgs.add(l.msg));
		return msgs;
	}

	/**
	 * Adding a sid a second time with a new mode makes a new instance and a new request. Showing
	 * then uses the latest mode, mode 3, and adds only one view.
	 */
	@Test
	public void addSidRequestsTheAdAndAddingItAgainReplacesIt()
	{
		RexBead.AddSID("s", 1);
		int shown = content.getChildCount();
		BeadView ad = (BeadView) show("s", 3);
		assertEquals(shown + 1, content.getChildCount());
		// The banner's WebView loads a URL carrying the ad's title, App s, with the space encoded
		// as %20.
		assertTrue(shadowOf((WebView) ad.getChildAt(0)).getLastLoadedUrl().contains("App%20s"));
		assertEquals(List.of("createOptionalInstance sid=s mode=1", "requestAd sid=s mode=1",
				"createOptionalInstance sid=s mode=3", "requestAd sid=s mode=3", "showAd sid=s mode=3"), logs());
	}

	/**
	 * Modes 1 and 2 are icon layouts; each shows its sid's title and get-button text, with a
	 * bitmap in the item's first child. In the mode 1 ad, the second child is a row. The row's
	 * first button is 45 dp high and closes the ad. Its second button opens the store page for i1
	 * and queues one click report.
	 */
	@Test
	public void iconAdsShowTheAdAndIcon1ButtonsOpenOrCloseIt() throws IOException
	{
		for (int mode = 1; mode <= 2; mode++) {
			ViewGroup ad = show("i" + mode, mode);
			ArrayList<View> texts = new ArrayList<>();
			ad.findViewsWithText(texts, "App i" + mode, View.FIND_VIEWS_WITH_TEXT);
			ad.findViewsWithText(texts, "Get i" + mode, View.FIND_VIEWS_WITH_TEXT);
			assertEquals(2, texts.size());
			// Each text view sits two levels inside its item, and the item's first child is the
			// icon image.
			ViewGroup item = (ViewGroup) texts.get(0).getParent().getParent();
			assertTrue(((ImageView) item.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
		}
		// After i1 and then i2 were shown, the i1 ad is the second newest child.
		ViewGroup ad = (ViewGroup) content.getChildAt(content.getChildCount() - 2);
		ViewGroup row = (ViewGroup) ad.getChildAt(1);
		assertEquals(2, ad.getChildCount());
		assertEquals(MathUtil.convertDpToPixel(activity, 45), row.getChildAt(0).getLayoutParams().height);
		row.getChildAt(1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=i1", intent.getDataString());
		assertEquals(1, clicks.size());
		// The click request goes through a proxy on this machine, which records it.
		List<String> requests = new ArrayList<>();
		// Port 0 lets the system pick a free port, which is then read back from the server's
		// address.
		HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		proxy.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().toString());
			// Status 204 with length -1 sends a reply with no body, so the report's connection
			// ends at once.
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		proxy.start();
		// Plain HTTP connections in this JVM read these properties, so the report goes to the
		// proxy, which sees the full URL as its request URI.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
		try {
			clicks.get(0).run();
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			proxy.stop(0);
		}
		// The recorded report carries the ad's cid, cid-i1, in its query.
		assertEquals(List.of("http://d.sdk-host.example/click/?cid=cid-i1"), requests);
		assertTrue(logs().contains("openAd href=market://details?id=i1 cid=cid-i1"));
		row.getChildAt(0).performClick();
		// The close button detaches the ad from the content view.
		assertNull(ad.getParent());
	}

	/**
	 * With no data, applyBannerLayout returns null and adds nothing. With data, it returns the
	 * view itself and adds a WebView 320 by 50 dp, centred across. A full tap, down then up,
	 * passes the ad's href to the listener given to BeadView. With html in the data and no URL,
	 * the html is loaded as data into the view with id 8.
	 */
	@Test
	public void bannerIsCentredPassesTapsOnAndTakesYdnHtml()
	{
		List<String> hrefs = new ArrayList<>();
		BeadView view = new BeadView(activity, hrefs::add);
		BeadLayout layout = new BeadBannerLayout(activity);
		assertNull(view.applyBannerLayout(activity, null, null, "about:blank", layout, 1));
		assertEquals(0, view.getChildCount());
		BeadData data = new BeadData("market://details?id=b", "B", "Get b", null, "c");
		assertSame(view, view.applyBannerLayout(activity, data, null, "about:blank", layout, 1));
		WebView web = (WebView) view.getChildAt(0);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) web.getLayoutParams();
		assertEquals(MathUtil.convertDpToPixel(activity, 320), params.width);
		assertEquals(MathUtil.convertDpToPixel(activity, 50), params.height);
		// RelativeLayout.TRUE is -1, the value a set rule holds.
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(List.of("market://details?id=b"), hrefs);
		data = new BeadData("x", "Y", "Get y", "<p>ydn</p>", "c");
		view.applyBannerLayout(activity, data, null, null, layout, 2);
		assertEquals("<p>ydn</p>", shadowOf((WebView) view.findViewById(8)).getLastLoadData().data);

		// A banner shown in an activity that is then destroyed lets that activity be collected.
		WeakReference<Activity> shown = showBannerAndDestroy(data);
		for (int i = 0; i < 20 && shown.get() != null; i++)
			System.gc();
		assertNull(shown.get());
	}

	/**
	 * Builds, uses and destroys the activity inside its own method, so no local in the test keeps
	 * it reachable; only a weak reference comes back.
	 */
	private static WeakReference<Activity> showBannerAndDestroy(BeadData data)
	{
		ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
		Activity shown = other.get();
		new BeadView(shown, href -> {}).applyBannerLayout(shown, data, null, null, new BeadBannerLayout(shown), 1);
		other.pause().stop().destroy();
		return new WeakReference<>(shown);
	}
}
