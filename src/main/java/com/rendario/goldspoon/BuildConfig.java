package com.rendario.goldspoon;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
