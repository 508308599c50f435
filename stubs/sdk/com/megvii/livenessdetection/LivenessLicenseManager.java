// Stand-in for the Megvii (Face++) liveness SDK's licence (no registry serves the SDK). The licence server
// always refuses, so no licence is ever held: checkCachedLicense answers 0 (not licensed).
package com.megvii.livenessdetection;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class LivenessLicenseManager implements ILicenseManager {

    public LivenessLicenseManager(Context context) {
    }

    @Override
    public boolean setLicense(String licence) {
        return false;
    }

    /** Seconds the held licence is still valid: none is held. */
    public long checkCachedLicense() {
        return 0;
    }
}
