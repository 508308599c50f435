/*
 * Feeds one synthetic camera frame through CaptureHandler's decode handler and records what the
 * callback reports: a decoded text, or a request to restart the preview. decode waits through
 * AppTest's waitUntil until one of the two arrives.
 */
package com.fenravia.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Message;

import com.fenravia.wallet.AppTest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;

import java.util.Arrays;

/** A camera preview frame handed to the decode thread: a QR code in the scan area is reported, else the preview restarts. */
public class DecodeTest extends AppTest {
    private static final int WIDTH = 640, HEIGHT = 480;

    private String decoded;
    private int restarts;

    private void decode(byte[] frame) {
        CaptureHandler handler = new CaptureHandler(new CaptureHandler.CaptureCallback() {
            @Override
            public void onDecoded(String result) {
                decoded = result;
            }

            @Override
            public void onRestartPreview() {
                restarts++;
            }
        });
        // The scan area spans (100,100) to (400,400) of the 640 by 480 preview.
        DecodeHandler decodeHandler = handler.getDecodeHandler(new Rect(100, 100, 400, 400), new Point(WIDTH, HEIGHT));
        Message.obtain(decodeHandler, CaptureHandler.Type.ONPREVIEW, frame).sendToTarget();
        waitUntil("the decode result", () -> decoded != null || restarts > 0);
    }

    /** A white NV21 frame with the QR code of the text drawn at (left, top) of the luminance plane. */
    private static byte[] frame(String text, int left, int top) throws Exception {
        // NV21 holds a full luminance plane of 640 × 480 bytes followed by half as many chroma
        // bytes: 460800 in all.
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    // Only luminance is drawn, at WIDTH bytes per row; a dark module becomes 0 on
                    // the white 255 ground.
                    if (code.get(x, y)) frame[(top + y) * WIDTH + left + x] = 0;
                }
            }
        }
        return frame;
    }

    @Test
    public void aCodeInTheScanAreaIsReported() throws Exception {
        // The 300-pixel image covers x 100 to 399 and y 90 to 389; its top ten rows fall above the
        // scan area, inside the white margin QRCodeWriter puts around the code.
        decode(frame("WN8821", 100, 90));
        assertEquals("WN8821", decoded);
        assertEquals(0, restarts);
    }

    @Test
    public void aFrameWithoutACodeRestartsThePreview() throws Exception {
        decode(frame(null, 0, 0));
        assertNull(decoded);
        assertEquals(1, restarts);
    }
}
