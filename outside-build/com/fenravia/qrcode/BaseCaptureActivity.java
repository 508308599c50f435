/*
 * Hosts a camera QR scanning screen that subclasses complete by supplying the overlay view, the
 * scan rectangle, the start and stop hooks, and onDecoded, which this class leaves open from
 * CaptureHandler.CaptureCallback. onCreate builds a CaptureHandler, whose constructor starts the
 * decode thread, and a CameraManager given the subclass's scan rectangle, then wires up the
 * preview surface. Surface and lifecycle callbacks drive the camera: surfaceCreated opens it and
 * starts scanning, onResume and onPause start and stop the preview, surfaceDestroyed closes it,
 * and onDestroy closes it and ends the decode thread's loop. A RESTART message from the decoder
 * reaches onRestartPreview, which restarts the preview.
 */
package com.fenravia.qrcode;

import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fenravia.qrcode.camera.CameraManager;

public abstract class  BaseCaptureActivity extends android.support.v7.app.AppCompatActivity implements SurfaceHolder.Callback, CaptureHandler.CaptureCallback{

    SurfaceHolder surfaceHolder;
    CaptureHandler captureHandler;
    SurfaceView surfaceView;
    CameraManager cameraManager;

    /**
     * Built by createOverlayView and added after the layout's existing children of the root frame,
     * so it draws above the preview; it stays null if the subclass returns null.
     */
    public View overlayView;

    private void initViews(){
        surfaceView = (SurfaceView) findViewById(R.id.sv_view);
        surfaceHolder = surfaceView.getHolder();
        // From here on, surface events call into cameraManager, which initCamera has already
        // created on both paths that reach this method.
        surfaceHolder.addCallback(this);
        FrameLayout rootView = (FrameLayout) findViewById(R.id.fl_root);
        overlayView = createOverlayView();
        if(overlayView != null){
            rootView.addView(overlayView);
        }
    }



    /**
     * Each object is created only when its field is null, so a second call, as from
     * onRequestPermissionsResult after onCreate, keeps the existing handler, decode thread and
     * camera manager. getScanRect is read once, here, before the overlay view exists.
     */
    private void initCamera(){
        if(captureHandler == null){
            captureHandler = new CaptureHandler(this);
        }
        if(cameraManager == null){
            cameraManager = new CameraManager(this, captureHandler);
            cameraManager.setScanRect(getScanRect());
        }
    }

    /**
     * Does nothing below API 19. From 19 on, it first makes the status bar translucent, then has
     * StatusBarTintManager paint the given color behind it with dark mode on.
     */
    protected void applyStatusBarTint(int color) {
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            WindowManager.LayoutParams winParams = w.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            w.setAttributes(winParams);

            StatusBarTintManager tintManager = new StatusBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(color);
            tintManager.setStatusBarDarkMode(true, this);
        }
    }

    /**
     * 叠加在扫描预览上的布局
     */
    public abstract View createOverlayView();

     public abstract  void  onScanStarted();

     public abstract void  onScanStopped();


    /**
     * Uses cameraManager without a null check, so initCamera must have run; onScanStarted is
     * called after the preview call.
     */
    protected void resumeScanning(){
        cameraManager.startPreview();
        onScanStarted();
    }

    protected void pauseScanning(){
        cameraManager.stopPreview();
        onScanStopped();
    }

    /**
     * Guarded by a null check, so calling it before the camera manager exists does nothing;
     * closeFlashlight works the same way.
     */
    public void openFlashlight(){
        if(cameraManager != null){
            cameraManager.openFlashlight();
        }
    }

    public void closeFlashlight(){
        if(cameraManager != null){
            cameraManager.closeFlashlight();
        }
    }

    /**
     * 获得扫描的宽高范围
     */
    public abstract Rect getScanRect();

    /**
     * Called by CaptureHandler on a RESTART message, which DecodeHandler sends when a frame yields
     * no text.
     */
    @Override
    public void onRestartPreview() {
        cameraManager.restartPreview();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_scan);
        initCamera();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the camera, then ends the decode thread's Looper; quit waits until the thread's
        // handler exists before quitting.
        cameraManager.closeCamera();
        captureHandler.decodeThread.quit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseScanning();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled. Other codes, and result arrays that are empty, fall
        // through without action. A grant reruns initCamera and initViews, and the camera part of
        // that keeps the existing objects.
        switch (requestCode) {
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults != null&& grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {

                    Toast.makeText(this,"请打开摄像头权限", Toast.LENGTH_SHORT).show();

                }
                else if(grantResults != null&& grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    initCamera();
                    initViews();
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeScanning();
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface exists only from this point, so the camera is opened on the activity's
        // holder before scanning resumes. surfaceChanged is empty, so size changes do not reopen
        // the camera.
        cameraManager.openCamera(surfaceHolder);
        resumeScanning();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraManager.closeCamera();
    }
}
