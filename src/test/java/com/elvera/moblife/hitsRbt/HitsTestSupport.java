package com.elvera.moblife.hitsRbt;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the API stand-in once for the run and drives the app as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class HitsTestSupport {

	@BeforeClass
	public static void startApi() throws Exception {
		if (System.getProperty("hits.host") == null) {
			System.setProperty("hits.host", ApiServer.start().hostPort());
		}
	}

	static HitsCrt launch(Intent intent) {
		return Robolectric.buildActivity(HitsCrt.class, intent).setup().get();
	}

	static Activity currentTab(HitsCrt hits) {
		return hits.getLocalActivityManager().getCurrentActivity();
	}

	/** Lets the worker threads and the main looper run until the condition holds. */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static String text(Activity activity, int id) {
		View view = activity.findViewById(id);
		return view == null ? null : ((TextView) view).getText().toString();
	}

	/** Waits until the activity shows a list labelled so, and returns it. */
	static ListView waitForList(Activity activity, String label) {
		waitFor(() -> label.equals(text(activity, R.id.tv_top_latest_label)));
		return waitForAdapter(activity);
	}

	/** Waits until the activity shows a list with its adapter, whatever its label, and returns it. */
	static ListView waitForAdapter(Activity activity) {
		waitFor(() -> activity.findViewById(R.id.ListViewMain) != null
				&& ((ListView) activity.findViewById(R.id.ListViewMain)).getAdapter() != null);
		return (ListView) activity.findViewById(R.id.ListViewMain);
	}

	/** Binds each row as the list does and reads the given text views of it, joined by " - ". */
	static List<String> rows(ListView list, int... ids) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			StringBuilder text = new StringBuilder();
			for (int id : ids) {
				text.append(text.length() > 0 ? " - " : "").append(((TextView) row.findViewById(id)).getText());
			}
			rows.add(text.toString());
		}
		return rows;
	}

	/** The next activity intent the app asked to start, or null when none is left. */
	static Intent nextStartedIntent() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the activity that the app last asked to start, as Android would. */
	static <T extends Activity> T startedActivity(Class<T> type) {
		Intent intent = nextStartedIntent();
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
			fail("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
