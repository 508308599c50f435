package com.fenravia.wallet.ui.Activity.ocr;

/**
 * The ID card fields the OCR engine reads.
 */
public class OcrFields {
    public static final String NAME = "name";
    public static final String ID_NUMBER = "idNumber";
}
