/*
 * Handles local and push notifications for a Haxe/NME game. ScheduleLocalNotification sets alarms
 * that broadcast to RexNotificationReceiver, each with a request code taken from a counter kept in
 * shared preferences, and CancelAllLocalNotification rebuilds the same pending intents to cancel
 * them. Incoming notifications, read from the launching intent, become events in three parallel
 * queues filled on the GL surface's event thread and drained by the Get methods. Notifications
 * handled before a callback is set are buffered and replayed by Init. Push channel subscriptions
 * go through Parse, and the installation is then saved in the background.
 */
package racoon.extensions;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.PushService;
import com.ralvevia.bsrush.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.haxe.nme.GameActivity;
import org.haxe.nme.HaxeObject;
import org.json.JSONException;
import org.json.JSONObject;

public class RexNotification
{
	public static boolean isInitialized=false;
	/**
	 * Request codes run upward from this base, one per scheduled notification; index 2 gives 1620.
	 */
	static int rexRequestCode = 1618;
	static AlarmManager am;
	/**
	 * Parallel lists of data and action strings, held until a callback exists.
	 */
	private static ArrayList _pendingData, _pendingActions;
	static ConcurrentLinkedQueue _eventType = new ConcurrentLinkedQueue();
	static ConcurrentLinkedQueue _eventData = new ConcurrentLinkedQueue();
	/**
	 * Third of the parallel event queues; one event adds to all three in the same order.
	 */
	static ConcurrentLinkedQueue _eventAction = new ConcurrentLinkedQueue();
	private static GLSurfaceView _mSurface;
	static HaxeObject _callback;
	/**
	 * In-memory copy of the stored counter, giving the index for the next scheduled notification.
	 */
	static int notifIndex = 0;
	private static SharedPreferences.Editor _spEditor;
	private static SharedPreferences _sp;
	private static ConcurrentLinkedQueue _retain = new ConcurrentLinkedQueue();

	
	public static void CancelAllLocalNotification()
	{
		// Uses the stored counter, so alarms from earlier runs are cancelled too; needs Init for
		// _sp and am. A count of 3 rebuilds request codes 1620, 1619 and 1618.
		int count = _sp.getInt("racoon.extensions.RexNotification.notifIndex", 0);
		while(count > 0)
		{
			count--;
			Intent intent = new Intent(GameActivity.getInstance(), RexNotificationReceiver.class);
			// Pending intents match on request code and an equal intent, and extras are left out
			// of that match, so a bare intent finds the scheduled one.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(GameActivity.getInstance(), rexRequestCode + count, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			if (pendingIntent != null)
				am.cancel(pendingIntent);
		}
		// Clears the stored counter once every code below it has been cancelled; commit writes
		// synchronously.
		_spEditor.putInt("racoon.extensions.RexNotification.notifIndex", 0);
		_spEditor.commit();
	}
	
	public static String GetEventAction()
	{
		if(_eventAction.peek() == null)
			return "";
        
        return (String)_eventAction.poll();
	}
	
	public static String GetEventData()
	{
		if(_eventData.peek() == null)
			return "";
        
        return (String)_eventData.poll();
	}
	
	public static int GetEventType()
	{
		if(_eventType.peek() == null)
			return -1;
        
        return ((Integer)_eventType.poll()).intValue();
	}
	
	public static void HandleNotification(Intent intent) {
        String data = "";
        String action = "";
        
        if (intent != null)
        {
        	// data is the intent's URI as a string, "" when absent; extras become a JSON object
        	// string, "{}" when absent.
        	data = intent.getData() == null ? "" : intent.getData().toString();
        	action = RexNotification.bundleToJson(intent.getExtras());        	
        }
        // Before Init sets a callback, notifications are buffered instead of dropped.
        if(_callback != null)
        {
        	RexNotification.NotificationCallback(_callback, new Object[] {RexNotificationEvent.RECEIVE_NOTIFICATION, data, action});
        }
        else
        {
        	// The lists are created on the first buffered notification.
        	if (_pendingData == null)
        	{
        		_pendingData = new ArrayList();
        		_pendingActions = new ArrayList();
        	}
        	_pendingData.add(data);
        	_pendingActions.add(action);
        }                  
    }
	
	public static void Init(HaxeObject callback)
	{
		// Takes the focused view as the GL surface on which event delivery is queued, so it must
		// be a GLSurfaceView.
		_mSurface = (GLSurfaceView)GameActivity.getInstance().getCurrentFocus();
		RexNotification.am = (AlarmManager)GameActivity.getInstance().getSystemService(Context.ALARM_SERVICE);
		RexNotification.isInitialized = true;
        
	    _callback = callback;
	    // The launching intent is handled right after the callback is set, so a notification that
	    // opened the app becomes an event.
	    RexNotification.HandleNotification(GameActivity.getInstance().getIntent());        
	            
	    // Buffered entries replay oldest first; data and action are both removed at index 0 so
	    // they stay paired.
	    if (_pendingData != null)
	    {
		    while (_pendingData.size() > 0)
	        {
			    RexNotification.NotificationCallback(_callback, new Object[] {RexNotificationEvent.RECEIVE_NOTIFICATION, _pendingData.remove(0), _pendingActions.remove(0)});
	        }
		}
		// Preferences are loaded only here, so scheduling and cancelling need Init to have run.
		_sp = PreferenceManager.getDefaultSharedPreferences(GameActivity.getInstance());
		_spEditor = _sp.edit();
		// Restores the counter so new request codes continue after those from earlier runs.
		notifIndex = _sp.getInt("racoon.extensions.RexNotification.notifIndex", 0);
	}

	private static String bundleToJson(Bundle bundle) {
        try {
        	if (bundle == null)
        	{
        		return "{}";
        	}
        	Set<String> keys = bundle.keySet();
        	JSONObject json = new JSONObject();
        	for(String key : keys)
        		json.put(key, bundle.get(key));
        	return json.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
	
	/**
	 * params holds type, data and action at indexes 0, 1 and 2; all three are offered in one
	 * runnable so the triple stays together.
	 */
	private static void NotificationCallback(HaxeObject callback, final Object[] params)
	{	
		_mSurface.queueEvent(new Runnable() {
        public void run() {
        	_eventType.offer((Integer) params[0]);
        	_eventData.offer((String) params[1]);
        	_eventAction.offer((String) params[2]);
          }
        });
	}

	public static void RegisterChannels(String[] channels)
	{
		ParseInstallation installation = ParseInstallation.getCurrentInstallation();
		
		// Subscribes each channel with MainActivity as the activity pushes open; an empty array
		// subscribes nothing but still saves the installation.
		for(int i=0; i < channels.length; i++)
		{
			PushService.subscribe(GameActivity.getInstance(), channels[i], MainActivity.class);
		}
		
		SaveInBackground(installation);
	}

	private static void SaveInBackground(ParseObject parseObject)
	{
		parseObject.saveInBackground();
	}
	
	public static void ScheduleLocalNotification(int month, int dayOfMonth, int year, int hour, int minute, int second, String contentTitle, String contentText, String action)
	{
		// Calendar months start at 0, so 0 is January; the date is read in the default time zone.
		Calendar calendar = new GregorianCalendar(year, month, dayOfMonth, hour, minute, second);
		
		//Register android broadcast receiver, RexNotificationReceiver will be called when notification triggered.
		Intent intent = new Intent(GameActivity.getInstance(), RexNotificationReceiver.class);
		intent.putExtra("contentTitle", contentTitle);
		intent.putExtra("contentText", contentText);
		intent.putExtra("action", action);
		// The index travels in the extras so the receiver can derive its own request code and
		// notification ID.
		intent.putExtra("notifIndex", notifIndex);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(GameActivity.getInstance(), rexRequestCode + notifIndex, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// RTC_WAKEUP fires at the wall-clock time even while the device sleeps; a time already
		// past fires at once.
		am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
		// The stored value is written as the next free index before the in-memory counter advances
		// to match it.
		_spEditor.putInt("racoon.extensions.RexNotification.notifIndex", notifIndex + 1);
		_spEditor.commit();
		notifIndex += 1;
	}
	
	public static void UnregisterChannels(String[] channels)
	{
		ParseInstallation installation = ParseInstallation.getCurrentInstallation();
		
		for(int i=0; i < channels.length; i++)
		{
			PushService.unsubscribe(GameActivity.getInstance(), channels[i]);
		}
		
		SaveInBackground(installation);
	}	
}
