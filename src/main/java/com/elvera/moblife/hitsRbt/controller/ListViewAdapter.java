package com.elvera.moblife.hitsRbt.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fedorvlasov.lazylist.LazyListLoader.ImageLoader;
import com.elvera.moblife.hitsRbt.R;
import com.elvera.moblife.hitsRbt.dto.ArtistList;
import com.elvera.moblife.hitsRbt.dto.Music;
import com.elvera.moblife.hitsRbt.dto.SearchDto;
import com.elvera.moblife.hitsRbt.tabs.CrtRequest;
import com.elvera.moblife.hitsRbt.util.CommonUtil;

import java.util.ArrayList;

/**
 * Adapter for three list types. objType picks the layout and the row filler, matched ignoring
 * case. Any other type gives zero rows.
 */
public class ListViewAdapter extends BaseAdapter implements View.OnClickListener, AbsListView.OnScrollListener{
	private Context context;
	/** hold the music object */
	private Music musicObj = new Music();
	/** class for playing the stream */
	private Player player;
	/** temp music json * */
	private Music[]music;
	/** audio file played */
	private MediaPlayer mediaPlayer = null;
	/** position of the audio file that is been played */
	public int playingPosition = -1;
	private final int stop_icon = R.drawable.icon_stopbutton;
	private final int play_icon = R.drawable.icon_playbutton;
	/** artist list object */
	private ArtistList[] artistList;
	/** arraylist that store the music list */
	private ArrayList<Music> music_arrLst = new ArrayList<Music>();
	/** search object */
	private SearchDto searchDto;
	/** dialog to run process */
	ProgressDialog dialog = null;
	/** generic object handler */
	private Object dataObj;
	/** the endpoint - playlist?artistlist?searchresults */
	private String objType;
	/** audio icon */
	public ImageView iv_audio_icon;
	/** stream check */
	boolean checkValidStream;
	/** lazy list - fetch off main thread */
	private ImageLoader imageLoader;
	
	/** utility class - for error handling */
	private CommonUtil util;
	
	
	/**
	 * class to propulate the list view
	 * @param context the activity calling this class
	 * @param obj  
	 * @param objType
	 */
	public ListViewAdapter(Context context, Object obj, String objType){
		this.context = context;
		this.dataObj = obj;
		this.objType = objType;
		util = new CommonUtil(context);
		player = new Player(music,context);
		if(objType.equalsIgnoreCase("playlist")){
			// Unchecked cast. obj must be an ArrayList<Music> for playlists and search results and
			// an ArtistList[] for artist lists, or a ClassCastException follows.
			setMusic_arrLst((ArrayList<Music>) obj);
		}else if(objType.equalsIgnoreCase("artistlist")){
			this.artistList = (ArtistList[]) obj;
		}
		else if(objType.equalsIgnoreCase("searchResults")){
			setMusic_arrLst((ArrayList<Music>) obj);
		}
		imageLoader = new ImageLoader(context);
	}
	
	/**
	 * A null backing list counts as 0 rows, so a missing result shows an empty list.
	 */
	public int getCount() {
		int count = 0;
		if(objType.equalsIgnoreCase("playlist")){
			if(getMusic_ArrLst() == null){
				count = 0;
			}else{
				count = getMusic_ArrLst().size();
			}
		}else if(objType.equalsIgnoreCase("artistlist")){
			if(artistList == null){
				count = 0;
			}else{
				count = artistList.length;
			}
		}
		else if(objType.equalsIgnoreCase("searchResults")){
			if(getMusic_ArrLst() == null){
				count = 0;
			}else{
				count = getMusic_ArrLst().size();
			}
		}
		return count;
	}

	/**
	 * Returns the position itself, not the row's data.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup viewGroup) {
		LayoutInflater inflater = null;
		try{
			// Only a new row is inflated. A recycled convertView keeps its layout, and inflater
			// stays null for it.
			if (convertView == null) {
				inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				if(objType.equalsIgnoreCase("playlist")){
					convertView = getConvertView(inflater,R.layout.listview,false );
				}else if(objType.equalsIgnoreCase("artistlist")){
					convertView = getConvertView(inflater, R.layout.artist_listing,true );
				}
				else if(objType.equalsIgnoreCase("searchResults")){
					convertView = getConvertView(inflater,R.layout.listview,false );
				}
				
			}
			if(objType.equalsIgnoreCase("playlist")){
				musicList(convertView, position, inflater,viewGroup);
			}else if(objType.equalsIgnoreCase("artistlist")){
				artistList(convertView, position, inflater);
			}else if(objType.equalsIgnoreCase("searchResults")){
				musicList(convertView, position, inflater,viewGroup);
			}
		}catch(Exception e){}
		return convertView;
	}
	
	
	/**
	 * gets the inflater object to inflate the layout file onto the activity
	 * @param inflater
	 * @param layout
	 * @return the inflated view
	 */
	private View getConvertView(LayoutInflater inflater, int layout, boolean clickable){
		// Inflated with no parent, so the root's layout params from the XML are not applied.
		return inflater.inflate(layout, null);
	}
	
	/**
	 * Populates the artist list view
	 * @param convertView
	 * @param position
	 * @param inflater
	 */
	private void artistList(View convertView, int position, LayoutInflater inflater){
		TextView tv_artistList = (TextView)convertView.findViewById(R.id.tv_artist_listing);
		tv_artistList.setText(artistList[position].getTitle());
	}
	
	/**
	 * populates the music list view
	 * @param convertView
	 * @param position
	 * @param inflater
	 */
	private void musicList(View convertView, final int position, LayoutInflater inflater, ViewGroup viewGroup){
		ImageView iv_album = (ImageView)convertView.findViewById(R.id.iv_album);
		/**
		 * audio icon
		 */
		ImageView iv_audio_icon = (ImageView)convertView.findViewById(R.id.iv_audio_icon);
		String imgUrl = getMusic_ArrLst().get(position).getImgUrl();//url
		Activity activity = (Activity) context;
		
		// Holds the icon of the most recently bound row. Player and the completion listener use
		// this field, not the clicked row's own icon.
		this.iv_audio_icon = iv_audio_icon;
		// Needs iv_audio_icon set just above.
		changePlayStopButton(position);
		
		// The position is kept in the tag and read back at click time, so a recycled view reports
		// the row it was last bound to.
		iv_album.setTag(R.id.list_int, position);
		
		iv_album.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int position = (Integer)v.getTag(R.id.list_int);
				
				// A null or empty stream id only shows a toast; nothing is played.
				if(getMusic_ArrLst().get(position).getStreamId() == null || getMusic_ArrLst().get(position).getStreamId().length() <= 0){
					Toast.makeText(v.getContext(), "Media error/No media found...", Toast.LENGTH_LONG).show();
				}else{
					mediaPlayer = player.playStopsAudio(ListViewAdapter.this,v.getContext(), position, ListViewAdapter.this.iv_audio_icon, getMusic_ArrLst().get(position));
					/** change the play/stop btn */
					playingPosition = getMusic_ArrLst().get(position).getPlayingPosition();
					notifyDataSetChanged();
				}
			}
		});
		imageLoader.DisplayImage(imgUrl,activity, iv_album);
		TextView tvArtist = (TextView)convertView.findViewById(R.id.tv_artist);
		tvArtist.setText(getMusic_ArrLst().get(position).getArtist());
		TextView tvSong = (TextView)convertView.findViewById(R.id.tv_song);
		tvSong.setText(getMusic_ArrLst().get(position).getTitle());
		
		/** get data from list to be passed to the purchase page */
		Button purchase_button = (Button) convertView.findViewById(R.id.purchase_page_btn);
		// Row index, read on click to pick the song whose details go to CrtRequest.
		purchase_button.setTag(position);
		purchase_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int position = (Integer) v.getTag();
				Intent intent = new Intent(v.getContext(), CrtRequest.class);
				intent.putExtra("song", getMusic_ArrLst().get(position).getTitle());
				intent.putExtra("artist", getMusic_ArrLst().get(position).getArtist());
				intent.putExtra("digiRbt", getMusic_ArrLst().get(position).getRbt());
				intent.putExtra("maxisCrt", getMusic_ArrLst().get(position).getCrt());
				intent.putExtra("imgUrl", getMusic_ArrLst().get(position).getImgUrl());
				v.getContext().startActivity(intent);
			}
		});
	}
	
	/** change the play/stop icon */
	private void changePlayStopButton(int position){
		/** show the stop icon on the row being played, the play icon elsewhere */
		if(playingPosition == position){
			iv_audio_icon.setImageResource(stop_icon);
		}else{
			iv_audio_icon.setImageResource(play_icon);
		}
	}
	
	
	public void onClick(View view) {
		
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** inject the json into the new temp list */
	public void setMusic_arrLst(ArrayList<Music> music_ArrLst){
		this.music_arrLst = music_ArrLst;
	}
	
	public ArrayList<Music> getMusic_ArrLst(){
		return this.music_arrLst;
	}
}
