/*
 * Keeps one shared store of songs grouped by playlist id, and a flag saying whether loading has
 * finished. Readers such as International check the flag first and, when it is false, trigger
 * loading instead. The instance is created on first use and lives as long as the process.
 */
package com.elvera.moblife.hitsRbt.storage;

import com.elvera.moblife.hitsRbt.dto.Music;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the playlists that JsonController loaded, keyed by playlist id, for the whole app.
 */
public class SgtJson {
	private static SgtJson instance;
	private HashMap<String, ArrayList<Music>> musicHash = new HashMap<String, ArrayList<Music>>();
	private boolean hasFinishLoading = false;

	private SgtJson() {
	}

	/**
	 * The lock makes two threads that race on the first call get the same instance; the fields
	 * themselves are read and written without it.
	 */
	public static synchronized SgtJson getInstance() {
		if (instance == null) {
			instance = new SgtJson();
		}
		return instance;
	}

	public HashMap<String, ArrayList<Music>> getMusicHash() {
		return musicHash;
	}
	public void setMusicHash(HashMap<String, ArrayList<Music>> musicHash) {
		this.musicHash = musicHash;
	}
	public boolean getHasFinishLoading() {
		return hasFinishLoading;
	}
	public void setHasFinishLoading(boolean hasFinishLoading) {
		this.hasFinishLoading = hasFinishLoading;
	}
}
