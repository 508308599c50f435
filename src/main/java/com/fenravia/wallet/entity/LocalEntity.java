/*
 * Holds a location fix and decides whether it is still usable.
 */
package com.fenravia.wallet.entity;

import android.text.TextUtils;

/**
 * 定位的实体类
 */

public class LocalEntity {
    public String latitude;
    public String longitude;
    public String city;
    public String addressDetail; //详细地址
    public String district;
    public String province;
    public long timeStamp;//时间戳

    /**
     * The limit is 7,200,000 ms. If timeStamp is left at 0, the difference is the whole current
     * clock value, so the fix counts as too old.
     */
    private boolean checkTime() {
        //超过两小时，定位信息无效
        return System.currentTimeMillis() - timeStamp < 2 * 60 * 60 * 1000;
    }

    public boolean isLocalValid() {
        return !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(city) && checkTime();
    }
}
