package com.elvera.moblife.hitsRbt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabWidget;

import org.junit.Test;

/**
 * The start command (README): launches HitsCrt against the API stand-in as Android does, waits
 * for the first list and prints what the screen shows. Its name keeps it out of `mvn test`.
 */
public class Start extends HitsTestSupport {

	@Test
	public void start() {
		HitsCrt hits = launch(new Intent(Intent.ACTION_MAIN));
		TabWidget tabs = hits.getTabHost().getTabWidget();
		StringBuilder screen = new StringBuilder("Tabs:");
		for (int i = 0; i < tabs.getTabCount(); i++) {
			ImageView icon = (ImageView) tabs.getChildTabViewAt(i).findViewById(android.R.id.icon);
			int iconId = shadowOf(icon.getDrawable()).getCreatedFromResId();
			screen.append(" [").append(hits.getResources().getResourceEntryName(iconId)).append(']');
		}
		Activity tab = currentTab(hits);
		ListView list = waitForAdapter(tab);
		screen.append("\nCurrent tab: ").append(hits.getTabHost().getCurrentTabTag())
				.append(", labelled \"").append(text(tab, R.id.tv_top_latest_label)).append("\"\n");
		for (String row : rows(list, R.id.tv_artist, R.id.tv_song)) {
			screen.append("  ").append(row).append('\n');
		}
		System.out.println(screen);
	}
}
