/*
 * Downloads the body of a URL as text and parses it into a JSONObject; callers pass the result of
 * getJsonString to getJsonObj. Failures are not thrown: a bad URL or an I/O error gives "", and
 * text that does not parse gives null.
 */
package com.elvera.moblife.hitsRbt.dao;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONException;
import org.json.JSONObject;

public class GetJson {

	String jsonUrl = "";
	public GetJson(String jsonUrl){
		this.jsonUrl = jsonUrl;
	}
	public String getJsonString(){
		String jsonString = "";
		try {
			URL url = new URL(jsonUrl);

			HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
			httpConn.setAllowUserInteraction(false);
			httpConn.connect();

			InputStream in = httpConn.getInputStream();

			// Read in the entire contents into a byte array
			BufferedInputStream bis = new BufferedInputStream(in);
			// The buffer starts at 50 bytes and grows as 512-byte chunks are appended, until read
			// returns -1 at end of stream.
			ByteArrayBuffer baf = new ByteArrayBuffer(50);
			int read = 0;
			int bufSize = 512;
			byte[] buffer = new byte[bufSize];

			while (true) {
				read = bis.read(buffer);
				if (read == -1) {
					break;
				}
				baf.append(buffer, 0, read);
			}
			bis.close();
			// The bytes are decoded with the platform default charset.
			jsonString = new String(baf.toByteArray());

		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
		return jsonString;
	}
	
	public JSONObject getJsonObj(String jsonStrings){
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(jsonStrings != null ? jsonStrings : "");
		} catch (JSONException e) {
		}
		return jsonObj;
	}
	
}
