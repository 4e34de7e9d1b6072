package com.elvera.moblife.hitsRbt.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.elvera.moblife.hitsRbt.R;
import com.elvera.moblife.hitsRbt.callbacks.IntrJson;
import com.elvera.moblife.hitsRbt.controller.JsonController;
import com.elvera.moblife.hitsRbt.storage.SgtJson;
import com.elvera.moblife.hitsRbt.util.DataRetrievalThreader;

/**
 * The International tab: its top or latest playlist, loaded once into SgtJson and switched with
 * the options menu.
 */
public class International extends Activity implements IntrJson {
	/** the playlist group that DataRetrievalThreader maps to playlist ids */
	protected String playlistType = "international";
	/** "top" or "latest"; the intent extra playlistType picks it, latest when absent */
	private String topOrLatest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		topOrLatest = "top".equalsIgnoreCase(getIntent().getStringExtra("playlistType")) ? "top" : "latest";
		if (hasJsonFinishedLoad()) {
			showList();
		} else {
			new JsonController(this).initJson();
		}
	}

	public void jsonFinishedLoaded() {
		showList();
	}

	public boolean hasJsonFinishedLoad() {
		return SgtJson.getInstance().getHasFinishLoading();
	}

	/** built only here, after loading, because the threader reads SgtJson when constructed */
	private void showList() {
		String threadType = topOrLatest.equals("top") ? "doGetMusicTop" : "doGetMusicLatest";
		new DataRetrievalThreader("", this).makeThread(threadType, playlistType);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.list_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.top) {
			topOrLatest = "top";
		} else if (item.getItemId() == R.id.latest) {
			topOrLatest = "latest";
		} else {
			return super.onOptionsItemSelected(item);
		}
		showList();
		return true;
	}
}
