package com.ixravel.base;

import android.app.Application;

import app.cache.AppCache;

/**
 * The application: creates the singletons the screens read through getInstance() / instance.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppCache.instance = new AppCache(this);
    }
}
