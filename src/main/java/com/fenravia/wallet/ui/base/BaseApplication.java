package com.fenravia.wallet.ui.base;

import android.app.Application;

/**
 * The Application of the app; code without a Context reaches it through getInstance().
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
