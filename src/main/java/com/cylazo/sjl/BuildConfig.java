package com.cylazo.sjl;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
