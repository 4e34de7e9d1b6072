/*
 * Stand-in for the analytics SDK, which can't be had here: it logs each session and event with
 * android.util.Log under the tag FlurryAgent and sends nothing.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	private FlurryAgent() {
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "session started: " + context.getClass().getSimpleName());
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session ended: " + context.getClass().getSimpleName());
	}

	public static void onEvent(String eventId) {
		Log.i(TAG, eventId);
	}

	public static void onEvent(String eventId, Map<String, String> parameters) {
		Log.i(TAG, eventId + " " + parameters);
	}
}
