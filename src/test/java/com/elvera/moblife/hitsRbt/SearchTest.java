/*
 * Runs searches the way Android hands them to HitsCrt and checks what SearchResults lists. It
 * covers single words, multi-word phrases and a query with no matches. It also checks paging: a
 * footer row loads the next page and is removed after the last one, with a toast telling the user.
 * Results come from the test API's song data.
 */
package com.elvera.moblife.hitsRbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.elvera.moblife.hitsRbt.tabs.SearchResults;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Search from HitsCrt, its results and their next pages. */
public class SearchTest extends HitsTestSupport {

	/** Submits the query as Android hands a search to HitsCrt and returns the results shown. */
	private static SearchResults search(String query) {
		// Launching with ACTION_SEARCH and the query extra makes HitsCrt ask for SearchResults,
		// which startedActivity then builds.
		launch(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
		SearchResults results = startedActivity(SearchResults.class);
		waitForList(results, "Search");
		return results;
	}

	private static ListView list(SearchResults results) {
		return (ListView) results.findViewById(R.id.ListViewMain);
	}

	@Test
	public void searchKeyAndButtonOpenSearchAndASubmittedSearchShowsResults() {
		HitsCrt hits = launch(new Intent(Intent.ACTION_MAIN));
		// Both the search key and the search button must be handled, which is shown by each
		// returning true.
		assertTrue(hits.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
		assertTrue(hits.findViewById(R.id.btn_search).performClick());

		ListView list = list(search("rain"));
		// Four matches fit on one page, so no footer is added.
		assertEquals(0, list.getFooterViewsCount());
		assertEquals("Love In The Rain - Amber Lane", rows(list, R.id.tv_song, R.id.tv_artist).get(0));
		assertEquals(4, rows(list, R.id.tv_song).size());

		// The words are sent whole, so two of them match only where they stand together.
		assertEquals(Arrays.asList("Endless Love Song"), rows(list(search("love song")), R.id.tv_song));
		// A query with no matches leaves an empty list with no footer.
		assertEquals(0, list(search("zzz")).getCount());
	}

	@Test
	public void footerAppendsTheNextPagesUntilTheEnd() {
		SearchResults results = search("love");
		assertEquals(10, rows(list(results), R.id.tv_song).size());
		// "love" matches 24 songs in pages of ten. The first footer tap adds page 1 for a total of
		// 20, and the second adds page 2, with four songs, for a total of 24.
		for (int shown : new int[] { 20, 24 }) {
			ListView list = list(results);
			assertEquals(1, list.getFooterViewsCount());
			list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
			// The footer row is not counted, so the wait ends only once the new songs are in the
			// list.
			waitFor(() -> list(results).getCount() - list(results).getFooterViewsCount() == shown);
		}
		List<String> rows = rows(list(results), R.id.tv_song);
		// A set of 24 distinct titles shows that no page was appended twice.
		assertEquals(24, new HashSet<String>(rows).size());
		assertEquals(0, list(results).getFooterViewsCount());
		// After the last page, the footer is removed and a toast says the results are at their
		// end.
		assertEquals("Reaches the end of the search results", ShadowToast.getTextOfLatestToast());
	}
}
