package com.fenravia.wallet.ui.base;

import android.app.Application;

import com.baidu.location.LocationClientOption;

/**
 * The Application of the app; code without a Context reaches it through getInstance().
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    /** Options of the location client: a fix with its street address. */
    public static LocationClientOption getLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        return option;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
