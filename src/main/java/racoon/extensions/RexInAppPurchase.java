/*
 * Holds one billing helper, made when the class loads from the running GameActivity. Activity
 * results reach it until Destroy disposes it and clears the field. After that, results are
 * ignored, and nothing in this class makes a new helper.
 */
package racoon.extensions;

import android.app.Activity;
import android.content.Intent;

import com.example.android.trivialdrivesample.util.IabHelper;

import org.haxe.nme.GameActivity;

/**
 * Keeps the Play billing helper for the game activity, hands it the activity results and releases
 * it when the game ends.
 */
public class RexInAppPurchase
{
	static IabHelper mHelper = new IabHelper(GameActivity.getInstance());

	public static void ActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (mHelper != null)
		{
			mHelper.handleActivityResult(requestCode, resultCode, data);
		}
	}

	public static void Destroy(Activity activity)
	{
		if (mHelper != null)
		{
			mHelper.dispose();
			mHelper = null;
		}
	}
}
