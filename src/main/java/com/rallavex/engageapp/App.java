/*
 * Application object that, on start, stores itself for static lookup, has InitBuildConfigFlavor
 * fill the backend fields according to isDebug, and initializes the Facebook SDK.
 */
package com.rallavex.engageapp;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.rallavex.engageapp.shawn.Utils.InitBuildConfigFlavor;

/**
 * The application. On creation it picks the backend through InitBuildConfigFlavor, which fills the
 * public domain, URL, cache and portal fields that the screens read, and readies the Facebook SDK,
 * whose application context the course store uses.
 */
public class App extends Application {

    private static App application;

    /** False in this build: the HazelTutorials backend. */
    public boolean isDebug = false;
    public String BASE_DOMAIN, ROOT_DOMAIN, BASE_URL, FLAVOR_BASE_DOMAIN, FLAVOR_BASE_URL, PORTAL_NAME;
    public boolean enableCache;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any screen runs, because screens reach the App only through getApplication,
        // which returns null until onCreate has run.
        application = this;
        new InitBuildConfigFlavor(this);
        FacebookSdk.sdkInitialize(this);
    }

    public static App getApplication() {
        return application;
    }
}
