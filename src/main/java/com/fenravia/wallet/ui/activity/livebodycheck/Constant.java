package com.fenravia.wallet.ui.Activity.livebodycheck;

import com.megvii.livenessdetection.bean.FaceIDDataStruct;

/**
 * The last liveness result of the older identify page: its delta and images; null until a check passed.
 */
public class Constant {
    public static FaceIDDataStruct faceIDDataStruct;
}
