/*
 * Stand-in for the support library's notification builder, under the shortened name the game's
 * receiver calls. It hands each call on to android.app.Notification.Builder.
 */
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class w
{
	private final Notification.Builder builder;

	public w(Context context)
	{
		builder = new Notification.Builder(context);
	}

	/** Title. */
	public w a(CharSequence title)
	{
		builder.setContentTitle(title);
		return this;
	}

	/** Text. */
	public w b(CharSequence text)
	{
		builder.setContentText(text);
		return this;
	}

	/** Content intent. */
	public w a(PendingIntent intent)
	{
		builder.setContentIntent(intent);
		return this;
	}

	/** Ticker. */
	public w c(CharSequence ticker)
	{
		builder.setTicker(ticker);
		return this;
	}

	/** Auto-cancel. */
	public w a(boolean autoCancel)
	{
		builder.setAutoCancel(autoCancel);
		return this;
	}

	/** Small icon. */
	public w a(int icon)
	{
		builder.setSmallIcon(icon);
		return this;
	}

	/** Build. */
	public Notification a()
	{
		return builder.build();
	}
}
