// Stand-in for the ID-card OCR SDK of the older identify page (a vendor library no registry serves; its
// maker isn't named in the code). Reading text off a photo is the device's work: the text printed on the
// card that the camera photographs is what the tester gives with cardText(name, idNumber).
package com.idcard.ocr;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class OcrEngine {
    private static final Map<String, String> printed = new HashMap<>();
    private final Map<String, String> result = new HashMap<>();

    /** The name and ID number printed on the card being photographed. */
    public static void cardText(String name, String idNumber) {
        printed.clear();
        printed.put("name", name);
        printed.put("idNumber", idNumber);
    }

    /** Reads the photo: 1 when a card's text was found, 0 otherwise. */
    public int recognize(Bitmap photo) {
        result.clear();
        if (photo == null || printed.isEmpty()) return 0;
        result.putAll(printed);
        return 1;
    }

    /** A field ("name", "idNumber") of the last photo read, or "". */
    public String getResult(String field) {
        String value = result.get(field);
        return value == null ? "" : value;
    }
}
