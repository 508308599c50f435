// Stand-in for the Baidu location SDK's BDLocation (see LocationClient): one fix, with its street
// address when the option asked for it.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String address;

    BDLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return address;
    }
}
