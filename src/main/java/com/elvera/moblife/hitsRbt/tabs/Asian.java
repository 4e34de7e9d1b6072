package com.elvera.moblife.hitsRbt.tabs;

/** The Asian tab: International's lists for the Asian playlists (2003 and 2004). */
public class Asian extends International {
	public Asian() {
		playlistType = "asian";
	}
}
