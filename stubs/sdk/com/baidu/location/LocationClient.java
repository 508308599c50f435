// Stand-in for the Baidu location SDK (LocationClient), which no registry serves: a location fix
// is a device's answer, so start() hands the listeners the place the tester sets in the system
// property wallet.location ("latitude,longitude,address"), on the main thread as the SDK does.
// Without that setting no fix arrives, nor after stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        String place = System.getProperty("wallet.location", "");
        String[] parts = place.split(",", 3);
        if (parts.length < 3) return;
        final BDLocation location = new BDLocation(Double.parseDouble(parts[0].trim()),
                Double.parseDouble(parts[1].trim()), option.isNeedAddress() ? parts[2].trim() : null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started) for (BDLocationListener listener : listeners) listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }
}
