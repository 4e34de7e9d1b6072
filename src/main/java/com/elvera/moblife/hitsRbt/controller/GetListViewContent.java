package com.elvera.moblife.hitsRbt.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvera.moblife.hitsRbt.dto.ArtistList;
import com.elvera.moblife.hitsRbt.dto.Music;
import com.elvera.moblife.hitsRbt.dto.SearchDto;
import com.elvera.moblife.hitsRbt.tabs.ArtistSongs;

import java.util.ArrayList;

/**
 * Builds a ListViewAdapter for one endpoint type and attaches it to the given ListView. Each
 * constructor does this at once, so the list is filled when construction returns.
 */
public class GetListViewContent extends Activity{
	/** music DTO object */
	private Music[] music = null;
	/** artist DTO object */
	private ArtistList[] artistList = null;
	/** arrayList music list */
	private ArrayList<Music> music_ArrLst;
	/** generic object to be passed */
	Object obj;
	private Context context;
	private ProgressDialog dialog;
	/** calling thread */
	private Handler handler = new Handler();
	private String dialogTitle = "";
	private String dialogMsg = "Processing....";
	/** decides whether to call the ArtistSongs activity */
	private boolean isArtistSongsList = false;
	/** tells what type of endpoint has been touched */
	private String jsonType;
	/** search dto object */
	private SearchDto  searchDto;
	/** list view */
	public ListView list;
	/** adapter to handle listview */
	private ListViewAdapter lv_adapter;
	/** json class that will retrieve data */
	private ProcessJson json;
	
	/**
	 * @param context the calling context
	 * @param music the music array
	 * @param list the listview object
	 * @param jsonType what type of endpoint that is being called
	 */
	public GetListViewContent(Context context,Music[] music ,ListView list, String jsonType){
		this.list = list;
		this.context = context;
		this.music = music;
		this.jsonType = jsonType;	
		// controller must run last, because it reads the fields set above.
		controller(jsonType);
	}
	
	/**
	 * @param context the calling context
	 * @param artist_list the artist array
	 * @param list the listview object
	 * @param jsonType what type of endpoint that is being called
	 */
	public GetListViewContent(Context context,ArtistList[] artist_list,ListView list, String jsonType){ 
		this.list = list;
		this.context = context;
		this.artistList = artist_list;
		this.jsonType = jsonType;
		controller(jsonType);
	}
	
	
	/**
	 * @param context the calling context
	 * @param music the music list
	 * @param list the listview object
	 * @param jsonType what type of endpoint that is being called
	 */
	public GetListViewContent(Context context, ArrayList<Music> music, ListView list, String jsonType){
		this.list = list;
		this.context = context;
		this.music_ArrLst = music;
		this.jsonType = jsonType;
		controller(jsonType);
	}
	
	/**
	 * route to the relevant methods to execute the calling
	 * @param jsonType
	 */
	private void controller(String jsonType){
		// Matching ignores case. "playlist" and "searchResults" both display music_ArrLst, which
		// only the ArrayList constructor sets. An unknown type attaches no adapter.
		if(jsonType.equalsIgnoreCase("playlist")){
			this.obj = music_ArrLst;
			displayList("playlist");
		}else if(jsonType.equalsIgnoreCase("artistlist")){
			this.obj = artistList;
			isArtistSongsList = true;
			// The adapter compares types ignoring case, so "artistList" matches its "artistlist"
			// checks.
			displayList("artistList");
		}
		if(jsonType.equalsIgnoreCase("searchResults")){
			this.obj = music_ArrLst;
			displayList("searchResults");
		}
	}
	
	public void displayList(String objType){
		// A new adapter replaces any earlier one, and refreshList notifies only the latest.
		lv_adapter = new ListViewAdapter(context, obj, objType);
		lv_adapter.notifyDataSetChanged();
		list.setAdapter(lv_adapter);
	    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(isArtistSongsList){
					Intent intent = new Intent(context, ArtistSongs.class);				
					intent.putExtra("id", artistList[position].getId());
					intent.putExtra("title", artistList[position].getTitle());
					context.startActivity(intent);
				}
			}
		});
	}
	
	/** refresh list view */
	public void refreshList(){
		// Needs an adapter from displayList, so it throws when jsonType matched none of the three
		// types.
		lv_adapter.notifyDataSetChanged();
	}
	
	/**
	 * Changes only this field. obj and the adapter keep the list they were given, so the shown
	 * rows stay the same.
	 */
	public void setMusic_ArrLst(ArrayList<Music> music_ArrLst){
		this.music_ArrLst = music_ArrLst;
	}

	public void setLv_adapter(ListViewAdapter lv_adapter) {
		this.lv_adapter = lv_adapter;
	}

	public ListViewAdapter getLv_adapter() {
		return lv_adapter;
	}

}
