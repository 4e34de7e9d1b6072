/*
 * Plain holder of one artist's id and title, each set and read through its own accessor pair.
 */
package com.elvera.moblife.hitsRbt.dto;

/** One artist of an artist listing. */
public class ArtistList {
	private String id;
	private String title;

	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
}
