/*
 * Tests ADAService through what it logs under appdriver-log: payInApp before and after setup, in
 * live and sandbox mode, and the arguments of each public call. Setup writes the site, media and
 * sandbox flag into the appdriver shared preferences, where the tests read them back.
 */
package net.jalnedor.appdriver.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.ralvevia.bsrush.GameTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ADAServiceTest extends GameTest
{
	/**
	 * Messages under appdriver-log, in order. Logs are not cleared between steps, so the tests
	 * index into the growing list.
	 */
	private static List<String> logs()
	{
		List<String> logs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("appdriver-log"))
			logs.add(item.msg);
		return logs;
	}

	@Test
	public void payInAppSendsTheAppDriverAndGyroRequests()
	{
		ADAService.payInApp(activity, "buy", "gem", 120f, 3, "tx-1");
		// Before setup, payInApp logs a failure and sends nothing.
		assertEquals(Arrays.asList("payInApp buy failed: AppDriver SDK is not set up"), logs());

		ADAService.setup(activity, 42, "media");
		ADAService.payInApp(activity, "buy", "gem", 120f, 3, "tx-1");
		// The user id stored at setup, which the pay request must carry.
		String user = activity.getSharedPreferences("appdriver", 0).getString("user", null);
		String pay = logs().get(1), gyro = logs().get(2);
		assertTrue(pay, pay.startsWith("request APPDRIVER_PAY_T http://appdriver.jp/t/42 version 3.0 "));
		// The price sent is unit price times quantity, so 120 times 3 gives 360.0. The product is
		// the name and quantity joined by a colon, and the test expects JP locale and JPY
		// currency.
		for (String p : new String[] {"transaction=tx-1", "product=gem:3", "price=360.0",
				"price_locale=JP", "quantity=3", "price_currency=JPY", "user=" + user})
			assertTrue(p, pay.contains(p));
		// The date carries seconds and a numeric zone offset, and is followed by a comma or the
		// closing brace, so it is one whole field of the logged parameters.
		assertTrue(pay, pay.matches(".*date=\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d [+-]\\d{4}[,}].*"));
		assertTrue(gyro, gyro.startsWith("request GYRO_PAY_T http://gyro.appdriver.jp/ version 1.0 "));
		// The second request sends the plain product and the unit price, 120.0.
		assertTrue(gyro, gyro.matches(".*product=gem[,}].*") && gyro.contains("price=120.0"));

		// In sandbox mode only the first request is sent and the second is replaced by a skip
		// message, so the list grows by two, to five.
		ADAService.setupInSandbox(activity, 42, "media");
		ADAService.payInApp(activity, "buy", "gem", 120f, 3, "tx-2");
		assertEquals(5, logs().size());
		assertTrue(logs().get(3).startsWith("request APPDRIVER_PAY_T"));
		assertEquals("skipped Gryo Request in Sandbox mode", logs().get(4));
	}

	/**
	 * Each call logs its name and its arguments after the activity, as a list. REWARD_LANDSCAPE
	 * and REWARD_PORTRAIT show as landscape and portrait, and multiAchieve logs an empty list.
	 */
	@Test
	public void callsReachTheSdkWithTheirArguments()
	{
		ADAService.setupInSandbox(activity, 7, "m-7");
		SharedPreferences prefs = activity.getSharedPreferences("appdriver", 0);
		assertEquals(7, prefs.getInt("site", 0));
		assertEquals("m-7", prefs.getString("media", null));
		assertTrue(prefs.getBoolean("sandbox", false));

		ADAService.openOfferWall(activity, 1, "Wall");
		ADAService.openOfferWallDetail(activity, 1, "Wall", 5);
		ADAService.openOfferWallItemOption(activity, 1, "Wall", "android", 5, "n", "d");
		ADAService.openCrossWall(activity, 0);
		ADAService.openCrossWall(activity, 0, ADAService.REWARD_LANDSCAPE);
		ADAService.openInterstitial(activity, 2);
		ADAService.openInterstitial(activity, 2, ADAService.REWARD_PORTRAIT);
		ADAService.executeDirectClick(activity, 9, "http://ad", 1);
		ADAService.achieve(activity, "a1");
		ADAService.multiAchieve(activity);
		ADAService.childAchieve(activity, "c1");
		ADAService.childAchieve(activity, "c1", "a1");
		ADAService.monthlyIn(activity, "in");
		ADAService.monthlyOut(activity, "out");
		assertNotNull(ADAService.getOfferWallLayout(activity, 3, "Wall"));
		assertEquals(Arrays.asList("openOfferWall [1, Wall]", "openOfferWallDetail [1, Wall, 5]",
				"openOfferWallItemOption [1, Wall, android, 5, n, d]", "openCrossWall [0]",
				"openCrossWall [0, landscape]", "openInterstitial [2]", "openInterstitial [2, portrait]",
				"executeDirectClick [9, http://ad, 1]", "achieve [a1]", "multiAchieve []",
				"childAchieve [c1]", "childAchieve [c1, a1]", "monthlyIn [in]", "monthlyOut [out]",
				"getOfferWallLayout [3, Wall]"), logs());
	}
}
