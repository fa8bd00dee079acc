package com.talderio.cn2jp;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
