package com.elvera.moblife.hitsRbt;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
