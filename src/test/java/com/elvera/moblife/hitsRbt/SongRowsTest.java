/*
 * Checks the song rows of the International "Most Recent" list. Album art shows a stub first and
 * is then replaced once fetched. Tapping the art plays or stops a preview, and only one row plays
 * at a time. Preview failures are reported in toasts. The buy button opens CrtRequest, where
 * confirming starts a call or an SMS and cancelling starts nothing. Each test launches the app
 * fresh and waits for the list before it runs.
 */
package com.elvera.moblife.hitsRbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.ListView;
import android.view.View;

import com.elvera.moblife.hitsRbt.tabs.CrtRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Song rows of the International "Most Recent" list: album art, previews, tone requests. */
public class SongRowsTest extends HitsTestSupport {
	/**
	 * This is the list of the current test's launch, set before each test.
	 */
	private ListView list;

	@Before
	public void showList() {
		// Waiting on the label makes sure the list is the latest one and holds its rows before any
		// test touches it.
		list = waitForList(currentTab(launch(new Intent(Intent.ACTION_MAIN))), "Most Recent");
	}

	private View row(int position) {
		// A new view is bound on every call, so icons read from it reflect each Music's preview
		// state at that moment.
		return list.getAdapter().getView(position, null, list);
	}

	private static int resourceOf(View image) {
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}

	private int audioIcon(int position) {
		return resourceOf(row(position).findViewById(R.id.iv_audio_icon));
	}

	@Test
	public void albumArtShowsTheStubUntilItIsFetched() {
		ImageView art = (ImageView) row(0).findViewById(R.id.iv_album);
		// The stub is shown at once, and the fetched bitmap replaces it later on another thread.
		assertEquals(R.drawable.stub, resourceOf(art));
		waitFor(() -> art.getDrawable() instanceof BitmapDrawable && resourceOf(art) != R.drawable.stub);
		assertEquals(R.drawable.icon_playbutton, audioIcon(0));
	}

	/** Gives the stream of the song with this attachment id media info, as the device would. */
	private static void streamable(String attachmentId) {
		// Only streams registered here can be prepared; any other URL makes the shadow player
		// fail.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://" + System.getProperty("hits.host")
				+ "/hitsMusic/streamAttch.php?id=" + attachmentId), new ShadowMediaPlayer.MediaInfo(30000, 0));
	}

	private void tapArt(int position) {
		row(position).findViewById(R.id.iv_album).performClick();
		// Tapping shows a loading dialog. The wait ends when that dialog closes, meaning the
		// preview has started or failed.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void albumArtPlaysAndStopsPreviews() {
		streamable("5002");
		streamable("5004");
		// Players may be created off the main thread, so the list that collects them is
		// synchronized.
		List<MediaPlayer> players = Collections.synchronizedList(new ArrayList<MediaPlayer>());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		tapArt(0);
		assertEquals(R.drawable.icon_stopbutton, audioIcon(0));
		tapArt(1);
		// Starting row 1 resets row 0's icon and releases row 0's player, which is why that player
		// is in END state.
		assertEquals(R.drawable.icon_playbutton, audioIcon(0));
		assertEquals(R.drawable.icon_stopbutton, audioIcon(1));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
		// A second tap on the row that is playing stops it at once, with no loading dialog and no
		// toast.
		row(1).findViewById(R.id.iv_album).performClick();
		assertEquals(R.drawable.icon_playbutton, audioIcon(1));
		assertNull(ShadowToast.getTextOfLatestToast());

		// A preview that played to its end is released when its row is tapped again.
		tapArt(1);
		// This marks the third player as having played to the end without stopping it, so the next
		// tap has to deal with a finished player.
		shadowOf(players.get(2)).setState(ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
		tapArt(1);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(2)).getState());

		// Row 5's song fails at once with a toast and no loading wait.
		row(5).findViewById(R.id.iv_album).performClick();
		assertEquals("Media error/No media found...", ShadowToast.getTextOfLatestToast());
		// Row 2's stream was never registered, so preparing it fails on the worker thread and its
		// toast arrives later.
		tapArt(2);
		waitFor(() -> "Media error or not available.".equals(ShadowToast.getTextOfLatestToast()));
	}

	private CrtRequest openRequest(int position) {
		row(position).findViewById(R.id.purchase_page_btn).performClick();
		return startedActivity(CrtRequest.class);
	}

	/**
	 * Taps the operator button, presses the chosen dialog button, and idles the main looper so any
	 * work the press posted runs before the intent is checked.
	 */
	private static void confirm(CrtRequest request, int button, int choice) {
		request.findViewById(button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(choice).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void purchaseButtonRequestsTheToneByCallOrSms() {
		// Tapping the row itself, not one of its buttons, opens nothing.
		list.performItemClick(row(0), 0, 0);
		// Only the buy button opens CrtRequest; clicking the row as an item starts nothing.
		assertNull(nextStartedIntent());

		CrtRequest request = openRequest(0);
		assertEquals("Love Me Slowly", text(request, R.id.crt_song_name));
		assertEquals("Aria Stone", text(request, R.id.crt_artist_name));
		assertEquals("13002", text(request, R.id.tv_crt_maxis_code));
		assertEquals("RBT002", text(request, R.id.tv_crt_digi_code));

		// Confirming the first operator is expected to dial the code. Confirming the second is
		// expected to send an SMS whose body is the code.
		confirm(request, R.id.maxis_purchase_button, Dialog.BUTTON_POSITIVE);
		Intent call = nextStartedIntent();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13002", call.getDataString());

		confirm(request, R.id.digi_purchase_button, Dialog.BUTTON_POSITIVE);
		Intent sms = nextStartedIntent();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("sms:2000", sms.getDataString());
		assertEquals("RBT002", sms.getStringExtra("sms_body"));

		// Cancelling is expected to leave no intent started.
		confirm(request, R.id.digi_purchase_button, Dialog.BUTTON_NEGATIVE);
		assertNull(nextStartedIntent());

		// A USSD code keeps its hash sign when dialled.
		confirm(openRequest(1), R.id.maxis_purchase_button, Dialog.BUTTON_POSITIVE);
		// In a tel: URI a raw "#" would begin a fragment, so the code only survives whole if it
		// was encoded.
		assertEquals("*130*04#", nextStartedIntent().getData().getSchemeSpecificPart());
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(l -> l.msg.contains("MAXIS CRT")));
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(l -> l.msg.contains("DIGI RBT")));
	}
}
