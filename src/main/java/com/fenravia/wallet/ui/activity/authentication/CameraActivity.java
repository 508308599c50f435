/*
 * Shows a camera preview on a SurfaceView and takes a JPEG when the shutter button is pressed.
 * surfaceCreated opens the camera and calls configureAndStartPreview, surfaceChanged starts an
 * auto-focus, and surfaceDestroyed stops and releases the camera and clears the field. The
 * shutter, picture and focus callbacks are ShutterListener, PictureListener and AutoFocusListener,
 * each given this activity.
 */
package com.fenravia.wallet.ui.Activity.authentication;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.LogUtils;
import com.fenravia.wallet.ui.base.BaseActivity;

import java.io.IOException;
import java.lang.reflect.Method;

public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener{

    Button captureButton;
    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;

    Camera camera;
    Camera.Parameters cameraParameters;
    Camera.ShutterCallback shutterCallback = new ShutterListener(this);
    Camera.PictureCallback jpegCallback = new PictureListener(this);

    // 通过反射调用 setDisplayOrientation
    private void setDisplayOrientation(Camera camera, int degrees) {
        // Looks up setDisplayOrientation by name at run time, so the call still links where Camera
        // has no such method; there getMethod throws and the catch only logs.
        Method downPolymorphic;
        try
        {
            downPolymorphic = camera.getClass().getMethod("setDisplayOrientation", new Class[] { Integer.TYPE });
            if (downPolymorphic != null)
                downPolymorphic.invoke(camera, new Object[] { Integer.valueOf(degrees) });
        } catch (Exception e){
            LogUtils.error("Came_e图像出错");
        }
    }

    private void setCameraRotation(Camera.Parameters parameters, Camera camera) {
        // Build.VERSION.SDK is the API level as a string. From 8 upward the preview display is
        // turned 90 degrees; below that only the rotation parameter is set, which applies once
        // setParameters runs.
        if ( Integer.parseInt( Build.VERSION.SDK) >= 8 ) {
            setDisplayOrientation( camera, 90 );
        } else {
            parameters.setRotation(90);
        }
    }

    final void configureAndStartPreview() {
        // Needs camera opened by surfaceCreated. The parameters are a snapshot that take effect
        // only when written back by setParameters.
        cameraParameters = camera.getParameters();
        cameraParameters.setPictureFormat(ImageFormat.JPEG);//图像格式

        // setParameters throws on a mode the camera does not support, so each mode is set only
        // where listed; a camera without a flash lists none.
        if (cameraParameters.getSupportedFlashModes() != null
                && cameraParameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//闪光模式。
        }

        if (cameraParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);//十分适合使用于动态的画面的对焦处理
        }

        setCameraRotation( cameraParameters, camera );//设置照片角度。
        // The rotation is set before this call so that a parameter-based rotation is included.
        camera.setParameters(cameraParameters);//完成照片参数设置
        camera.startPreview();//开始预览
        camera.cancelAutoFocus(); //取消自动对焦
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        captureButton = (Button)findViewById(R.id.id_camera_btn_shutter);
        captureButton.setOnClickListener(this);
        surfaceView = (SurfaceView)findViewById(R.id.id_height_img);
        surfaceHolder = surfaceView.getHolder();


        // Push buffers are needed for camera preview surfaces on old Android versions; later
        // versions set the type themselves.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setKeepScreenOn(true);
        surfaceView.setFocusable(true);
        surfaceView.setBackgroundColor(0x28);
        // Nothing opens the camera until this callback receives surfaceCreated.
        surfaceHolder.addCallback(this);
    }

    @Override
    public void onClick(View v) {
        // The null check ignores taps before the surface exists or after it is gone. The raw-image
        // callback is null, so only the shutter and JPEG callbacks are used.
        if (v.getId() == R.id.id_camera_btn_shutter && camera != null) {
            camera.takePicture(shutterCallback, null, jpegCallback);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the default camera only when none is held. An IOException from setPreviewDisplay
        // skips configuration and the preview start.
        if(camera == null){
            camera = Camera.open();
            try {
                camera.setPreviewDisplay(holder);
                configureAndStartPreview();
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Starts a focus pass each time the surface format or size changes.
        camera.autoFocus(new AutoFocusListener(this));//自动对焦
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview before releasing the camera. Clearing the field lets the next
        // surfaceCreated open it again.
        camera.stopPreview();
        camera.release(); //释放相机
        camera = null;
    }
}
