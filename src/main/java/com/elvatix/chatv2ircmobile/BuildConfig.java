package com.elvatix.chatv2ircmobile;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
