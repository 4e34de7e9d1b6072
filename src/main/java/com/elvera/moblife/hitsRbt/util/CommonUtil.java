package com.elvera.moblife.hitsRbt.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.elvera.moblife.hitsRbt.R;
import com.elvera.moblife.hitsRbt.controller.Purchase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class CommonUtil {

	private Context context;
	private Activity activity;
	private boolean dialogResult;
	private Purchase purchase;
	private String WIPmaniaStr = "";
    
	public CommonUtil() {

	}

	/**
	 * Constructor to initialize context
	 * 
	 * @param context
	 *            interface to global information about an application
	 * 		  environment.
	 */
	public CommonUtil(Context context) {
		this.context = context;
		// The context must be an Activity, otherwise this cast throws ClassCastException. The
		// no-argument constructor leaves both fields null, so the instance methods that use them
		// must not be called.
		this.activity = (Activity) context;
	}

	/**
	 * method to setup admob for listview
	 */
	public void setupAdmobForListView() {

		// Requires the current layout of the activity to contain adView_main, otherwise
		// findViewById returns null and loadAd throws.
		AdRequest request = new AdRequest();
		AdView adView = (AdView) activity.findViewById(R.id.adView_main);
		adView.loadAd(request);

	}

	/**
	 * method to confirm Ok and quit action of user
	 * 
	 * @param dialogMsg
	 * 			  Message displayed in the dialog
	 */
	public void dialogOnExit(String dialogMsg) {
		AlertDialog.Builder confirmDialog = new AlertDialog.Builder(context);
		confirmDialog.setMessage(dialogMsg);
		// Back or an outside tap closes the dialog without logging either event.
		confirmDialog.setCancelable(true);
		confirmDialog.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						FlurryAgent
								.onEvent("General-Back button pressed-Ok and quit App");
						System.exit(0);
						activity.finish();
					}
				});
		confirmDialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						FlurryAgent
								.onEvent("General-Back button pressed-Cancelled");
					}
				});
		confirmDialog.create().show();
	}

	/**
	 * method to invoke API and returns the string from the API server
	 * 
	 * @param strUrl
	 * 			 API url string
	 * @return API server's response
	 */
	public static String getNetworkAPIString(String strUrl) {
		String temp = "";

		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(strUrl).openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

			// Only the first line of the response is returned; readLine gives null when the body
			// is empty. On a malformed URL or I/O error the exception is printed and "" is
			// returned, so callers cannot tell a failure from an empty line.
			temp = reader.readLine();
			reader.close();

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return temp;
	}
	
	/**
	 * method to retrieve country's wip mania string for analysis
	 */
	public void setWIPmaniaString(){
		WIPmaniaStr = getNetworkAPIString("http://api.wipmania.com/");
	}
	
	/**
	 * method to resolve country from the wip mania string that is returned
	 * from the API
	 * 
	 * @return country string if success else null
	 */
	public String getCountry() {
		// Only the first response line is read, and only the text after the first "<br>" is kept:
		// "a<br>b" gives "b". The + 4 skips the four characters of "<br>". Returns null when there
		// is no "<br>", including the empty string returned on a network error.
		setWIPmaniaString();
		
		if (WIPmaniaStr != null && WIPmaniaStr.indexOf("<br>") != -1){
			return WIPmaniaStr.substring(
					WIPmaniaStr.indexOf("<br>") + 4,
					WIPmaniaStr.length());
		} else {
			return null;
		}
		
	}

	/**
	 * method to display a toast according to the message passed
	 * 
	 * @param message
	 */
	public void displayToast(String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();

	}

	/**
	 * method to start email activity accordingly
	 * 
	 * @param recipient
	 */
	public void startEmailActivity(String recipient) {

		// The chooser is always shown, even when only one mail app can handle the send.
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { recipient });
		context.startActivity(Intent.createChooser(emailIntent,
				"Send email..."));
	}

	/**
	 * method to open up a web browser application accordingly
	 * 
	 * @param url
	 * 			url of the page to be opened up
	 */
	public void openWebpage(String url) {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		context.startActivity(Intent.createChooser(intent, "Open.."));

	}

	/**
	 * method to retrieve a thread from the threadgroup according to the thread
	 * name
	 * 
	 * @param threadName
	 *           name that is assigned to the thread at runtime
	 *           
	 * @return active thread tagged to the thread name else null
	 */
	public Thread getThreadByName(String threadName) {
		Thread temp = null;
		SecurityManager securityManager = System.getSecurityManager();
		ThreadGroup tg = securityManager != null ? securityManager.getThreadGroup()
				: Thread.currentThread().getThreadGroup();

		// Prints the group's thread tree to standard output; it has no effect on the result.
		tg.list();
		int count = tg.activeCount();
		Thread[] threadArr = new Thread[count];
		tg.enumerate(threadArr);

		// activeCount is only an estimate, so enumerate may leave trailing null slots, which are
		// skipped. If several threads share the name, the last match wins.
		for (int i = 0; i < threadArr.length; i++) {
			if (threadArr[i] != null && threadArr[i].getName().equalsIgnoreCase(threadName)) {
				temp = threadArr[i];
			}
		}

		return temp;

	}

	public static void CopyStream(InputStream is, OutputStream os) {
		try {
			final int buffer_size = 1024;
			byte[] bytes = new byte[buffer_size];
			while (true) {
				// Copies in 1024-byte chunks until read returns -1. Neither stream is closed. Any
				// exception ends the copy silently, so a partial copy is not reported.
				int count = is.read(bytes, 0, buffer_size);
				if (count == -1)
					break;
				os.write(bytes, 0, count);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * method to check for internet connectivity using built-in API from the
	 * device
	 * 
	 * @param context
	 *           interface to global information about an application
	 *           environment.
	 *           
	 * @return true if connected or connecting to the internet
	 * 			   false if the above conditions do not match
	 */
	public boolean isInternetAvailable(Context context) {
		ConnectivityManager connect = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// A connecting state counts as available, and any other network type is ignored. A device
		// without one of them (a Wi-Fi-only tablet has no mobile network) gets null for it, read as
		// UNKNOWN.
		NetworkInfo mobileInfo = connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State mobile = mobileInfo == null ? NetworkInfo.State.UNKNOWN : mobileInfo.getState();
		NetworkInfo.State wifi = wifiInfo == null ? NetworkInfo.State.UNKNOWN : wifiInfo.getState();
		if (mobile == NetworkInfo.State.CONNECTED
				|| mobile == NetworkInfo.State.CONNECTING
				|| wifi == NetworkInfo.State.CONNECTED
				|| wifi == NetworkInfo.State.CONNECTING) {
			return true;
		}

		return false;

	}

	/**
	 * method to retrieve target phone's screen properties for analysis
	 * 
	 * @param activity
	 *            application layer root object that holds resources and
	 *            operating system access.
	 *            
	 * @return display object that contains screen's information
	 */
	public Display getDisplayProp(Activity activity) {
		return activity.getWindowManager().getDefaultDisplay();
	}

	/**
	 * method to alert user of the message indicated by doing a pop out
	 * dialog
	 * 
	 * @param context 
	 * 			  interface to global information about an application
	 *            environment.
	 * @param dialogMsg
	 * 			  Message displayed in the dialog
	 */
	public void alertDialog(Context context, String dialogMsg) {

		AlertDialog.Builder confirmDialog = new AlertDialog.Builder(
				context);
		confirmDialog.setView(getCustomDialogView(context, dialogMsg, ""));
		// Not cancelable, so Back cannot close it and only Ok dismisses it. The note line is left
		// empty.
		confirmDialog.setCancelable(false);
		confirmDialog.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		confirmDialog.create().show();

	}

	/**
	 * method to display a dialog requiring user to confirm their actions
	 * 
	 * @param title
	 * 		title of the dialog 
	 *           
	 * @param dialogMsg
	 * 		Message that is to be displayed on the dialog
	 * 		
	 * @param noteMsg
	 * 		Message that is to be displayed on the dialog as a note
	 * 		
	 * @param btnMsgPost
	 * 		Message that is to be displayed on the Positive button
	 * 
	 * @param btnMsgNeg
	 * 		Message that is to be displayed on the negative button
	 * 		
	 * @param purchase
	 * 		object that contains the methods to invoke the purchase
	 * 		website page 
	 */
	public void purchaseConfirmDialog(String title, String dialogMsg,
			String noteMsg, String btnMsgPost, String btnMsgNeg, Purchase purchase) {
		this.purchase = purchase;
		AlertDialog.Builder confirmDialog = new AlertDialog.Builder(
				context);
		confirmDialog.setTitle(title);
		confirmDialog.setView(getCustomDialogView(context, dialogMsg, noteMsg));
		confirmDialog.setCancelable(true);
		// A null listener means the negative button only dismisses the dialog.
		confirmDialog.setNegativeButton(btnMsgNeg,
				null);
		confirmDialog.setPositiveButton(btnMsgPost,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The purchase is read from the field at click time, not captured per
						// call. A later call made before the button is pressed makes this dialog's
						// Ok act on the newer purchase.
						CommonUtil.this.purchase.doRequest();
					}
				});
		confirmDialog.create().show();
	}

	private View getCustomDialogView(Context context, String dialogMsg,
			String noteMsg) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_dialog,
				null);
		// The custom_dialog layout must contain both dialogMsg and dialogNote, otherwise setText
		// throws.
		TextView tv_dialogMsg = ((TextView) layout.findViewById(R.id.dialogMsg));
		tv_dialogMsg.setText(dialogMsg);

		TextView tv_dialogNote = ((TextView) layout.findViewById(R.id.dialogNote));
		tv_dialogNote.setText(noteMsg);

		return layout;
	}
	
	/**
	 * method to set the imageview in the listadapter
	 * 
	 * @param bm
	 * 			image to be display in the imageview
	 *  
	 * @param i
	 * 			imageview in which the image is displayed
	 * 			   
	 */
	public void loadImageToListView(Bitmap bm, ImageView i) {
		i.setImageBitmap(bm);
	}
	
	/**
	 * method to load the progress dialog
	 * 
	 * @param context 
	 * 			  interface to global information about an application
	 *            environment.
	 * 
	 * @param dialogTitle
	 * 			  title of the dialog
	 * 
	 * @param dialogMsg
	 * 		      Message displayed in the dialog
	 * 			   
	 */
	public ProgressDialog loadsProgressDialog(Context context, String dialogTitle,
			String dialogMsg){
		// Indeterminate and not cancelable, so the user cannot close it. It stays until
		// stopsProgressDialog is called on it.
		return ProgressDialog.show(context, dialogTitle, dialogMsg,
				true, false);
	}
	
	/**
	 * method to dismiss the progress dialog
	 * 
	 * @param dialog
	 * 			  dialog that is running on UI thread
	 *            
	 * 			   
	 */
	public void stopsProgressDialog(ProgressDialog dialog){
		dialog.dismiss();
	}

	
}
