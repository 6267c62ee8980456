/*
 * Keeps the application object as a static context and initializes AppSettings, ArtworkLoader,
 * DatabaseManager and PlaylistManager when the process starts, before any activity, service or
 * receiver runs.
 */
package com.britetec.musicplayer;

import android.app.Application;
import android.content.Context;

import unnamed.AppSettings;
import unnamed.ArtworkLoader;
import unnamed.DatabaseManager;
import unnamed.PlaylistManager;

public class PlayerApplication extends Application {
    private static Context appContext;

    public void onCreate() {
        super.onCreate();
        appContext = this;
        AppSettings.initialize(this);
        ArtworkLoader.init(this);
        DatabaseManager.init(this);
        PlaylistManager.init(this);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
