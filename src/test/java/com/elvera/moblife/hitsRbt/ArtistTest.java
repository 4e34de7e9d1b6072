/*
 * Drives the Artist tab as a user would: it taps a letter button, reads the artist list, and opens
 * an artist to read their songs. Every check waits for the list label or the adapter, because the
 * data arrives on worker threads. The expected names are the ones the test API returns for each
 * key.
 */
package com.elvera.moblife.hitsRbt;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.elvera.moblife.hitsRbt.tabs.ArtistAlphabetOptions;
import com.elvera.moblife.hitsRbt.tabs.ArtistSongs;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The Artist tab's letters, an artist list and an artist's songs. */
public class ArtistTest extends HitsTestSupport {

	/** Opens the Artist tab from HitsCrt, taps the button and returns the artist list shown. */
	private static ListView artistList(int button) {
		HitsCrt hits = launch(new Intent(Intent.ACTION_MAIN));
		// Index 2 is the Artist tab, which the next assertion confirms before any button is
		// tapped.
		hits.getTabHost().setCurrentTab(2);
		Activity tab = currentTab(hits);
		assertEquals(ArtistAlphabetOptions.class, tab.getClass());
		tab.findViewById(button).performClick();
		return waitForList(tab, "Artist");
	}

	private static List<String> artistsFor(int button) {
		return rows(artistList(button), R.id.tv_artist_listing);
	}

	@Test
	public void letterListsItsArtistsAndAnArtistShowsExactlyTheirSongs() {
		ListView artists = artistList(R.id.btn_A);
		assertEquals(Arrays.asList("Amber Lane", "Aria Stone"), rows(artists, R.id.tv_artist_listing));

		// The click makes the app ask for ArtistSongs, but Robolectric does not start it, so
		// startedActivity builds it from that intent.
		artists.performItemClick(null, 0, 0);
		ArtistSongs songs = startedActivity(ArtistSongs.class);
		ListView list = waitForList(songs, "Amber Lane");
		assertEquals(Arrays.asList("Love In The Rain - Amber Lane", "First Love - Amber Lane",
				"Love Street Lights - Amber Lane", "Paper Hearts - Amber Lane"), rows(list, R.id.tv_song, R.id.tv_artist));
	}

	@Test
	public void eachKeyListsOnlyItsOwnArtists() {
		assertEquals(Arrays.asList("Kamal Rahim"), artistsFor(R.id.btn_K));
		// btn_No is the 0-9 key, so only artists whose names start with a digit appear.
		assertEquals(Arrays.asList("7th Avenue"), artistsFor(R.id.btn_No));
		// A key with no artists still produces a list, with no rows.
		assertEquals(Collections.emptyList(), artistsFor(R.id.btn_Q));
	}

	@Test
	public void anArtistWithNoSongsShowsAnEmptyList() {
		ListView artists = artistList(R.id.btn_L);
		assertEquals(Arrays.asList("Lena Frost"), rows(artists, R.id.tv_artist_listing));
		artists.performItemClick(null, 0, 0);
		ArtistSongs songs = startedActivity(ArtistSongs.class);
		// This waits only for an adapter rather than a label, because the check is simply that
		// nothing is listed.
		assertEquals(0, waitForAdapter(songs).getCount());
	}
}
