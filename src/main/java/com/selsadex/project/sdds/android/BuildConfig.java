package com.selsadex.project.sdds.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
