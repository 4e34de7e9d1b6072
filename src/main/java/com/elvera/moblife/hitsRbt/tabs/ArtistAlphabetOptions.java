package com.elvera.moblife.hitsRbt.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.elvera.moblife.hitsRbt.R;
import com.elvera.moblife.hitsRbt.util.DataRetrievalThreader;

/** The Artist tab: a button for each letter and one for 0-9, each listing its artists. */
public class ArtistAlphabetOptions extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.artist_alphabet_selection);
	}

	/**
	 * Click handler of every button in artist_alphabet_selection; the button's text is the key.
	 */
	public void alphabetClicked(View view) {
		String key = ((Button) view).getText().toString();
		new DataRetrievalThreader(key, this).makeThread("doGetArtistListing", "");
	}
}
