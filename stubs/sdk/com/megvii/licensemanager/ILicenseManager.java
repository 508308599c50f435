// Stand-in for the Megvii (Face++) licence manager library (no registry serves it): what the licence
// Manager asks of an SDK's licence.
package com.megvii.licensemanager;

public interface ILicenseManager {
    /** Takes the licence the server answered; false when it was refused. */
    boolean setLicense(String licence);
}
