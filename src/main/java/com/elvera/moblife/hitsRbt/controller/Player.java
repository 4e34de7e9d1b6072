package com.elvera.moblife.hitsRbt.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;

import com.elvera.moblife.hitsRbt.R;
import com.elvera.moblife.hitsRbt.dto.Music;
import com.elvera.moblife.hitsRbt.util.CommonUtil;

import java.io.IOException;

/**
 * Plays one preview at a time for a ListViewAdapter. Preparing runs on a worker thread, and UI
 * changes are posted through the Handler bound to the constructing thread.
 */
public class Player {
	private ImageView iv_audio;
	private ListViewAdapter listAdapter;
	private MediaPlayer mediaPlayer;
	private int playingPosition;
	private int clickedPosition;
	/** music being played */
	private Music music;
	private Context context;
	/** runs in bkgrd while loading */
	ProgressDialog dialog;
	private final int stop_icon = R.drawable.icon_stopbutton;
	private final int play_icon = R.drawable.icon_playbutton;
	private Handler handler = new Handler();

	private CommonUtil util;
	
	/**
	 * constructors for Player
	 * @param music
	 * @param context
	 */
	public Player(Music[] music, Context context){
		util = new CommonUtil(context);
	}
	
	
	/**
	 * Entry method to initiate the streaming and stopping of audio 
	 * @param context
	 * @param position
	 * @param iv_audio
	 * @param music
	 * @return the media player
	 */
	public  MediaPlayer playStopsAudio(ListViewAdapter listAdapter, Context context, int position, ImageView iv_audio,Music music){
		this.iv_audio = iv_audio;
		this.clickedPosition = position;
		this.music = music;
		this.context = context;
		this.listAdapter = listAdapter;
		
		// Same row and playing: stop and release. Same row not playing: release, then play. No
		// player yet: play. Another row: stop and release the current one, then play the new one.
		if(mediaPlayer != null){
			if(position == playingPosition){
				if(mediaPlayer.isPlaying()){
					return stopAudio(position, iv_audio, music);
				}else{
					mediaPlayer.release();
					return playController();
				}
			}else{
				mediaPlayer.stop();
				mediaPlayer.release();
				return playController();
			}
		}else{
			return playController();
		}

	}
	
	/**
	 * Spawn a new thread to stream the audio file and return the mediaplayer object
	 * @return the media player
	 */
	private MediaPlayer playController(){
		/** start the progress dialog */
		dialog = util.loadsProgressDialog(context, "", "Streaming preview, please wait....");
		/** set the playing position int */
		music.setPlayingPosition(clickedPosition);
		// The ISRC only names the thread; playAudio streams from getMusicPath.
		spawnPlayThread(this.music.getIsrc());
		
		// Returns before the worker has prepared the new player, so this is the previous player or
		// null.
		return mediaPlayer;
	}
	
	/**
	 * Stops the audio from being played when the audio is being played
	 * @return the released media player, null
	 */
	private MediaPlayer stopAudio(int position, ImageView iv_audio, Music music){
		mediaPlayer.stop();
		music.setIsPlaying(false);
		mediaPlayer.release();
		mediaPlayer = null;
		// -1 means no row is playing; ListViewAdapter copies it into playingPosition.
		music.setPlayingPosition(-1);
		return mediaPlayer;
	}
	
	/**
	 * Prepares and starts playing the audio, resetting the list when it completes or fails
	 * @return the media player, null if the audio could not be prepared
	 */
	private MediaPlayer playAudio(){
		// Recorded before preparing, so a click during preparation counts as the same row.
		playingPosition = clickedPosition;
		mediaPlayer = getMedia(music.getMusicPath());
				
		/** if the audio url is valid and can be streamed properly */ 
		if(mediaPlayer != null){
			mediaPlayer.start();
			music.setIsPlaying(true);
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					music.setPlayingPosition(-1);
					listAdapter.playingPosition = -1;
					listAdapter.notifyDataSetChanged();
					listAdapter.iv_audio_icon.setImageResource(stop_icon);
				}
			});
		}else{
			music.setPlayingPosition(-1);
			// Posted because this runs on the worker thread, and views may only be touched on the
			// Handler's thread.
			handler.post(new Runnable() {
				public void run() {			
					listAdapter.playingPosition = -1;
					listAdapter.notifyDataSetChanged();
					listAdapter.iv_audio_icon.setImageResource(stop_icon);
				}
			});
		}
		return mediaPlayer;
	}
	
	   private void spawnPlayThread(String threadName){
		   Thread thread = new Thread(null, doPlay,threadName);
	       thread.start();
	   }
	   
	   Runnable doPlay = new Runnable() {
	        public void run() {
	        	/** play the audio file in a new thread */
	        	playAudio();
				/** stop progress dialog */
				handler.post(stopProgressDialog);
	        }
	   };
	   	   
	   Runnable stopProgressDialog = new Runnable() {
	        public void run() {
	        	util.stopsProgressDialog(dialog);     	
	        }
	   };
	   
	Runnable mediaPlayerError  = new Runnable() {
        public void run() {
        	util.displayToast("Media error or not available.");
        }
	};
	
	   /**
	    * prepares the audio file for playing
	    * @param url - the url of the audio file - from object music
	    * @return mp = media player object
	    */
	   public MediaPlayer getMedia(String url){
		   MediaPlayer mp;
			try{
				mp = new MediaPlayer();
				mp.setDataSource(url);
				// prepare blocks until the stream is ready, which is why this runs on the worker
				// thread.
				mp.prepare();
			}catch(IllegalArgumentException e){
		    	 // Each failure closes the dialog, returns null and posts the error toast to the
		    	 // Handler's thread.
		    	 util.stopsProgressDialog(dialog);
		    	 mp = null;
		    	 handler.post(mediaPlayerError);
		     }catch(IllegalStateException e){
		    	 util.stopsProgressDialog(dialog);
		    	 mp = null;
		    	 handler.post(mediaPlayerError);
		     }catch(IOException e){
		    	 util.stopsProgressDialog(dialog);
		    	 mp = null;
		    	 handler.post(mediaPlayerError);
		     }
		     return mp;
	   }
	
}
