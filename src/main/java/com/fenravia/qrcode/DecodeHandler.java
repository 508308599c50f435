/*
 * Decodes QR codes on the decode thread. A message with what ONPREVIEW and a byte[] frame is
 * cropped to a scan area built from the screen size and framing rectangle, read with ZXing's
 * QRCodeReader, and answered with a RESULT or RESTART message to the CaptureHandler.
 * setScreenResolution and setFramingRect must both be called before the first frame, as
 * DecodeThread.getDecodeHandler does.
 */
package com.fenravia.qrcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class DecodeHandler extends Handler{

    private CaptureHandler captureHandler;
    private Point screenResolution;
    private Rect framingRect;

    public DecodeHandler(CaptureHandler captureHandler){
        this.captureHandler = captureHandler;
    }

    /**
     * The area is 85% of the screen height tall, at least that wide, centered vertically, and
     * placed horizontally from framingRect.top. Example: screen y 1920 gives a height of 1632 and
     * top (1920-1632)/2 = 144; a framing rect 800 high with top 300 gives width 1632 and left
     * 300-(1632-800)/2 = -116, which becomes 10.
     */
    private Rect buildScanRect(){
        int targetHeight =(int) (screenResolution.y * 0.85);

        int realScanHeight = targetHeight;//实际扫描的高度
        if(framingRect.height() < targetHeight){
            realScanHeight = targetHeight;
        }else{
            realScanHeight = framingRect.height();
        }
        int realScanWidth = realScanHeight;
        int top = (screenResolution.y  - targetHeight) /2;

        int left;
        if(framingRect.height() < realScanWidth){
            left = framingRect.top - (realScanWidth - framingRect.height()) /2;
        }else{
            left = framingRect.top;
        }
        if(left < 0){
            left = 10;
        }

        return new Rect(left, top, left + realScanWidth, top + targetHeight);
    }

    private void decodeFrame(byte[] data){
        long start = System.currentTimeMillis();
        int width = screenResolution.x;
        int height = screenResolution.y;
        QRCodeReader qrCodeReader = new QRCodeReader();
        Result result = null;
        Rect scanRect = buildScanRect();
        Log.e("abc123",scanRect.width()+":::"+scanRect.height());
        // The frame is treated as screenResolution.x by screenResolution.y pixels, and the cropped
        // area is mirrored horizontally by the final true argument.
        PlanarYUVLuminanceSource luminanceSource = new PlanarYUVLuminanceSource(data, width, height, scanRect.left, scanRect.top, scanRect.width(), scanRect.height(), true);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
        // A frame with no readable code throws, the exception is printed, and result stays null,
        // which leads to the RESTART branch.
        try{
             result = qrCodeReader.decode(binaryBitmap);
        }catch(Exception e){
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        long rest = end - start;
        // Empty text also counts as a failure; either way, one message goes back for each decoded
        // frame.
        if(result != null && !TextUtils.isEmpty(result.getText())){
            String decodeResult = result.getText();
            Message message = Message.obtain(captureHandler, CaptureHandler.Type.RESULT, decodeResult);
            message.sendToTarget();
        }else{
            Message msg = Message.obtain(captureHandler, CaptureHandler.Type.RESTART);
            msg.sendToTarget();
        }
    }


    public void setScreenResolution(Point screenResolution){
        this.screenResolution = screenResolution;
    }

    public void setFramingRect(Rect framingRect){
        this.framingRect = framingRect;
    }


    @Override
    public void handleMessage(Message msg) {
        // Only ONPREVIEW is handled; messages with other codes are dropped.
        switch(msg.what){
            case CaptureHandler.Type.ONPREVIEW:
                decodeFrame((byte[])msg.obj);
                break;
        }
    }
}
