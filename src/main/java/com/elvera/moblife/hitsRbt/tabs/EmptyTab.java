package com.elvera.moblife.hitsRbt.tabs;

import android.app.Activity;

/** The one blank tab that HitsCrt shows when there is no data connection. */
public class EmptyTab extends Activity {
}
