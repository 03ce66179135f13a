/*
 * Creates the process-wide singletons when the application starts, before any activity can read
 * them.
 */
package com.ixravel.base;

import android.app.Application;

import app.cache.AppCache;
import app.cache.LocaleManager;
import com.ixravel.solosdk.SoloClient;
import store.LocalStore;

/**
 * The application: creates the singletons the screens read through getInstance() / instance.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        // super.onCreate runs first, then AppCache, LocaleManager, SoloClient and LocalStore are
        // each assigned once per process.
        super.onCreate();
        AppCache.instance = new AppCache(this);
        LocaleManager.instance = new LocaleManager(this);
        SoloClient.instance = new SoloClient();
        LocalStore.INSTANCE = new LocalStore(this);
    }
}
