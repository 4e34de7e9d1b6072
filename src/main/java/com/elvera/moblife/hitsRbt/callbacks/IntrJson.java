package com.elvera.moblife.hitsRbt.callbacks;

/**
 * JsonController calls jsonFinishedLoaded on the thread that built it, once the playlists are
 * stored.
 */
public interface IntrJson {
	/**
	 * the json has finish loaded, informs sister classes
	 */
	void jsonFinishedLoaded();
	/**
	 * check whether the json has being loaded
	 * @return true is it finishes loading.
	 */
	boolean hasJsonFinishedLoad();
}
