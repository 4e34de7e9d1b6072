/*
 * Lists six fixed rows, each with an icon and a label, and maps a tapped row position to its
 * action. The help, about and terms rows show a message dialog. The contact row starts an email,
 * and the share and rate rows open a page through CommonUtil. The rows are built in onCreate and
 * handed to MoreListViewAdapter, keyed by the positions that the click switch tests.
 */
package com.elvera.moblife.hitsRbt.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvera.moblife.hitsRbt.R;
import com.elvera.moblife.hitsRbt.controller.MoreListViewAdapter;
import com.elvera.moblife.hitsRbt.dto.MoreDto;
import com.elvera.moblife.hitsRbt.util.CommonUtil;

import java.util.HashMap;

/** The More tab: help, contact, sharing, rating, about and terms, a row each. */
public class More extends Activity {
	private static final String STORE_PAGE = "market://details?id=com.elvera.moblife.hitsRbt";
	private static final String SHARE_LINK = "https://play.google.com/store/apps/details?id=com.elvera.moblife.hitsRbt";
	private static final String CONTACT_ADDRESS = "hitsrbt@elvera.example";
	private static final String HELP = "Tap a song's album art to hear its preview, and its buy button to request it as your ringback tone.";
	private static final String ABOUT = "Hits RBT brings the latest ringback tones to Maxis and Digi subscribers.";
	private static final String TERMS = "Each tone request is charged by your operator at its usual rate. Tones are for personal use only.";

	private CommonUtil util = new CommonUtil(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);

		// Keys 0 to 5 must match the cases of the click switch below; adding or reordering a row
		// means changing both places.
		HashMap<Integer, MoreDto> rows = new HashMap<Integer, MoreDto>();
		rows.put(0, new MoreDto(R.drawable.icon_more_help, "Help"));
		rows.put(1, new MoreDto(R.drawable.icon_more_contact, "Contact Us"));
		rows.put(2, new MoreDto(R.drawable.icon_more_share, "Share this App"));
		rows.put(3, new MoreDto(R.drawable.icon_more_rate, "Rate this App"));
		rows.put(4, new MoreDto(R.drawable.icon_more_aboutus, "About Us"));
		rows.put(5, new MoreDto(R.drawable.icon_more_terms_and_cond, "Terms and Conditions"));

		ListView list = (ListView) findViewById(R.id.title_bar_more_listview);
		list.setAdapter(new MoreListViewAdapter(this, rows));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions outside 0 to 5 match no case and do nothing.
				switch (position) {
				case 0: util.alertDialog(More.this, HELP); break;
				case 1: util.startEmailActivity(CONTACT_ADDRESS); break;
				case 2: util.openWebpage(SHARE_LINK); break;
				case 3: util.openWebpage(STORE_PAGE); break;
				case 4: util.alertDialog(More.this, ABOUT); break;
				case 5: util.alertDialog(More.this, TERMS); break;
				}
			}
		});
	}
}
