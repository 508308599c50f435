// Stand-in for the SenseTime ID-card SDK (a vendor AAR no registry serves): which side a scan looks for.
package com.sensetime.idcard;

public class IDCardRecognizer {
    public enum Mode {FRONT, BACK}
}
