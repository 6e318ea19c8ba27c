/*
 * Hosts the game on top of GameActivity and hands each Android lifecycle event and activity result
 * to a fixed set of extension classes, in the order each callback lists them. Static helpers reach
 * the running activity through getInstance() to finish it, report memory and give the cache path.
 * onCreate also starts a Google Play license check, whose answer arrives later on the nested
 * callback. Two static flags keep the Facebook and in-app purchase teardown to one run per
 * process.
 */
package com.ralvevia.bsrush;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;
import com.google.android.vending.licensing.ServerManagedPolicy;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

import org.haxe.nme.GameActivity;

import racoon.extensions.RexBead;
import racoon.extensions.RexFacebook;
import racoon.extensions.RexFlurry;
import racoon.extensions.RexGooglePlayGame;
import racoon.extensions.RexInAppPurchase;
import racoon.extensions.RexNend;
import racoon.extensions.RexNotification;
import racoon.extensions.RexRacoonExtension;

public class MainActivity extends GameActivity 
{

	/**
	 * Public key that LicenseChecker uses to verify license responses.
	 */
	private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";

	/**
	 * Combined with the package name and the device's ANDROID_ID to build the cipher that the
	 * policy uses for its stored license data.
	 */
	private static final byte[] SALT = new byte[] {
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
	};

	/**
	 * These flags are static, so they survive across activity instances in one process; once set,
	 * a later instance's teardown skips that step.
	 */
	static boolean _prepareDestroy = false;
	static boolean _inAppDestroyed = false;
	
	private LicenseChecker mChecker;
	private LicenseCheckerCallback mLicenseCheckerCallback;
	
	/**
	 * The finish call is posted with runOnUiThread, so it runs on the UI thread whichever thread
	 * calls ExitGame.
	 */
	public static void ExitGame()
	{
		getInstance().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				getInstance().finish();
			}
		});
	}

	public static double GetAvailableMemory()
	{
		ActivityManager.MemoryInfo out = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) getInstance().getSystemService(ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(out);
		// availMem is in bytes and is widened to double.
		return out.availMem;
	}
	
	public static String GetCacheDirectory() {
		return getInstance().getCacheDir().getAbsolutePath();
	}
	
	/**
	 * Reads only the first line of /proc/meminfo, e.g. "MemTotal:   2048000 kB": splitting on "
	 * kB" keeps "MemTotal:   2048000", splitting that on spaces leaves "2048000" as the last
	 * token, so 2048000 (kB) is returned. If the file can't be read, the result stays -1.
	 */
	public static synchronized int GetTotalMemory()
	{
	    String line="";
        int ret = -1;
	    
	    try {
	        RandomAccessFile localFile = new RandomAccessFile("/proc/meminfo", "r");
	        line=localFile.readLine();
	        localFile.close();
	        
	        String[] tokens = line.split(" kB")[0].split(" ");
	        ret = Integer.parseInt(tokens[tokens.length - 1]);
	    } catch (IOException e) {
	        // keep -1 when /proc/meminfo can't be read
	    }
	    return ret;    
	}
	
	/**
	 * Logs native heap and Java runtime figures, divided by 1048576 to get MB and shown with
	 * exactly two decimals.
	 */
	public static void logHeap() {
		 double allocated = Debug.getNativeHeapAllocatedSize()/1048576.0;
		 double available = Debug.getNativeHeapSize()/1048576.0;
		 double free = Debug.getNativeHeapFreeSize()/1048576.0;

		 DecimalFormat df = new DecimalFormat();
		 df.setMaximumFractionDigits(2);
		 df.setMinimumFractionDigits(2);              

		 Log.d("tag", "debug. =================================");
		 Log.d("tag", "debug.heap native: allocated " + df.format(allocated) + "MB of " + df.format(available) + "MB (" + df.format(free) + "MB free)");
		 Log.d("tag", "debug.memory: allocated: " + df.format(Runtime.getRuntime().totalMemory()/1048576.0) + "MB of " + df.format(Runtime.getRuntime().maxMemory()/1048576.0)+"MB (" + df.format(Runtime.getRuntime().freeMemory()/1048576.0) +"MB free)");
	}
	
	/**
	 * Can be called before onDestroy; the flag makes sure the Facebook teardown runs once even
	 * when onDestroy calls this again.
	 */
	public void PrepareDestroy()
	{
		if(!_prepareDestroy)
		{
			RexFacebook.OnDestroy();
			_prepareDestroy = true;
		}
	}

	@Override
	public void doPause() {
		super.doPause();	    
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		RexFacebook.ActivityResult(requestCode, resultCode, data);
		
		RexInAppPurchase.ActivityResult(requestCode, resultCode, data);

		RexGooglePlayGame.ActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Construct the LicenseChecker with a policy.
        mChecker = new LicenseChecker(
            this, new ServerManagedPolicy(this, 
                new AESObfuscator(SALT, getPackageName(), Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))),
                BASE64_PUBLIC_KEY);
        // The callback keeps a reference to this activity so it can check isFinishing and show UI
        // when the answer arrives.
        mLicenseCheckerCallback = new MyLicenseCheckerCallback(this);
        mChecker.checkAccess(mLicenseCheckerCallback);
		
		RexRacoonExtension.Init(getIntent()); 
		
        RexFacebook.OnCreate(savedInstanceState); 
	}

	@Override
	public void onDestroy() {
		// Runs before super.onDestroy so the Facebook teardown sees a live activity.
		PrepareDestroy();
		
		super.onDestroy();
		
		// Releases the license checker's connection to the licensing service.
		mChecker.onDestroy();
		
		RexBead.OnDestroy();
		
		if(!_inAppDestroyed)
		{
			RexInAppPurchase.Destroy(this);
			_inAppDestroyed = true;
		}
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		RexNotification.HandleNotification(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		
		RexFacebook.OnPause();
		
		RexNend.OnPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		RexFacebook.OnResume();
		
		RexNend.OnResume();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		RexFacebook.OnSaveInstanceState(outState);
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		RexFlurry.RestoreSession();
		
		RexGooglePlayGame.OnStart();
	}
	
	@Override
	public void onStop()
	{
		// Extensions are stopped before super.onStop, the reverse of onStart, where they start
		// after super.onStart.
		RexGooglePlayGame.OnStop();
		
	    RexFlurry.OnEndSession();
	    
	    super.onStop();
	}

	/**
	 * Static nested class that holds the activity explicitly instead of through an implicit outer
	 * reference.
	 */
	static class MyLicenseCheckerCallback implements LicenseCheckerCallback {
    	final MainActivity activity;

    	private MyLicenseCheckerCallback(MainActivity activity)
    	{
			this.activity = activity;
		}
		
        /**
         * Apart from the finishing check, an allowed license leads to no action.
         */
        public void allow( int policyReason ) {
            if (activity.isFinishing()) {
                // Don't update UI if Activity is finishing.
                return;
            }
            // Should allow user access.
        }

        public void dontAllow( int policyReason ) {
            if (activity.isFinishing()) {
                // Don't update UI if Activity is finishing.
                return;
            }
            // Should not allow access: show a dialog that takes the user
            // to the store or exits the game.
                
        	GameActivity instance = getInstance();
        	// Shows the raw policy reason code for every denial, including RETRY.
        	Toast.makeText(instance, "POLICY " + Integer.toString(policyReason) , Toast.LENGTH_LONG).show();

        	// A RETRY reason stops after the toast; any other reason opens a dialog that can't be
        	// cancelled, so the user must pick Go or Exit, and both finish the game.
        	if(policyReason != Policy.RETRY)
        	{
	            AlertDialog.Builder builder = new AlertDialog.Builder(instance);
	            builder.setTitle("Application Not Licensed");
	            builder.setMessage( "This application is not licensed. Please download it from Google Play")
	                    .setCancelable(false)
	                    .setPositiveButton("Go", new DialogInterface.OnClickListener() {
	                        public void onClick(DialogInterface dialog, int id) {
	                            // Opens the store page for this package, then finishes the game.
	                            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
	                            activity.startActivity(marketIntent);
	                            getInstance().finish();
	                        }
	                    })
	                    .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
	                        public void onClick(DialogInterface dialog, int id) {
	                            dialog.cancel();
	                            getInstance().finish();
	                        }
	                    });
	            AlertDialog alert = builder.create();
	            alert.show();
        	}

        }

        /**
         * The error code is not acted on beyond the finishing check.
         */
        public void applicationError( int errorCode ) {
            if (activity.isFinishing()) {
                // Don't update UI if Activity is finishing.
                return;
            }
            // This is a polite way of saying the developer made a mistake
            // while setting up or calling the license checker library.
        }
    }
}
