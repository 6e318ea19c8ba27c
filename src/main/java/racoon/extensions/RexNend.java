/*
 * Places Nend banner and icon ads in a full-screen RelativeLayout laid over the game activity,
 * each keyed by a caller-chosen layer name. Init stores the ad IDs and, once per process, posts
 * creation of the overlay. AddIcon and Load then add views to it, Delete removes them by name, and
 * LoadIcons hands every registered icon to one shared loader. View work is posted to the UI
 * thread, so posts run in call order and Init's overlay exists before later posts run. OnPause and
 * OnResume pass lifecycle changes to each banner and the icon loader.
 */
package racoon.extensions;

import android.graphics.Color;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.HashMap;

import net.nend.android.NendAdIconLoader;
import net.nend.android.NendAdIconView;
import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;
import net.nend.android.NendIconError;

import org.haxe.nme.GameActivity;

public class RexNend implements NendAdListener{
	static RelativeLayout rl;
	/**
	 * Both maps go from layer name to view; one name can sit in both, and reusing a name replaces
	 * the map entry while the earlier view stays in the layout.
	 */
	static HashMap banners;
	static HashMap icons;
	static String _nendId;
	static int _spotId;
	/**
	 * Guards the one-time creation of the maps and overlay; the IDs are overwritten on every Init
	 * call.
	 */
	static boolean init = false;
	static NendAdIconLoader iconLoader;

	public static void AddIcon(final String layerName, final int x, final int y, final int width, final int height) {
		GameActivity.getInstance().runOnUiThread(new Runnable() {
		          @Override
		          public void run() {
		        	  
		        	 // The icon is placed at (x, y) from the overlay's top-left through its
		        	 // margins.
		        	 NendAdIconView icon = new NendAdIconView(GameActivity.getInstance().getApplicationContext());
		        	 icon.setTitleColor(Color.TRANSPARENT);
		        	  
					 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					 params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					 params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					 params.leftMargin = x;
					 params.topMargin = y;
					 rl.addView(icon, params);

					 // View scaling exists from Honeycomb on, and older versions keep the natural
					 // size; scale is width / 57, so a width of 114 gives 2.0. Scaling pivots on
					 // the view's centre by default, so a scaled icon's top-left moves away from
					 // (x, y).
					 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
					 {
						 icon.setScaleX(width / 57f);
						 icon.setScaleY(height / 57f);
					 }
					 
					 icons.put(layerName, icon);
		          }
	    });
	}
	
	public static void Delete(final String layerName){
		GameActivity.getInstance().runOnUiThread(new Runnable() {
	          @Override
	          public void run() {
	        	  // A name may match a banner, an icon, both or neither; an unknown name does
	        	  // nothing.
	        	  if (banners.containsKey(layerName))
	        	  {
	        		  NendAdView banner = (NendAdView) banners.get(layerName);
	        		  rl.removeView(banner);
	        		  banners.remove(layerName);
	        	  }
	        	  	
	        	  if (icons.containsKey(layerName))
	        	  {
	        		  NendAdIconView icon = (NendAdIconView) icons.get(layerName);
	        		  rl.removeView(icon);
	        		  icons.remove(layerName);
	        	  }
	          }
        });
	}
	
	public static void Init(String nendId, int spotId)
	{
		 _nendId = nendId;
		 _spotId = spotId;
		 // Only the first call builds the maps and overlay; later calls just change the spot and
		 // Nend IDs used by later Load and LoadIcons posts.
		 if (!init)
		 {
			 // The maps are made here on the calling thread before the overlay post, so AddIcon
			 // and Load find them, while rl appears only when the UI thread runs the post.
			 banners = new HashMap();
			 icons = new HashMap();
			 GameActivity.getInstance().runOnUiThread(new Runnable() {
		          @Override
		          public void run() {
		        	 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); 
		        	 rl = new RelativeLayout(GameActivity.getInstance());
		        	 GameActivity.getInstance().addContentView(rl, params);
		          }
	         }); 
	 
			 init = true;
		 }
	}
	
	public static void Load(final String layerName){
		GameActivity.getInstance().runOnUiThread(new Runnable() {
	          @Override
	          public void run() {

	        	 // Reads the IDs current when the post runs, not when Load was called.
	        	 NendAdView banner = new NendAdView(GameActivity.getInstance().getApplicationContext(), _spotId, _nendId);
	        	 // Each banner gets its own new RexNend instance as its listener.
	        	 banner.setListener(new RexNend());
				 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				 // Centers the banner at the bottom of the overlay.
				 params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				 params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				 rl.addView(banner, params);
				 banners.put(layerName, banner);
				 // Loading starts after the banner is attached and recorded, so OnPause and
				 // OnResume can reach it.
				 banner.loadAd();
	          }
        });
	}
	
	public static void LoadIcons()
	{
		GameActivity.getInstance().runOnUiThread(new Runnable() {
	          @Override
	          public void run() {
	        	 // Each call makes a new loader and replaces the stored reference, so only the
	        	 // newest loader gets pause and resume, and icons added after this call are not in
	        	 // it.
	        	 iconLoader = new NendAdIconLoader(GameActivity.getInstance().getApplicationContext(), _spotId, _nendId);
	        	 Object[] keys = icons.keySet().toArray();
	        	 for(Object key:keys)
	        	 {
	        		 NendAdIconView icon = (NendAdIconView) icons.get(key);
	        		 iconLoader.addIconView(icon);
	        	 }
	          
	        	 iconLoader.setOnReceiveLisner(new NendAdIconLoader.OnReceiveListner(){
	        		 @Override
	        		 public void onReceiveAd(NendAdIconView adIconView)
	        		 {
	        			 //There is nothing to do.
	        		 }
	        	 });
	          
	        	 iconLoader.setOnClickListner(new NendAdIconLoader.OnClickListner(){
	        		 @Override
	        		 public void onClick(NendAdIconView adIconView)
	        		 {
	        			 //There is nothing to do.
	        		 }
	        	 });
	          
	        	 iconLoader.setOnFailedListner(new NendAdIconLoader.OnFailedListner(){
	        		 @Override
	        		 public void onFailedToReceiveAd(NendIconError iconError)
	        		 {
	        			 NendAdView.NendError error = iconError.getNendError(); // get NendError enum
	        		      // Only INVALID_RESPONSE_TYPE has a case; other error kinds leave the
	        		      // switch with no action.
	        		      switch(error) {
	        		      case INVALID_RESPONSE_TYPE:
	        		           error.getMessage(); //error message
	        		           break;
	        		      }
	        		 }
	        	 });
	          
	        	iconLoader.loadAd();
	          }
	    });
	}
	
	/**
	 * These four banner callbacks are empty, so banner clicks, loads, failures and dismissals
	 * raise no game events.
	 */
	public void onClick(NendAdView adView) {
		
	}

	public void onDismissScreen(NendAdView adView) {
		
	}

	public void onFailedToReceiveAd(NendAdView adView) {
		
	}

	public void onReceiveAd(NendAdView adView) {
		
	}
	
	public static void OnPause() {
		// banners is null until the first Init, so lifecycle calls before that return early.
		if(banners == null) return; // Load済みかどうかチェック
		// Walks a copied key array on the caller's thread, so banners whose Load post has not yet
		// run are skipped.
		Object[] keys = banners.keySet().toArray();	
		for(Object key:keys)
		{
	      NendAdView adView = (NendAdView)banners.get(key);
	      adView.pause();
		}
		
		// iconLoader exists only after a LoadIcons post has run on the UI thread.
		if (iconLoader != null)
		{
			iconLoader.pause();
		}
	}

	public static void OnResume() {
		if(banners == null) return; // Load済みかどうかチェック
		Object[] keys = banners.keySet().toArray();
		for(Object key:keys)
		{
	      NendAdView adView = (NendAdView)banners.get(key);
	      adView.resume();
		}
		
		if (iconLoader != null)
		{
			iconLoader.resume();
		}
	}
}
