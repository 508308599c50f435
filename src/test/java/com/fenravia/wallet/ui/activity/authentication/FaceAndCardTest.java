/*
 * Robolectric tests for face liveness and ID card scanning. The test instance subscribes to
 * EventBus and records the front and back events that IDCardScannerActivity posts, and it
 * unsubscribes in a finally block. The first test feeds liveness results back to
 * FaceValidateActivity and checks that a retry is offered. The second checks that the scanner only
 * reads cards matching its mode, and that a manually taken photo is uploaded to the stub server
 * and handed on by its stored name. It also checks that AuthenticationActivity shows empty fields
 * for a photo-only back.
 */
package com.fenravia.wallet.ui.Activity.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.widget.Button;
import android.widget.TextView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.constants.ExtraKeys;
import com.fenravia.wallet.data.IDCardBackEvent;
import com.fenravia.wallet.data.IDCardMainEvent;
import com.fenravia.wallet.ui.activity.authentication.view.FaceValidateActivity;
import com.fenravia.wallet.ui.activity.authentication.view.IDCardScannerActivity;
import com.fenravia.wallet.utils.PrefUtils;
import com.megvii.demo.LivenessActivity;
import com.megvii.demo.util.Constant;
import com.sensetime.idcard.IDCard;
import com.sensetime.idcard.IDCardActivity;
import com.sensetime.idcard.IDCardRecognizer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;

public class FaceAndCardTest extends AppTest {
    /**
     * Each event the scanner posts is added here, but only while the instance is registered.
     */
    private final List<IDCardMainEvent> fronts = new ArrayList<>();

    private final List<IDCardBackEvent> backs = new ArrayList<>();

    @Subscribe
    public void onFront(IDCardMainEvent event) {
        fronts.add(event);
    }

    @Subscribe
    public void onBack(IDCardBackEvent event) {
        backs.add(event);
    }

    @Test
    public void withoutALicenceTheLivenessCheckFailsAndOffersARetry() {
        loggedIn("13700005301");
        FaceValidateActivity face = Robolectric.buildActivity(FaceValidateActivity.class).setup().get();
        click(face.findViewById(R.id.btn_face_recong_confirm));
        Intent started = shadowOf(face).getNextStartedActivityForResult().intent;
        assertEquals(LivenessActivity.class.getName(), started.getComponent().getClassName());
        LivenessActivity liveness = Robolectric.buildActivity(LivenessActivity.class, started).setup().get();
        // Without a licence the liveness screen finishes at once and leaves no face data.
        assertTrue(liveness.isFinishing());
        assertNull(Constant.faceIDDataStruct);
        // The liveness screen's own result is passed back, and the face screen turns its button
        // into a retry with the retry hint.
        shadowOf(face).receiveResult(started, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        assertEquals("重新识别", ((Button) face.findViewById(R.id.btn_face_recong_confirm)).getText().toString());
        assertEquals(face.getString(R.string.tv_identify_info_renzheng_again_hint), ((TextView) face.findViewById(R.id.tv_tips)).getText().toString());

        // A success that left no liveness data offers the retry too.
        shadowOf(face).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("result", "{\"resultcode\":" + R.string.verify_success + "}"));
        assertEquals("重新识别", ((Button) face.findViewById(R.id.btn_face_recong_confirm)).getText().toString());
    }

    @Test
    public void theScannerReadsTheFrontAndAManualPhotoGoesToTheServer() {
        State.User user = loggedIn("13700005302");
        PrefUtils.put(AppConfig.AUTHENTICATION_STEP, "0");
        // Built and stopped, as if the scanner covered it; it is resumed later to see what the
        // scans left.
        ActivityController<AuthenticationActivity> auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().pause().stop();
        EventBus.getDefault().register(this);
        try {
            // Each scanner gets a copy of this intent, so the mode set for the back scanner does
            // not change the intent shared by the front scans.
            Intent scan = new Intent().putExtra("com.sensetime.idcard.recognizeMode", IDCardRecognizer.Mode.FRONT)
                    .putExtra(ExtraKeys.needToForResultKey, true);
            Bitmap photo = Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.BLUE);
            IDCardActivity.holdCard(IDCard.back("杭州市公安局", "2015.01.01-2035.01.01"), photo);
            IDCardScannerActivity scanner = Robolectric.buildActivity(IDCardScannerActivity.class, new Intent(scan)).setup().get();
            assertEquals("身份证扫描", ((TextView) scanner.findViewById(R.id.tv_title)).getText().toString());
            // A back card held before a front-mode scanner yields no event, and the scanner stays
            // open.
            assertTrue("a back is not read for the front", fronts.isEmpty() && !scanner.isFinishing());
            // The same held back card is read once the mode is BACK, and its event keeps the
            // issuing authority and the cropped image.
            Robolectric.buildActivity(IDCardScannerActivity.class, new Intent(scan).putExtra("com.sensetime.idcard.recognizeMode", IDCardRecognizer.Mode.BACK)).setup();
            assertEquals("杭州市公安局", backs.get(0).entity.issue);
            assertTrue("the back's card image is kept", backs.get(0).entity.cropPhotoBytes.length > 0);

            IDCardActivity.holdCard(IDCard.front("张三", "男", "汉", "1990.01.01", "浙江省杭州市西湖区", "330106199001011234"), photo);
            scanner = Robolectric.buildActivity(IDCardScannerActivity.class, new Intent(scan)).setup().get();
            assertTrue(scanner.isFinishing());
            assertEquals("330106199001011234", fronts.get(0).entity.idCardNum);
            assertEquals("汉", fronts.get(0).entity.folk);
            assertTrue(fronts.get(0).entity.cropBytes.length > 0);

            // 手动拍照: the camera's picture is uploaded, then handed on with its stored name.
            scanner = Robolectric.buildActivity(IDCardScannerActivity.class, new Intent(scan)).setup().get();
            click(scanner.findViewById(R.id.tv_take_photo));
            Intent manual = shadowOf(scanner).getNextStartedActivity();
            assertEquals("main", manual.getStringExtra("idCardFrom"));
            CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, manual).setup().get();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 30, out);
            byte[] jpeg = out.toByteArray();
            // The JPEG is handed straight to the camera callback; the stub then stores it under
            // the name kept in the user's images.
            camera.jpegCallback.onPictureTaken(jpeg, Camera.open());
            waitUntil("uploaded", camera::isFinishing);
            String stored = user.images.get("idCardMainUrl");
            // The second front event carries the stored name, and the stub's file has the same
            // byte count as the JPEG.
            assertEquals(stored, fronts.get(1).entity.idCardMainUrl);
            assertEquals(jpeg.length, state().files.get(stored).length);

            // The authentication screen takes the photo, then one of the back: its page leaves empty what photos do not carry.
            auth.restart().start().resume();
            click(viewWithText(auth.get(), "扫描背面"));
            scanner = Robolectric.buildActivity(IDCardScannerActivity.class, shadowOf(auth.get()).getNextStartedActivity()).setup().get();
            // Stopped again before the photo, so the result shows up when the screen resumes.
            auth.pause().stop();
            click(scanner.findViewById(R.id.tv_take_photo));
            camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
            camera.jpegCallback.onPictureTaken(jpeg, Camera.open());
            auth.restart().start().resume();
            // A photo carries no text, so every label after the resume shows an empty value.
            assertNotNull(viewWithText(auth.get(), "性别：  民族：\n出生：\n住址：\n签发机关：\n有效期限："));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
