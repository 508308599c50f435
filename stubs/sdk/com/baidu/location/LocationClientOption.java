// Stand-in for the Baidu location SDK's LocationClientOption (see LocationClient): whether a fix
// carries its street address.
package com.baidu.location;

public class LocationClientOption {

    private boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    boolean isNeedAddress() {
        return needAddress;
    }
}
