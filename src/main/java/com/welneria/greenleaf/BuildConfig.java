package com.welneria.greenleaf;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
