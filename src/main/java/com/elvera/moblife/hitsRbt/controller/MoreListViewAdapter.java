/*
 * Fills a list view with rows of an icon and a text, each taken from a map keyed by row position.
 * getCount returns the map size, so rows are looked up with keys 0 to size-1. getView inflates a
 * row only when none is recycled, then moreList fills it.
 */
package com.elvera.moblife.hitsRbt.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvera.moblife.hitsRbt.R;
import com.elvera.moblife.hitsRbt.dto.MoreDto;

import java.util.HashMap;

public class MoreListViewAdapter extends BaseAdapter{
	
	/**
	 * Maps row position to its entry; the constructor swaps in the caller's map itself.
	 */
	private HashMap<Integer,MoreDto> hashData = new HashMap<Integer,MoreDto>();
	private Context context;
	
	public MoreListViewAdapter(Context context, HashMap<Integer,MoreDto> hashData){
		this.context = context;
		this.hashData = hashData;
	}
	
	public int getCount() {
		return hashData.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup viewGroup) {
		LayoutInflater inflater = null;
		try{
			if (convertView == null) {
				inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.more_listcontent, null);
			}
			// Any exception while filling is caught below, and the row is returned as it stands.
			moreList(convertView, position, inflater);
		}catch(Exception e){}
		return convertView;
	}
	
	/**
	 * populates a row of the More list
	 * @param convertView
	 * @param position
	 * @param inflater
	 */
	private void moreList(View convertView, final int position, LayoutInflater inflater){
		ImageView iv_more = (ImageView)convertView.findViewById(R.id.iv_icon_more);
		// For position 2, the key is the Integer 2; an absent key gives null here.
		iv_more.setImageResource(hashData.get(position).getIv_resource_id());
		
		TextView tvMore = (TextView)convertView.findViewById(R.id.tv_more);
		tvMore.setText(hashData.get(position).getText());
	}

}
