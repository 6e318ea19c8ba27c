/*
 * Checks that RexNend puts every banner and icon into one RelativeLayout, added once to the
 * content view. Banners are centred at the bottom, and icons are placed and scaled from their
 * arguments. It also checks that pause and resume reach each loaded view. The static fields are
 * reset first.
 */
package racoon.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralvevia.bsrush.GameTest;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class RexNendTest extends GameTest
{
	@Before
	public void reset()
	{
		RexNend.init = false;
		RexNend.banners = null;
		RexNend.icons = null;
		RexNend.rl = null;
		RexNend.iconLoader = null;
		ShadowLog.clear();
	}

	private static RelativeLayout.LayoutParams params(Object view)
	{
		return (RelativeLayout.LayoutParams) ((View) view).getLayoutParams();
	}

	@Test
	public void bannersAndIconsLiveInOneOverlay()
	{
		// Before Init there are no views, so pause and resume log nothing.
		RexNend.OnPause();
		RexNend.OnResume();
		assertTrue(ShadowLog.getLogsForTag("Nend").isEmpty());

		ViewGroup content = activity.findViewById(android.R.id.content);
		int children = content.getChildCount();
		RexNend.Init("key", 7);
		// A second Init adds no second overlay.
		RexNend.Init("key", 7);
		RelativeLayout rl = RexNend.rl;
		assertEquals(children + 1, content.getChildCount());
		assertSame(content, rl.getParent());

		RexNend.Load("banner");
		RexNend.AddIcon("icon", 10, 20, 114, 57);
		RexNend.LoadIcons();
		int[] rules = params(RexNend.banners.get("banner")).getRules();
		assertEquals(-1, rules[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals(-1, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(10, params(RexNend.icons.get("icon")).leftMargin);
		assertEquals(20, params(RexNend.icons.get("icon")).topMargin);
		View icon = (View) RexNend.icons.get("icon");
		// The icon's last two arguments, 114 by 57, give x scale 2 and y scale 1, while the
		// overlay itself stays unscaled.
		assertEquals(2f, icon.getScaleX(), 0);
		assertEquals(1f, icon.getScaleY(), 0);
		assertEquals(1f, rl.getScaleX(), 0);

		RexNend.OnPause();
		RexNend.OnResume();
		// Each load logs the spot id 7 and the key; the icon loader also logs its icon count, 1.
		assertEquals(Arrays.asList("banner loadAd 7 key", "icons loadAd 7 key 1 icons", "banner pause 7", "icons pause 7",
			"banner resume 7", "icons resume 7"), RexFlurryTest.logs("Nend"));

		// Delete removes a banner or an icon by name and ignores unknown names, which leaves the
		// overlay empty.
		RexNend.Delete("banner");
		RexNend.Delete("icon");
		RexNend.Delete("unknown");
		assertEquals(0, rl.getChildCount());
	}
}
