/*
 * Launches HitsCrt against the test API and checks three things. With a connection it shows four
 * tabs and the International "Most Recent" list. With no connection it shows a single blank tab
 * and a dialog. A wifi-only device still counts as online. It also checks that the options menu
 * swaps between the top and latest lists on both playlist tabs. Expected song titles come from the
 * test API's data and are compared in order.
 */
package com.elvera.moblife.hitsRbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.elvera.moblife.hitsRbt.storage.SgtJson;
import com.elvera.moblife.hitsRbt.tabs.EmptyTab;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/** Starting online and offline, the International and Asian playlists. */
public class HitsCrtTest extends HitsTestSupport {
	/**
	 * These are the expected orders of the two International lists. They are shared by the startup
	 * test and the menu test.
	 */
	static final List<String> INTERNATIONAL_TOP = Arrays.asList("Love In The Rain", "Harbour Love", "Moonlit Love",
			"First Love", "Summer Love", "Paper Hearts");
	static final List<String> INTERNATIONAL_LATEST = Arrays.asList("Love Me Slowly", "Crimson Love",
			"Endless Love Song", "Love Again", "Rain On Glass", "Sunday Drive");

	@Test
	public void startOnlineShowsTabsAndMostRecentInternational() {
		HitsCrt hits = launch(new Intent(Intent.ACTION_MAIN));
		// Four tabs means the online path was taken; the offline path builds only one.
		assertEquals(4, hits.getTabHost().getTabWidget().getTabCount());
		assertEquals("international", hits.getTabHost().getCurrentTabTag());
		// A device-information entry must be logged at startup.
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(l -> l.msg.startsWith("DEVICE INFORMATION")));

		// With no playlistType extra, International chooses the latest list, so the startup label
		// is "Most Recent".
		ListView list = waitForList(currentTab(hits), "Most Recent");
		assertTrue("rows on screen", list.getChildCount() > 0);
		assertEquals("Love Me Slowly - Aria Stone", rows(list, R.id.tv_song, R.id.tv_artist).get(0));
		assertEquals(INTERNATIONAL_LATEST, rows(list, R.id.tv_song));
		// JsonController keeps only the four playlists the tabs show and drops the feed's others.
		assertEquals(new TreeSet<String>(Arrays.asList("2001", "2002", "2003", "2004")),
				new TreeSet<String>(SgtJson.getInstance().getMusicHash().keySet()));
	}

	@Test
	public void startOfflineShowsOneBlankTabAndTheDialog() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both the active network and each type's info are set to disconnected, so every check the
		// app might make sees no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		HitsCrt hits = launch(new Intent(Intent.ACTION_MAIN));

		// Offline, the host builds just one tab, and that tab is an EmptyTab.
		assertEquals(1, hits.getTabHost().getTabWidget().getTabCount());
		assertTrue(currentTab(hits) instanceof EmptyTab);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Data connection is needed to run this app.",
				((TextView) dialog.findViewById(R.id.dialogMsg)).getText().toString());
	}

	@Test
	public void wifiOnlyDeviceStartsOnline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no mobile network info at all, the app must still find the wifi connection and
		// start with all four tabs.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(4, launch(new Intent(Intent.ACTION_MAIN)).getTabHost().getTabWidget().getTabCount());
	}

	@Test
	public void menuSwitchesBetweenTopRatedAndMostRecent() {
		HitsCrt hits = launch(new Intent(Intent.ACTION_MAIN));
		Activity international = currentTab(hits);
		waitForList(international, "Most Recent");

		// Clicking a menu item makes the activity run showList again; each wait then follows the
		// label change to the new list.
		shadowOf(international).clickMenuItem(R.id.top);
		assertEquals(INTERNATIONAL_TOP, rows(waitForList(international, "Top Rated"), R.id.tv_song));
		shadowOf(international).clickMenuItem(R.id.latest);
		assertEquals(INTERNATIONAL_LATEST, rows(waitForList(international, "Most Recent"), R.id.tv_song));

		// Index 1 is the Asian tab. It reuses International with its own playlistType, so it shows
		// different titles.
		hits.getTabHost().setCurrentTab(1);
		Activity asian = currentTab(hits);
		waitForList(asian, "Most Recent");
		shadowOf(asian).clickMenuItem(R.id.top);
		assertEquals(Arrays.asList("Love Letters", "Love Is Near", "Jalan Pulang", "Bintang Malam"),
				rows(waitForList(asian, "Top Rated"), R.id.tv_song));
	}

	@Test
	public void asianTabOpensOnItsMostRecentList() {
		HitsCrt hits = launch(new Intent(Intent.ACTION_MAIN));
		// Selecting the tab starts its activity, which opens on its latest list just as
		// International does.
		hits.getTabHost().setCurrentTab(1);
		assertEquals("asian", hits.getTabHost().getCurrentTabTag());
		assertEquals(Arrays.asList("Love Lanterns", "Love Under Neon", "Love At Midnight", "Love Train Home"),
				rows(waitForList(currentTab(hits), "Most Recent"), R.id.tv_song));
	}
}
