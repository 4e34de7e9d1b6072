/*
 * Starts a ringtone purchase by handing the CRT code to the phone: for "digi" it opens an SMS
 * draft to 2000 with the code as its body, and for "maxis" it dials the code as a USSD string. A
 * Flurry event is logged after each. Any other operator does nothing.
 */
package com.elvera.moblife.hitsRbt.controller;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.flurry.android.FlurryAgent;

public class Purchase {

	private String encodeHash = Uri.encode("#");
	private Context context;
	private String operator = "";
	private String crtCode = "";
	private String digiSendTo = "2000";
	
	public Purchase(Context context, String operator, String crtCode) {
		super();
		this.context = context;
		this.operator = operator;
		this.crtCode = crtCode;
	}
	
	public void doRequest(){
		if(operator.equalsIgnoreCase("digi")){
			sendSmsReq(crtCode);
			FlurryAgent.onEvent("Has clicked DIGI RBT confirmation dialog and ready to send RBT's SMS request");
		}else if(operator.equalsIgnoreCase("maxis")){
			makeUssdReq(crtCode);
			FlurryAgent.onEvent("Has clicked MAXIS CRT confirmation dialog and made CRT's USSD request");
		}
	}
	
	private void makeUssdReq(String crtCode){
		try{
			Intent intent = new Intent(Intent.ACTION_CALL);
			// # is encoded as %23 because in a URI it would begin a fragment and cut the code
			// short; e.g. "*123#" becomes tel:*123%23.
			intent.setData(Uri.parse("tel:"+crtCode.replace("#", encodeHash)));
			context.startActivity(intent);
		}catch(ActivityNotFoundException e){
		}
	}
	
	private void sendSmsReq(String crtCode){
		Intent intent = new Intent(Intent.ACTION_SENDTO,  Uri.parse("sms:"+digiSendTo));
		intent.putExtra("sms_body", crtCode);
		context.startActivity(intent);
	}
	
}
