// Stand-in for the Megvii (Face++) liveness SDK's result type, which no registry serves: the data a
// liveness check hands back (the delta string and the captured images by name).
package com.megvii.livenessdetection.bean;

import java.util.HashMap;

public class FaceIDDataStruct {
    public String delta;
    public HashMap<String, byte[]> images = new HashMap<>();
}
