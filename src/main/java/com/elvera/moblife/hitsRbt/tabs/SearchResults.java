package com.elvera.moblife.hitsRbt.tabs;

import android.app.Activity;
import android.os.Bundle;

import com.elvera.moblife.hitsRbt.util.DataRetrievalThreader;

/** The results of a search, from page 0, for the extra query_string that HitsCrt sends. */
public class SearchResults extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String query = getIntent().getStringExtra("query_string");
		new DataRetrievalThreader(query, "0", this).makeThread("doGetSearchResults", "");
	}
}
