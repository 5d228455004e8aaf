package com.sellevia.manoj.CoinStack;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
