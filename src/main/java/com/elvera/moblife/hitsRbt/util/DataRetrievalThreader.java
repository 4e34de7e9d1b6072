/*
 * Loads ringtone lists on a background thread and rebuilds the activity's list screen with the
 * result. makeThread records the view type and playlist type, opens a progress dialog in most
 * branches, and starts one of the fetch runnables. Each runnable fills music_ArrLst, artistList or
 * searchDto, then posts through handler so that setupList inflates the layout and binds a
 * GetListViewContent on the handler's thread. Search results are paged: the footer click works out
 * the next page and reruns the search runnable, which appends to music_ArrLst. Search pages and
 * artist lists are cached per instance in resultsHash and artistHash, while playlists are read
 * only from the shared SgtJson musicHash.
 */
package com.elvera.moblife.hitsRbt.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elvera.moblife.hitsRbt.R;
import com.elvera.moblife.hitsRbt.controller.GetListViewContent;
import com.elvera.moblife.hitsRbt.controller.ProcessJson;
import com.elvera.moblife.hitsRbt.dto.ArtistList;
import com.elvera.moblife.hitsRbt.dto.Music;
import com.elvera.moblife.hitsRbt.dto.Playlist;
import com.elvera.moblife.hitsRbt.dto.SearchDto;
import com.elvera.moblife.hitsRbt.storage.SgtJson;

import java.util.ArrayList;
import java.util.HashMap;

public class DataRetrievalThreader extends Activity {

	public GetListViewContent getListView;
	ListView list;

	private ProgressBar progressBar;
	private ProgressDialog dialog;
	private View listview_next_page;

	private ProcessJson json;
	private Playlist playList;
	private Music[] music;
	private ArtistList[] artistList;
	private SearchDto searchDto = null;
	/**
	 * Search pages already fetched, keyed by page number string, so going back to a page reuses
	 * its SearchDto instead of calling ProcessJson again.
	 */
	private HashMap<String, SearchDto> resultsHash = new HashMap<String, SearchDto>();
	private Context context;

	private boolean getMoreList = false;
	private boolean isArtistSongsList = false;

	private String key;
	private String page;
	private String parameterPassed;
	private String searchPage;
	private String playlistId;
	private String playlistType;
	private String topOrLatest;
	private String viewType;

	/**
	 * Rows shown in the list; each new search page is appended to it, while playlist and
	 * artist-song loads replace it outright.
	 */
	private ArrayList<Music> music_ArrLst = new ArrayList<Music>();
	private HashMap<String, ArrayList<Music>> musicHash = new HashMap<String, ArrayList<Music>>();
	private HashMap<String, ArtistList[]> artistHash = new HashMap<String, ArtistList[]>();

	private Activity activity;
	private CommonUtil util;

	private static final String searchResultsView = "searchResultsView";
	private static final String playListView = "playListView";
	private static final String artistView = "artistView";

	private int previousSize;
	/**
	 * First visible row and its top pixel offset, saved before another search page loads and
	 * restored by setupList so the list does not jump back to the top.
	 */
	int savedPosition;
	int savedListTop;

	/**
	 * Used for search: key and page are handed to ProcessJson through getJsonObj.
	 */
	public DataRetrievalThreader(String key, String page, Activity activity) {
		this.activity = activity;
		util = new CommonUtil(activity);
		this.key = key;
		this.page = page;
	}

	/**
	 * Used for playlists and artists; musicHash is replaced by the singleton's map, so getMusic
	 * can only return playlists already held there.
	 */
	public DataRetrievalThreader(String parameterPassed, Activity activity) {
		this.activity = activity;
		util = new CommonUtil(activity);

		SgtJson sgtJson = SgtJson.getInstance();
		musicHash = sgtJson.getMusicHash();

		this.parameterPassed = parameterPassed;
	}

	private Runnable doGetArtistListing = new Runnable() {

		public void run() {
			// artistHash belongs to this instance, so it only saves a fetch when the same object
			// runs the listing again with the same parameterPassed.
			if (artistHash.get(parameterPassed) == null) {
				json = new ProcessJson(parameterPassed, "artistList");
				artistList = json.getArtistList();
				artistHash.put(parameterPassed, artistList);
			} else {
				artistList = artistHash.get(parameterPassed);
			}
			util.stopsProgressDialog(dialog);

			// The screen is rebuilt through handler rather than here because this code runs on the
			// worker thread.
			handler.post(doStopProgressDialog);
		}
	};

	private Runnable doGetArtistSongs = new Runnable() {

		public void run() {
			json = new ProcessJson(parameterPassed, "artistSongs");
			music_ArrLst = json.getArtistSongsList();
			util.stopsProgressDialog(dialog);

			handler.post(doStopProgressDialog);
		}
	};

	private Runnable doGetMusicTop = new Runnable() {

		public void run() {
			// A playlistType other than these two leaves playlistId unchanged, which is null on
			// first use.
			if (playlistType.equalsIgnoreCase("international")) {
				playlistId = "2001";
			} else if (playlistType.equalsIgnoreCase("asian")) {
				playlistId = "2003";
			}
			getMusic(playlistId);
		}
	};

	private Runnable doGetMusicLatest = new Runnable() {

		public void run() {
			if (playlistType.equalsIgnoreCase("international")) {
				playlistId = "2002";
			} else if (playlistType.equalsIgnoreCase("asian")) {
				playlistId = "2004";
			}
			getMusic(playlistId);
		}

	};

	private Runnable doGetSearchResults = new Runnable() {

		public void run() {

			getSearchDtoObj(searchPage);

			handler.post(setupList);
		}

	};

	/**
	 * Takes a cached playlist by id; on a miss music_ArrLst keeps its previous contents, and the
	 * same dismiss-and-redraw chain follows either way.
	 */
	private void getMusic(String playlistId) {
		if (musicHash.get(playlistId) != null) {
			music_ArrLst = musicHash.get(playlistId);
		}

		util.stopsProgressDialog(dialog);

		handler.post(doStopProgressDialog);

	}

	/**
	 * A null page becomes "0". The first call has no searchDto yet, so it fetches, caches and
	 * appends. Later calls record previousSize and then either fetch an uncached page, append it
	 * and push the grown list into the existing adapter, or just switch searchDto to the cached
	 * page.
	 */
	private void getSearchDtoObj(String page) {
		if (page == null) {
			page = "0";
		}

		if (searchDto != null) {
			previousSize = music_ArrLst.size();
			if (resultsHash.get(page) == null) {
				getJsonObj(page, "searchResults");
				resultsHash.put(page, searchDto);
				music_ArrLst.addAll(searchDto.getMusic());
				getListView.getLv_adapter().setMusic_arrLst(music_ArrLst);
			} else {
				// A cached page replaces searchDto, but its rows are not appended a second time.
				searchDto = resultsHash.get(page);
			}
		} else {
			getJsonObj(page, "searchResults");
			resultsHash.put(page, searchDto);
			music_ArrLst.addAll(searchDto.getMusic());
		}

	}

	/*
	 * Items which require UI event implementation
	 */
	View.OnClickListener onClickNextPageSearch = new View.OnClickListener() {
		public void onClick(View view) {
			// incrementalSearchPage also sets getMoreList, so it must run before the check below.
			searchPage = incrementalSearchPage() + "";

			if (getMoreList) {

				savedPosition = list.getFirstVisiblePosition();
				View v = list.getChildAt(0);
				savedListTop = (v == null) ? 0 : v.getTop();

				progressBar.setVisibility(View.VISIBLE);
				searchShowMoreList();
			}
		}
	};

	/**
	 * Runs on handler's thread, closes the dialog there and queues setupList behind it.
	 */
	private Runnable doStopProgressDialog = new Runnable() {
		public void run() {
			util.stopsProgressDialog(dialog);
			handler.post(setupList);
		}
	};

	Runnable setupList = new Runnable() {
		public void run() {
			// Each run replaces the whole content view, so the list, footer and adapter are built
			// afresh and views found on earlier runs are dropped.
			activity.setContentView(R.layout.main_listview);

			list = (ListView) activity
					.findViewById(R.id.ListViewMain);
			TextView tv_top_latest_label = (TextView) activity
					.findViewById(R.id.tv_top_latest_label);

			util.setupAdmobForListView();

			if (viewType.equalsIgnoreCase(searchResultsView)) {

				disableTopLatestLabel();

				tv_top_latest_label.setText("Search");

				listview_next_page = activity.getLayoutInflater().inflate(
						R.layout.listview_next_page, null);

				if (searchDto.getTotal_page() > 1) {
					listview_next_page
							.setOnClickListener(onClickNextPageSearch);
					// Pages are counted from zero: with current page "0" and 3 total pages, 0 + 1
					// < 3 adds the footer; with "2", 3 < 3 fails and the end-of-results toast is
					// shown.
					if (Integer.parseInt(searchDto.getCurrent_page()) + 1 < searchDto
							.getTotal_page()) {
						list.addFooterView(listview_next_page);
					} else {
						util.displayToast("Reaches the end of the search results");
					}

				}

				// The bar is looked up only after this check, so on the first display it is still
				// null and the dialog is dismissed instead; on later pages the bar shown by the
				// footer click is hidden.
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				} else {
					util.stopsProgressDialog(dialog);
				}

				progressBar = (ProgressBar) activity
						.findViewById(R.id.progress_bar_morelist);

				getListView = new GetListViewContent(activity, music_ArrLst,
						list, "searchResults");
				
				// On the first display both saved values are zero, so the list starts at the top.
				if(savedPosition >= 0){
					list.setSelectionFromTop(savedPosition, savedListTop);	
				}
				
			} else if (viewType.equalsIgnoreCase(playListView)) {

				if (!isArtistSongsList) {
					changeTopLatestLabel();
				} else {
					disableTopLatestLabel();
					// The artist label comes from the first song; an artist with no songs keeps
					// the layout's label.
					if (!music_ArrLst.isEmpty()) {
						tv_top_latest_label.setText(music_ArrLst.get(0).artist);
					}

				}

				getListView = new GetListViewContent(activity, music_ArrLst,
						list, "playlist");
			} else if(viewType.equalsIgnoreCase(artistView)) {
				getListView = new GetListViewContent(activity, artistList,
						list, "artistList");
				tv_top_latest_label.setText("Artist");
			}

		}
	};

	/**
	 * With current page "2" and 4 total pages, totalPage is 3, so getMoreList turns true and 3 is
	 * returned. With "3", count still becomes 4, but the equality check sets getMoreList back to
	 * false and shows a toast, so the click fetches nothing.
	 */
	private int incrementalSearchPage() {
		int currentPage, totalPage;

		currentPage = Integer.parseInt(searchDto.getCurrent_page());
		totalPage = searchDto.getTotal_page() - 1;
		int count = currentPage;

		if (currentPage <= totalPage) {
			getMoreList = true;
			count++;
		}

		if (currentPage == totalPage) {
			getMoreList = false;
			Toast.makeText(activity, "No more results to fetch",
					Toast.LENGTH_LONG).show();
		}

		return count;
	}

	/**
	 * Created during construction, so posted runnables run on the thread that built this object,
	 * which must have a Looper.
	 */
	private Handler handler = new Handler();

	public void loadDialog(String dialogMsg) {
		dialog = util.loadsProgressDialog(activity, "", dialogMsg);
	}

	/**
	 * threadType must be one of the five names below; any other leaves th null and the start call
	 * throws.
	 */
	public void makeThread(String threadType, String playlistType) {
		Thread th = null;

		this.playlistType = playlistType;

		// Unlike the other branches this opens no dialog, so the dialog that doGetArtistSongs
		// dismisses must already have been opened with loadDialog.
		if (threadType.equalsIgnoreCase("doGetArtistSongs")) {

			viewType = playListView;
			isArtistSongsList = true;
			th = new Thread(null, doGetArtistSongs, threadType);

		} else if (threadType.equalsIgnoreCase("doGetArtistListing")) {

			viewType = artistView;
			isArtistSongsList = false;
			loadDialog("Loading Artist list....");
			th = new Thread(null, doGetArtistListing, threadType);

		} else if (threadType.equalsIgnoreCase("doGetSearchResults")) {

			viewType = searchResultsView;
			isArtistSongsList = false;
			loadDialog("Retrieving search results, please wait....");
			th = new Thread(null, doGetSearchResults, threadType);

		} else if (threadType.equalsIgnoreCase("doGetMusicTop")) {

			viewType = playListView;
			isArtistSongsList = false;
			loadDialog("Loading ringtone list...");
			th = new Thread(null, doGetMusicTop, threadType);
			topOrLatest = "top";

		} else if (threadType.equalsIgnoreCase("doGetMusicLatest")) {

			viewType = playListView;
			isArtistSongsList = false;
			loadDialog("Loading ringtone list...");
			th = new Thread(null, doGetMusicLatest, threadType);
			topOrLatest = "latest";
		}

		th.start();
	}

	private void getJsonObj(String page, String jsonType) {

		json = new ProcessJson(this, key, page, jsonType);
		searchDto = json.getSearchDto();
	}

	private void searchShowMoreList() {
		Thread th = new Thread(null, doGetSearchResults, "doGetSearchResults");
		th.start();
	}

	/**
	 * Also sets parameterPassed, which both artist runnables read, so it must be called before
	 * makeThread.
	 */
	public void loadDialog(String parameterPassed, String dialogMsg) {
		dialog = util.loadsProgressDialog(activity, "", dialogMsg);
		this.parameterPassed = parameterPassed;
	}

	/*
	 * Items which require disable at UI side
	 */

	private void disableTopLatestLabel() {

	}

	public void changeTopLatestLabel() {

		TextView tv_top_latest_label = (TextView) activity
				.findViewById(R.id.tv_top_latest_label);

		// topOrLatest is set only by the two music branches of makeThread; any other value leaves
		// the layout's own label unchanged.
		if (topOrLatest.equalsIgnoreCase("top")) {
			tv_top_latest_label.setText("Top Rated");
		} else if (topOrLatest.equalsIgnoreCase("latest")) {
			tv_top_latest_label.setText("Most Recent");
		}
	}
}
