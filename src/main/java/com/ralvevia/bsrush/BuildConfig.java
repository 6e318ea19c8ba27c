package com.ralvevia.bsrush;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
