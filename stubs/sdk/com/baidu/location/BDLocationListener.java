// Stand-in for the Baidu location SDK's BDLocationListener (see LocationClient): told each fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
