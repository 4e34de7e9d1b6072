/*
 * Shows one song's name, artist, album art and two tone codes, all read from the starting intent's
 * extras. Each of the two operator buttons opens a confirmation through CommonUtil. That
 * confirmation carries a Purchase built for that operator with the matching code. The codes are
 * saved in fields in onCreate so that the click handlers can read them later.
 */
package com.elvera.moblife.hitsRbt.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fedorvlasov.lazylist.LazyListLoader.ImageLoader;
import com.elvera.moblife.hitsRbt.R;
import com.elvera.moblife.hitsRbt.controller.Purchase;
import com.elvera.moblife.hitsRbt.util.CommonUtil;

/**
 * Requesting one song as a tone: Maxis's CRT code and Digi's RBT code, each with a button that
 * confirms and then sends the request.
 */
public class CrtRequest extends Activity {
	private CommonUtil util = new CommonUtil(this);
	private String song;
	private String maxisCrt;
	private String digiRbt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crt_request);
		song = getIntent().getStringExtra("song");
		maxisCrt = getIntent().getStringExtra("maxisCrt");
		digiRbt = getIntent().getStringExtra("digiRbt");

		((TextView) findViewById(R.id.crt_song_name)).setText(song);
		((TextView) findViewById(R.id.crt_artist_name)).setText(getIntent().getStringExtra("artist"));
		((TextView) findViewById(R.id.tv_crt_maxis_code)).setText(maxisCrt);
		((TextView) findViewById(R.id.tv_crt_digi_code)).setText(digiRbt);
		new ImageLoader(this).DisplayImage(getIntent().getStringExtra("imgUrl"), this,
				(ImageView) findViewById(R.id.iv_albumcover_crt));

		findViewById(R.id.maxis_purchase_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A new Purchase is built on each click, so it always carries the code stored when
				// the activity was created.
				confirm("Maxis", "Dial " + maxisCrt, new Purchase(CrtRequest.this, "maxis", maxisCrt));
			}
		});
		findViewById(R.id.digi_purchase_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				confirm("Digi", "SMS " + digiRbt + " to 2000", new Purchase(CrtRequest.this, "digi", digiRbt));
			}
		});
	}

	/**
	 * Builds the dialog text from the operator name and song. For example, with song "Love Me
	 * Slowly" the message reads Request "Love Me Slowly" as your <operator> tone?, the title is
	 * "<operator> request", and the note line comes from the caller.
	 */
	private void confirm(String operator, String note, Purchase purchase) {
		util.purchaseConfirmDialog(operator + " request", "Request \"" + song + "\" as your " + operator + " tone?",
				note, "Ok", "Cancel", purchase);
	}
}
