/*
 * Hosts the app's main tabbed screen. On creation it applies a custom title bar, then checks
 * connectivity: when online it logs the device's build details as a Flurry event, forwards any
 * incoming search query to the search results screen, and builds four icon tabs; when offline it
 * shows one blank tab and an alert. The Flurry session is opened in onStart and closed in onStop.
 * The hardware search key, searchButtonClicked and onSearchRequested all end in the same system
 * search call.
 */
package com.elvera.moblife.hitsRbt;

import android.app.SearchManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;

import com.flurry.android.FlurryAgent;
import com.elvera.moblife.hitsRbt.dto.Playlist;
import com.elvera.moblife.hitsRbt.tabs.ArtistAlphabetOptions;
import com.elvera.moblife.hitsRbt.tabs.Asian;
import com.elvera.moblife.hitsRbt.tabs.EmptyTab;
import com.elvera.moblife.hitsRbt.tabs.International;
import com.elvera.moblife.hitsRbt.tabs.More;
import com.elvera.moblife.hitsRbt.tabs.SearchResults;
import com.elvera.moblife.hitsRbt.util.CommonUtil;

import java.util.HashMap;

public class HitsCrt extends TabActivity
{
	TabHost tabHost;
	Intent intent;
	TabHost.TabSpec spec;
	Playlist[] playlist;
	Object obj;
	CommonUtil util = new CommonUtil( this );

	/** Called when the activity is first created. */
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		setupLayout( );

		// Check availability of internet connection first.
		if( util.isInternetAvailable( this ) )
		{
			HashMap< String, String > parameters = new HashMap< String, String >( );
			parameters.put( "BRAND", Build.BRAND );
			parameters.put( "DEVICE", Build.DEVICE );
			parameters.put( "DISPLAY", Build.DISPLAY );
			parameters.put( "MANUFACTURER", Build.MANUFACTURER );
			parameters.put( "MODEL", Build.MODEL );
			parameters.put( "PRODUCT", Build.PRODUCT );
			// The release string is lowercased; the other build fields are sent as they are.
			parameters.put( "VERSION", Build.VERSION.RELEASE.toLowerCase( ) );
			parameters.put( "CODENAME", Build.VERSION.CODENAME );
			FlurryAgent.onEvent( "DEVICE INFORMATION", parameters );

			final Intent queryIntent = getIntent( );

			// A search intent starts the results screen but falls through to setupTabs, so the
			// tabs are still built underneath it.
			if( Intent.ACTION_SEARCH.equals( queryIntent.getAction( ) ) )
			{
				String queryString = queryIntent.getStringExtra( SearchManager.QUERY );
				Intent i = new Intent( this, SearchResults.class );
				i.putExtra( "query_string", queryString );
				startActivity( i );
			}

			setupTabs( );
		}
		else
		{
			// A single blank tab keeps the tab host non-empty while the alert explains why nothing
			// loads.
			setupEmptyTab( );

			String msg = "Data connection is needed to run this app.";
			util.alertDialog( this, msg );
		}

	}

	@Override
	public void onStart( ) // after onCreate(...)
	{
		super.onStart( );
		FlurryAgent.onStartSession( this, "YOUR_FLURRY_API_KEY" );
	}

	@Override
	public void onStop( )
	{
		super.onStop( );
		FlurryAgent.onEndSession( this );
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		// Reacting only to the first key-down event keeps a held search key from reopening search
		// on every repeat.
		if( keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount( ) == 0 )
		{
			onSearchRequested( );
			return true;
		}
		else
		{
			return super.onKeyDown( keyCode, event );
		}
	}

	public void searchButtonClicked( View view )
	{

		onSearchRequested( );
	}

	@Override
	public boolean onSearchRequested( )
	{
		// Opens search with no prefilled query and no extra app data, and limits it to this app
		// rather than global search.
		startSearch( null, false, null, false );
		return true;
	}

	private void setupLayout( )
	{
		// The custom title feature must be requested before setContentView, and the title layout
		// can only be set after it.
		requestWindowFeature( Window.FEATURE_CUSTOM_TITLE );
		setContentView( R.layout.main );
		getWindow( ).setFeatureInt( Window.FEATURE_CUSTOM_TITLE, R.layout.title_bar );
	}

	private void setupEmptyTab( )
	{
		tabHost = getTabHost( );
		intent = new Intent( ).setClass( this, EmptyTab.class );
		// The tab's tag and its indicator text are both a single space.
		spec = tabHost.newTabSpec( " " ).setIndicator( " " ).setContent( intent );
		tabHost.addTab( spec );
	}

	private void setupTabs( )
	{
		tabHost = getTabHost( );

		intent = new Intent( ).setClass( this, International.class );
		// Only the first tab gets a playlistType extra.
		intent.putExtra( "playlistType", "latest" );
		spec = tabHost.newTabSpec( "international" ).setIndicator( null, getResources( ).getDrawable( R.drawable.international_tab ) ).setContent( intent );
		tabHost.addTab( spec );

		intent = new Intent( ).setClass( this, Asian.class );
		spec = tabHost.newTabSpec( "asian" ).setIndicator( null, getResources( ).getDrawable( R.drawable.asian_tab ) ).setContent( intent );
		tabHost.addTab( spec );

		intent = new Intent( ).setClass( this, ArtistAlphabetOptions.class );
		spec = tabHost.newTabSpec( "artist" ).setIndicator( null, getResources( ).getDrawable( R.drawable.artist_tab ) ).setContent( intent );
		tabHost.addTab( spec );

		intent = new Intent( ).setClass( this, More.class );
		spec = tabHost.newTabSpec( "more" ).setIndicator( null, getResources( ).getDrawable( R.drawable.more_tab ) ).setContent( intent );
		tabHost.addTab( spec );

		// Opens on the first tab added, the international one.
		tabHost.setCurrentTab( 0 );

	}
}
