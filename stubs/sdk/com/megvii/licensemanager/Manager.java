// Stand-in for the Megvii (Face++) licence manager library (no registry serves it). The licence server
// is not rebuilt: like a licence server's stand-in, it always refuses, so no registered SDK is ever
// given a licence.
package com.megvii.licensemanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Manager {
    private final List<ILicenseManager> managers = new ArrayList<>();

    public Manager(Context context) {
    }

    public void registerLicenseManager(ILicenseManager manager) {
        managers.add(manager);
    }

    /** Asks the licence server for the device's licence; it refuses, and each manager is told so. */
    public void takeLicenseFromNetwork(String uuid) {
        for (ILicenseManager manager : managers) {
            manager.setLicense(null);
        }
    }
}
