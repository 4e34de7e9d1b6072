package com.elvera.moblife.hitsRbt.controller;

import android.os.Handler;

import com.elvera.moblife.hitsRbt.callbacks.IntrJson;
import com.elvera.moblife.hitsRbt.dto.Music;
import com.elvera.moblife.hitsRbt.dto.Playlist;
import com.elvera.moblife.hitsRbt.storage.SgtJson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the playlist JSON on a worker thread. Back on the Handler's thread it stores the chosen
 * playlists in SgtJson and notifies the caller.
 */
public class JsonController {
	/** json result */
	Playlist[] playlistArr;
	/** list to store the music list */
	private ArrayList<Music> music_ArrLst = new ArrayList<Music>();
	/** hashmap that hold the all of music list */
	private HashMap<String,ArrayList<Music>> musicHash = new HashMap<String,ArrayList<Music>>();
	/** class that process and handle the retrieval of the json main playlist */
	ProcessJson json;
	/** singleton class */
	SgtJson sgtJson;
	/** calling thread */
	Handler handler;
	/** pass the reference to the calling class */
	IntrJson interfaceJson;
	/**
	 * constructors
	 * @param jsonInterface the calling class
	 */
	public JsonController(IntrJson jsonInterface){
		sgtJson = SgtJson.getInstance();
		// The Handler binds to the constructing thread's Looper, so build this on a thread that
		// has one. The finish callback runs there.
		handler = new Handler();
		this.interfaceJson = jsonInterface;
	}
	
	/** wrapper method to kick start getting the json */
	public void initJson(){
		jsonRetrieveController();
	}
	
	/** json retrieval thread */
	Runnable retrieveJsonRunnable = new Runnable() {
		public void run() {
			json = new ProcessJson("","musicList");		
			playlistArr = json.getPlaylist();
			// Posted so that storing the data and notifying the caller run on the Handler's
			// thread, not on this worker.
			handler.post(jsonFinishedCallBack);
		}
	};
	
	/** start the json retrieval thread */
	private void jsonRetrieveController(){
		Thread thread = new Thread(null, retrieveJsonRunnable,"retrieveJsonRunnable");
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();
	}
	
	/** once the json has been retrieved, put the data into the relevant data structures */	
	Runnable jsonFinishedCallBack = new Runnable(){
		// The data goes into the singleton before the flag is set and the caller is told, so a
		// listener reading SgtJson finds it filled.
		public void run() {
			setJsonData();
			setDataToSingleton();
			issueJsonFinishedLoaded();
		}
	};

	/** map the musiclist to the relevant objects */
	private void setJsonData(){
		// Only these four playlist ids are kept and others are dropped. Ids match ignoring case,
		// and a later playlist with the same id replaces an earlier one.
		String internationalTop = "2001";
		String internationalLatest = "2002";
		String asianTop = "2003";
		String asianLatest = "2004";
		
		for(int x = 0; x < playlistArr.length; x++){
			if(playlistArr[x].getId().equalsIgnoreCase(internationalTop)){
				musicHash.put(internationalTop, playlistArr[x].getMusic());
			}else if(playlistArr[x].getId().equalsIgnoreCase(internationalLatest)){
				musicHash.put(internationalLatest, playlistArr[x].getMusic());
			}else if(playlistArr[x].getId().equalsIgnoreCase(asianTop)){
				musicHash.put(asianTop, playlistArr[x].getMusic());
			}else if(playlistArr[x].getId().equalsIgnoreCase(asianLatest)){
				musicHash.put(asianLatest, playlistArr[x].getMusic());
			}
		}
	}
	/** set the json data to singleton object */
	private void setDataToSingleton(){
		sgtJson.setMusicHash(musicHash);
	}
	/** set all the json data have been loaded into the singleton class */
	private void issueJsonFinishedLoaded(){
		sgtJson.setHasFinishLoading(true);
		this.interfaceJson.jsonFinishedLoaded();
	}
}
