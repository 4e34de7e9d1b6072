/*
 * Holds one parsed page of search results with its song list. The total page count is an int, but
 * the current page is kept as the string it came in. The two together tell whether a later page
 * exists.
 */
package com.elvera.moblife.hitsRbt.dto;

import java.util.ArrayList;

/** One page of search results; pages count from 0. */
public class SearchDto {
	private int total_row;
	private int total_page;
	private String current_page;
	private ArrayList<Music> music;

	public void setTotal_row(int total_row) {
		this.total_row = total_row;
	}
	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}
	public int getTotal_page() {
		return total_page;
	}
	public void setCurrent_page(String current_page) {
		this.current_page = current_page;
	}
	public String getCurrent_page() {
		return current_page;
	}
	public void setMusic(ArrayList<Music> music) {
		this.music = music;
	}
	public ArrayList<Music> getMusic() {
		return music;
	}
}
