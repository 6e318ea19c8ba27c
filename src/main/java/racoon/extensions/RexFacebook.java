/*
 * Forwards each lifecycle call of the game activity to one Facebook UiLifecycleHelper kept in a
 * static field. OnCreate must run first, because it builds the helper that every other method
 * uses; called earlier, they throw NullPointerException.
 */
package racoon.extensions;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.UiLifecycleHelper;

import org.haxe.nme.GameActivity;

/**
 * Hands the game activity's lifecycle to the Facebook SDK's UI helper, made in OnCreate.
 */
public class RexFacebook
{
	static UiLifecycleHelper uiHelper;

	public static void OnCreate(Bundle savedInstanceState)
	{
		// Each call builds a new helper bound to the current GameActivity instance and replaces
		// the field.
		uiHelper = new UiLifecycleHelper(GameActivity.getInstance());
		uiHelper.onCreate(savedInstanceState);
	}

	public static void OnResume()
	{
		uiHelper.onResume();
	}

	public static void OnPause()
	{
		uiHelper.onPause();
	}

	public static void OnSaveInstanceState(Bundle outState)
	{
		uiHelper.onSaveInstanceState(outState);
	}

	public static void ActivityResult(int requestCode, int resultCode, Intent data)
	{
		uiHelper.onActivityResult(requestCode, resultCode, data);
	}

	public static void OnDestroy()
	{
		uiHelper.onDestroy();
	}
}
