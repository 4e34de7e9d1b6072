package com.elvera.moblife.hitsRbt.dto;

import java.util.ArrayList;

/** One playlist of the pushPL feed: its id, its name and its songs. */
public class Playlist {
	private String id;
	private String name;
	private ArrayList<Music> music;

	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setMusic(ArrayList<Music> music) {
		this.music = music;
	}
	public ArrayList<Music> getMusic() {
		return music;
	}
}
