/*
 * Fetches JSON from the hits RBT web API and turns it into Music, ArtistList, Playlist and
 * SearchDto objects. Each constructor builds a request URL from its arguments, then downloads and
 * parses it at once through GetJson, so the network work happens during construction. The parsed
 * jsonObj is kept for the getters, which the caller picks to match the response that was fetched.
 * Every parsed song also gets a stream URL built by constructStreamPath from its tt_attchid value.
 */
package com.elvera.moblife.hitsRbt.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.elvera.moblife.hitsRbt.dao.GetJson;
import com.elvera.moblife.hitsRbt.dto.ArtistList;
import com.elvera.moblife.hitsRbt.dto.Music;
import com.elvera.moblife.hitsRbt.dto.Playlist;
import com.elvera.moblife.hitsRbt.dto.SearchDto;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProcessJson {

	/** the system property hits.host (host:port), when set, replaces both the API and the stream host */
	private String apiHost = System.getProperty("hits.host", "api.example");
	private String streamHost = System.getProperty("hits.host", "203.0.113.10");
	private String musicJsonUrl ="http://"+apiHost+"/rbt/pushPL.php?json=1";
	/**
	 * The artist URLs end with an open query parameter, and setupJsonObj completes it by appending
	 * parameterPassed; e.g. artistSongsUrl plus "42" gives .../artistMz.php?id=42.
	 */
	private String artistListUrl ="http://"+apiHost+"/rbt/artistLst.php?key=";
	private String artistSongsUrl ="http://"+apiHost+"/rbt/artistMz.php?id=";
	/**
	 * xkeyx and xpagex are placeholders that setupSearchResultsUrl replaces as plain text.
	 */
	private String searchResultsUrl = "http://"+apiHost+"/rbt/searchMz.php?key=xkeyx&page=xpagex";
	
	private JSONObject jsonObj;
	private GetJson getJson;
	private String parameterPassed, key, page;
	
	/**
	 * The list getters share this field: each normally fills a fresh list here, and getSearchDto
	 * and getArtistSongsList hand this same list object to the caller.
	 */
	private ArrayList<Music> music_arrLst;
	
	
	/**
	 * (artist code, artistList | playlistId, artistSongs) JSON return array, setup uri for (artistList, artistSongs, pushPL)
	 * @param parameterPassed
	 * @param type
	 */
	public ProcessJson(String parameterPassed, String type) {
		super();
		this.parameterPassed = parameterPassed;
		// type is compared ignoring case; any other value fetches nothing and leaves jsonObj null.
		if(type.equalsIgnoreCase("artistList")){
			setupJsonObj(artistListUrl);
		}else if(type.equalsIgnoreCase("artistSongs")){
			setupJsonObj(artistSongsUrl);
		}else if(type.equalsIgnoreCase("musicList")){
			setupJsonObj(musicJsonUrl);
		}
	}
	
	/**
	 * search results JSON object and setup uri for search results
	 * @param key
	 * @param page
	 */
	public ProcessJson(Context context, String key, String page, String type) {
		super();
		this.key = key;
		this.page = page;
		// Set to "" before the fetch because setupJsonObj appends parameterPassed, and the unset
		// null field would add the text "null" to the search URL.
		this.parameterPassed = "";
		setupJsonObj(setupSearchResultsUrl(key, page));
	}
	
	private String setupSearchResultsUrl(String key, String page){
		// Only the key is URI-encoded; page goes in as given. Example: key "a b" and page "2" give
		// ...searchMz.php?key=a%20b&page=2.
		return searchResultsUrl.replace("xkeyx", Uri.encode(key)).replace("xpagex", page);
	}
	
	private void setupJsonObj(String url){
		// The HTTP request blocks the calling thread; jsonObj ends up null when the download fails
		// or the body is not a JSON object.
		String fullUrl = url + parameterPassed;
		getJson = new GetJson(fullUrl);
		jsonObj = getJson.getJsonObj(getJson.getJsonString());
	}
	
	public SearchDto getSearchDto(){
		SearchDto searchDtoResult = new SearchDto();
		music_arrLst = new ArrayList<Music>();
		// Fields are read in order, so a JSONException from a missing key returns the dto filled
		// only up to that key, with no music list if "list" is absent.
		try {
			// total_row and total_page arrive as strings and are parsed to int; a non-numeric
			// value throws NumberFormatException, which is not caught here.
			searchDtoResult.setTotal_row(Integer.parseInt(jsonObj.getString("total_row")));
			searchDtoResult.setTotal_page(Integer.parseInt(jsonObj.getString("total_page")));
			searchDtoResult.setCurrent_page(jsonObj.getString("page"));
			JSONArray musicJsonArr = jsonObj.getJSONArray("list");
			for(int x=0; x<musicJsonArr.length(); x++){
				Music music = new Music();
				// optString gives "" for a missing field, so absent song fields become empty
				// strings rather than ending the loop.
				music.setId(musicJsonArr.getJSONObject(x).optString("id"));
				music.setIsrc(musicJsonArr.getJSONObject(x).optString("isrc"));
				music.setImgUrl(musicJsonArr.getJSONObject(x).optString("img"));
				music.setArtist(musicJsonArr.getJSONObject(x).optString("artist"));
				music.setTitle(musicJsonArr.getJSONObject(x).optString("title"));
				
				music.setStreamId(musicJsonArr.getJSONObject(x).optString("tt_attchid")); 
				music.setMusicPath(constructStreamPath(music.getStreamId())); 
		
				music.setCrt(musicJsonArr.getJSONObject(x).optString("CRT"));
				music.setRbt(musicJsonArr.getJSONObject(x).optString("RBT"));
				music_arrLst.add(music);
			}
			searchDtoResult.setMusic(music_arrLst);
		} catch (JSONException e) {
		}
		return searchDtoResult;
	}

	public ArrayList<Music> getArtistSongsList() {
		try {
			// The list is replaced only after "music" is found, so when that key is missing the
			// method returns whatever list an earlier getter left, or null if none ran.
			JSONArray musicJsonArr = jsonObj.getJSONArray("music");
			music_arrLst = new ArrayList<Music>();
			for(int x=0; x<musicJsonArr.length(); x++){
				Music music = new Music();
				music.setId(musicJsonArr.getJSONObject(x).optString("id"));
				music.setIsrc(musicJsonArr.getJSONObject(x).optString("isrc"));
				music.setImgUrl(musicJsonArr.getJSONObject(x).optString("img"));
				music.setArtist(musicJsonArr.getJSONObject(x).optString("artist"));
				music.setTitle(musicJsonArr.getJSONObject(x).optString("title"));
				music.setLength(musicJsonArr.getJSONObject(x).optString("length"));
				music.setLike(musicJsonArr.getJSONObject(x).optString("like"));
				music.setDislike(musicJsonArr.getJSONObject(x).optString("dislike"));
				music.setLinkid(musicJsonArr.getJSONObject(x).optString("linkid"));
				music.setSeq(musicJsonArr.getJSONObject(x).optString("seq"));
				
				music.setCrt(musicJsonArr.getJSONObject(x).optString("CRT"));
				music.setRbt(musicJsonArr.getJSONObject(x).optString("RBT"));
				
				music.setStreamId(musicJsonArr.getJSONObject(x).optString("tt_attchid")); 
				music.setMusicPath(constructStreamPath(music.getStreamId())); 
				
				music_arrLst.add(music);
			}
		
		
		} catch (JSONException e) {
		}
		return music_arrLst;
	}
	
	private String constructStreamPath(String streamId){
		return "http://"+streamHost+"/hitsMusic/streamAttch.php?id="+streamId;
	}

	public ArtistList[] getArtistList() {
		// Stays null when "artistlist" is missing; an error partway through leaves the later slots
		// null.
		ArtistList[] artistListArr = null;
		try {
			JSONArray artistJsonArr = jsonObj.getJSONArray("artistlist");
			artistListArr = new ArtistList[artistJsonArr.length()];
			for(int x=0; x<artistJsonArr.length(); x++){
				artistListArr[x] = new ArtistList();
				artistListArr[x].setId(artistJsonArr.getJSONObject(x).optString("id"));
				artistListArr[x].setTitle(artistJsonArr.getJSONObject(x).optString("title"));
			}
		} catch (JSONException e) {
		}
		
		return artistListArr;
	}

	public Playlist[] getPlaylist() {
		
		Playlist[] playlist = null;
		try {
			
			JSONArray playlistArr = jsonObj.getJSONArray("playlist");
			playlist = new Playlist[playlistArr.length()];

			music_arrLst = new ArrayList<Music>();
			for(int x=0; x<playlistArr.length(); x++){
				// A new list for each playlist, so every Playlist keeps its own songs instead of
				// all sharing one list.
				music_arrLst = new ArrayList<Music>();
				playlist[x] = new Playlist();
				playlist[x].setId(playlistArr.getJSONObject(x).optString("id"));
				playlist[x].setName(playlistArr.getJSONObject(x).optString("name"));
				
				// A playlist entry without a "music" array throws here and stops the whole parse:
				// earlier playlists stay filled and later slots stay null.
				for(int y=0; y<playlistArr.getJSONObject(x).getJSONArray("music").length(); y++){
					Music music = new Music();
					music.setId(playlistArr.getJSONObject(x).getJSONArray("music").getJSONObject(y).optString("id"));
					music.setIsrc(playlistArr.getJSONObject(x).getJSONArray("music").getJSONObject(y).optString("isrc"));
					music.setImgUrl(playlistArr.getJSONObject(x).getJSONArray("music").getJSONObject(y).optString("img"));
					music.setArtist(playlistArr.getJSONObject(x).getJSONArray("music").getJSONObject(y).optString("artist"));
					music.setTitle(playlistArr.getJSONObject(x).getJSONArray("music").getJSONObject(y).optString("title"));
					music.setLength(playlistArr.getJSONObject(x).getJSONArray("music").getJSONObject(y).optString("length"));
					music.setLike(playlistArr.getJSONObject(x).getJSONArray("music").getJSONObject(y).optString("like"));
					music.setDislike(playlistArr.getJSONObject(x).getJSONArray("music").getJSONObject(y).optString("dislike"));
					music.setLinkid(playlistArr.getJSONObject(x).getJSONArray("music").getJSONObject(y).optString("linkid"));
					music.setSeq(playlistArr.getJSONObject(x).getJSONArray("music").getJSONObject(y).optString("seq"));
					music.setCrt(playlistArr.getJSONObject(x).getJSONArray("music").getJSONObject(y).optString("CRT"));
					music.setRbt(playlistArr.getJSONObject(x).getJSONArray("music").getJSONObject(y).optString("RBT"));
					
					music.setStreamId(playlistArr.getJSONObject(x).getJSONArray("music").getJSONObject(y).optString("tt_attchid")); 
					music.setMusicPath(constructStreamPath(music.getStreamId())); 
					
					music_arrLst.add(music);
				}
				playlist[x].setMusic(music_arrLst);
			}
		} catch (JSONException e) {
			// After logging, the method still returns the partly filled array, or null if
			// "playlist" was missing.
			Log.e("JSON Error @ ProcessJson-getPlaylist", e.toString());
		}
		
		return playlist;
	}
	
	/**
	 * Downloads and decodes an image on the calling thread; it returns null for a bad URL, a read
	 * failure or data BitmapFactory cannot decode.
	 */
	private Bitmap getImgBitmapObj(String imgUrl){
		Bitmap temp = null;
		URL url;
		try {
			url = new URL(imgUrl);
			temp = BitmapFactory.decodeStream((InputStream)url.getContent());
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
		return temp;
	}
	

//If crt/rbt is null or 0 length, return 'Not Available'
	private String returnNotAvailable(String crtRbt){
		String display;
		if(crtRbt!=null){
		if(crtRbt.length()>0){
			display = crtRbt;
			}else{
			display = "Not Available";
			}
		}else{
			display = "Not Available";
		}
		return display;
	}
	
}
