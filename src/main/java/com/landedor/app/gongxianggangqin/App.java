package com.landedor.app.gongxianggangqin;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application class named in the manifest. It sets up the utility library before any screen
 * uses its cache or toasts.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
