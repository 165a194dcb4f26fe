/*
 * At startup, stores this application and its context in static fields and assigns
 * Preferences.instance a new Preferences built from this application.
 */
package com.alvaria.latestlauncher.utils;

import android.app.Application;
import android.content.Context;

import app.icons.Preferences;

public class MyApplication extends Application {
    public static MyApplication instance;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        instance = this;
        Preferences.instance = new Preferences(this);
    }


}
