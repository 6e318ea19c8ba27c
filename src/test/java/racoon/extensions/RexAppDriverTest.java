/*
 * Checks that RexAppDriver.Request sets the SDK up in live mode with mode 0, and that
 * ShowOfferWall passes along the user id given to Request. It also checks that GetUserId answers
 * the device serial until the Play services package is present, and an advertising id after that.
 */
package racoon.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.ralvevia.bsrush.GameTest;

import java.util.UUID;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class RexAppDriverTest extends GameTest
{
	@Test
	public void requestSetsUpTheSdkAndShowOfferWallOpensTheWall()
	{
		RexAppDriver.Request(12, "media-key", "user-1");
		RexAppDriver.ShowOfferWall(3);
		// Drains posted work before the stored settings and the log are read.
		idle();
		SharedPreferences prefs = activity.getSharedPreferences("appdriver", 0);
		assertEquals(12, prefs.getInt("site", -1));
		assertEquals("media-key", prefs.getString("media", null));
		assertEquals(0, prefs.getInt("mode", -1));
		assertFalse(prefs.getBoolean("sandbox", true));
		// The offer wall gets the number passed to ShowOfferWall and the user id passed to
		// Request.
		assertEquals("openOfferWall [3, user-1]", ShadowLog.getLogsForTag("appdriver-log").get(0).msg);
	}

	@Test
	public void getUserIdAnswersTheAdvertisingIdWherePlayServicesIs()
	{
		// With no Play services package installed, the id is Build.SERIAL.
		assertEquals(Build.SERIAL, RexAppDriver.GetUserId());
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		// Installing a package under the Play services name is enough for GetUserId to answer a
		// different id. The test checks that id only by a UUID parse round-trip.
		shadowOf(activity.getPackageManager()).installPackage(gms);
		String id = RexAppDriver.GetUserId();
		assertNotEquals(Build.SERIAL, id);
		assertEquals(id, UUID.fromString(id).toString());
	}
}
