/*
 * Runs a Looper on its own thread and creates the DecodeHandler there, so decoding stays off the
 * thread that owns CaptureHandler. The latch is counted down once the handler exists.
 * getDecodeHandler and quit both wait on it, so either may be called as soon as the thread is
 * started.
 */
package com.fenravia.qrcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread{

    /**
     * Count 1, released once in run; any later wait returns at once.
     */
    private final CountDownLatch initLatch;
    private CaptureHandler captureHandler;
    private DecodeHandler decodeHandler;


    DecodeThread(CaptureHandler captureHandler){
        this.captureHandler = captureHandler;
        initLatch = new CountDownLatch(1);
    }

    public DecodeHandler getDecodeHandler(Rect rect, Point point){
        try{
            // An interrupt ends the wait early, and the exception is ignored.
            initLatch.await();
        }catch (InterruptedException e){

        }
        decodeHandler.setFramingRect(rect);
        decodeHandler.setScreenResolution(point);
        return decodeHandler;
    }

    /** Ends the thread's message loop, so the thread finishes. */
    public void quit(){
        try{
            initLatch.await();
        }catch (InterruptedException e){

        }
        decodeHandler.getLooper().quit();
    }

    @Override
    public void run() {
        Looper.prepare();//---调用子线程中的looper之前，要先调用prepare
        decodeHandler = new DecodeHandler(captureHandler);
        //---decodeHandler创建完成之后，解除getDecodeHandler里的等待
        initLatch.countDown();
        Looper.loop();//---开始子线程的消息循环
    }
}
