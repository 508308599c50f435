package com.fenravia.wallet.ui.base;

import android.app.Application;

import com.baidu.location.LocationClientOption;
import com.fenravia.wallet.entity.GlobalData;

/**
 * The Application of the app; code without a Context reaches it through getInstance().
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private final GlobalData userInfo = new GlobalData();

    public static BaseApplication getInstance() {
        return instance;
    }

    /** What the app keeps of the logged-in user in memory, e.g. the bank cards. */
    public GlobalData getUserInfo() {
        return userInfo;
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
