/*
 * Opens the More tab, index 3, and checks each row's label and icon in the order the activity
 * builds them. It then taps rows and checks what follows. Contact and rate each go through a
 * chooser, whose wrapped intent is what gets checked. Help shows a dialog whose message is the
 * help text.
 */
package com.elvera.moblife.hitsRbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvera.moblife.hitsRbt.tabs.More;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The More tab's rows and what they do. */
public class MoreTest extends HitsTestSupport {

	/**
	 * Takes the next started intent, requires it to be a chooser, and returns the intent it wraps.
	 */
	private static Intent chosen() {
		Intent chooser = nextStartedIntent();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void rowsShowTheirIconsAndEachDoesWhatItSays() {
		HitsCrt hits = launch(new Intent(Intent.ACTION_MAIN));
		// Index 3 is the More tab, and the cast fails if any other activity sits there.
		hits.getTabHost().setCurrentTab(3);
		More more = (More) currentTab(hits);
		ListView list = (ListView) more.findViewById(R.id.title_bar_more_listview);

		String[] texts = { "Help", "Contact Us", "Share this App", "Rate this App", "About Us", "Terms and Conditions" };
		int[] icons = { R.drawable.icon_more_help, R.drawable.icon_more_contact, R.drawable.icon_more_share,
				R.drawable.icon_more_rate, R.drawable.icon_more_aboutus, R.drawable.icon_more_terms_and_cond };
		assertEquals(texts.length, list.getCount());
		for (int i = 0; i < texts.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(texts[i], ((TextView) row.findViewById(R.id.tv_more)).getText().toString());
			ImageView icon = (ImageView) row.findViewById(R.id.iv_icon_more);
			// Robolectric records which resource each drawable came from, so this checks the icon
			// without comparing pixels.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// Position 1 is Contact Us, which is expected to send to exactly one address.
		list.performItemClick(null, 1, 1);
		Intent email = chosen();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals(1, email.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
		assertTrue(email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0].contains("@"));

		// Position 3 is Rate this App, which is expected to open the store page.
		list.performItemClick(null, 3, 3);
		Intent rate = chosen();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.elvera.moblife.hitsRbt", rate.getDataString());

		// Position 0 is Help; the message is checked only by its opening words.
		list.performItemClick(null, 0, 0);
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		assertTrue(((TextView) help.findViewById(R.id.dialogMsg)).getText().toString().startsWith("Tap a song's album art"));
	}
}
