/*
 * Stand-in for Parse's ParseObject (the Parse server can't be had): saving stores the object in
 * the app's own storage, in place of the server, off the calling thread.
 */
package com.parse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ParseObject
{
	private static final ExecutorService background = Executors.newSingleThreadExecutor();

	public void saveInBackground()
	{
		background.execute(save());
	}

	/** The save of what the object holds now, to be run off the calling thread. */
	abstract Runnable save();
}
