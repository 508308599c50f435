// Stand-in for the Megvii (Face++) liveness demo module (no registry serves it): the last liveness
// result (delta and images), filled by a successful check.
package com.megvii.demo.util;

import com.megvii.livenessdetection.bean.FaceIDDataStruct;

public class Constant {
    public static FaceIDDataStruct faceIDDataStruct;
}
