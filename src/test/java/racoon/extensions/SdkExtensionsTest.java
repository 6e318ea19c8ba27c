package racoon.extensions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.ralvevia.bsrush.GameTest;

import java.util.Arrays;

import jp.co.CAReward_Media.CARMIntent;

import org.junit.Test;

/** AMoAd app promotion, CA Reward and PartyTrack. */
public class SdkExtensionsTest extends GameTest
{
	@Test
	public void appliPromotionBindsTheUuidAndShowsTheWall()
	{
		RexAppliPromotion.Init();
		RexAppliPromotion.Init();
		String uuid = activity.getSharedPreferences("AMoAdSdk", Context.MODE_PRIVATE).getString("uuid", null);
		assertEquals(Arrays.asList("sendUUID " + uuid, "sendUUID " + uuid), RexFlurryTest.logs("AMoAdSdk"));
		RexAppliPromotion.ShowAppliPromotion();
		assertEquals(AMoAdSdkWallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void caRewardShowsTheWallWithTheStoredIds()
	{
		RexCAReward.Init("app", "api", "345", "12", "user", "title");
		RexCAReward.Show();
		Intent it = shadowOf(activity).getNextStartedActivity();
		assertEquals(CARMIntent.class.getName(), it.getComponent().getClassName());
		// The url puts 12 before 345, the reverse of the order of the m_id and m_owner_id extras.
		// "Now Loading..." is set by RexCAReward, because it is not one of the Init arguments.
		assertEquals("345 12 user api app Now Loading... http://car.mobadme.jp/spg/spnew/12/345/index.php",
			it.getStringExtra("m_id") + " " + it.getStringExtra("m_owner_id") + " " + it.getStringExtra("user_id") + " "
			+ it.getStringExtra("api_key") + " " + it.getStringExtra("app_key") + " " + it.getStringExtra("loading_msg") + " "
			+ it.getStringExtra("url"));
	}

	@Test
	public void partyTrackPassesItsArguments()
	{
		RexPartyTrack.Start(1, "key");
		RexPartyTrack.Event(3);
		RexPartyTrack.Payment("gem", 1.5f, "JPY", 2);
		RexPartyTrack.SetDebugMode(true);
		assertEquals(Arrays.asList("start 1 key", "event 3", "payment gem 1.5 JPY 2", "debugMode true"), RexFlurryTest.logs("PartyTrack"));
	}
}
