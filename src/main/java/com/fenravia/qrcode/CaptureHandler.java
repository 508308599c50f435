/*
 * Carries results from the decode thread back to the thread that builds this handler. The
 * constructor starts a DecodeThread bound to this handler, and DecodeHandler posts RESULT with the
 * decoded text, or RESTART when a frame yields none. handleMessage turns those into onDecoded and
 * onRestartPreview calls on the callback; other message codes are ignored here.
 */
package com.fenravia.qrcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

public class CaptureHandler extends Handler{

    private CaptureCallback callback;
    public DecodeThread decodeThread;

    public CaptureHandler(CaptureCallback callback){
        decodeThread = new DecodeThread(this);
        decodeThread.start();
        this.callback = callback;
    }

    /**
     * Blocks until the decode thread has created its handler, then gives it the framing rectangle
     * and screen size that buildScanRect reads on every later frame.
     */
    public DecodeHandler getDecodeHandler(Rect rect, Point point){
        return decodeThread.getDecodeHandler(rect, point);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what){
            case Type.RESULT:
                String result = (String)msg.obj;

                callback.onDecoded(result);
                break;
            case Type.RESTART:
                callback.onRestartPreview();
                break;
        }
    }

    static interface Type{
        int RESULT = 0x001;
        int RESTART = 0x002;
        /**
         * Sent to DecodeHandler with the frame bytes as obj; this class does not handle it.
         */
        int ONPREVIEW = 90;
    }

    public static interface CaptureCallback{
        void onDecoded(String result);
        void onRestartPreview();
    }
}
