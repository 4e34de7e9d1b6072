/*
 * Plain holder for one song's fields, filled one setter at a time and read through getters. Most
 * fields are strings, so numbers such as length or counts are kept as the text they arrived in.
 * Besides the song data, it carries preview state: playingPosition starts at -1 and isPlaying at
 * false. Song lists share these objects, so whatever sets these two fields changes what every
 * holder of the same Music sees.
 */
package com.elvera.moblife.hitsRbt.dto;

/**
 * One song as the API sends it, with the stream path built from its attachment id and the
 * preview state that Player keeps on it.
 */
public class Music {
	private String id;
	private String isrc;
	private String imgUrl;
	/** public because DataRetrievalThreader labels an artist's songs with it */
	public String artist;
	private String title;
	private String length;
	private String like;
	private String dislike;
	private String linkid;
	private String seq;
	private String crt;
	private String rbt;
	private String streamId;
	private String musicPath;
	/** row being previewed, -1 when none */
	private int playingPosition = -1;
	private boolean isPlaying;

	public void setId(String id) {
		this.id = id;
	}
	public void setIsrc(String isrc) {
		this.isrc = isrc;
	}
	public String getIsrc() {
		return isrc;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setArtist(String artist) {
		this.artist = artist;
	}
	public String getArtist() {
		return artist;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setLength(String length) {
		this.length = length;
	}
	public void setLike(String like) {
		this.like = like;
	}
	public void setDislike(String dislike) {
		this.dislike = dislike;
	}
	public void setLinkid(String linkid) {
		this.linkid = linkid;
	}
	public void setSeq(String seq) {
		this.seq = seq;
	}
	public void setCrt(String crt) {
		this.crt = crt;
	}
	public String getCrt() {
		return crt;
	}
	public void setRbt(String rbt) {
		this.rbt = rbt;
	}
	public String getRbt() {
		return rbt;
	}
	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}
	public String getStreamId() {
		return streamId;
	}
	public void setMusicPath(String musicPath) {
		this.musicPath = musicPath;
	}
	public String getMusicPath() {
		return musicPath;
	}
	/**
	 * The setter accepts any index and leaves isPlaying alone, so the two preview fields are
	 * always updated separately.
	 */
	public void setPlayingPosition(int playingPosition) {
		this.playingPosition = playingPosition;
	}
	public int getPlayingPosition() {
		return playingPosition;
	}
	public void setIsPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}
}
