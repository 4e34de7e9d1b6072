package com.elvera.moblife.hitsRbt.tabs;

import android.app.Activity;
import android.os.Bundle;

import com.elvera.moblife.hitsRbt.util.DataRetrievalThreader;

/** One artist's songs, opened from an artist list with the extras id and title. */
public class ArtistSongs extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String id = getIntent().getStringExtra("id");
		DataRetrievalThreader threader = new DataRetrievalThreader(id, this);
		threader.loadDialog(id, "Loading " + getIntent().getStringExtra("title") + "'s songs....");
		threader.makeThread("doGetArtistSongs", "");
	}
}
