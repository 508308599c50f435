/*
 * Drives the identity-verification screen from start to finish in one activity instance. The flow
 * runs through a notice dialog, a camera capture whose OCR result fills the name form, a server
 * confirmation, then two ID photo pages, and ends on the security page. The photograph helper is
 * the only way images enter the screen. It works from the activity's queue of started-for-result
 * intents, so it must be called right after a tap that opens the camera. Results are checked both
 * on screen and in the server's user record and stored files.
 */
package com.fenravia.wallet.ui.Activity.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.PrefsHelper;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.utils.PrefUtils;
import com.idcard.ocr.OcrEngine;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.State;

public class IdentifyActivityTest extends AppTest {

    /** Taps the view that opens the camera, and the camera writes a photo into the file asked for. */
    private static void photograph(IdentifyActivity page, int view) throws IOException {
        click(page.findViewById(view));
        // Takes the next unconsumed for-result intent, which must be the camera request the tap
        // just made.
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A real 400x250 grey JPEG gives the later upload actual bytes, which the final assertion
        // of the test relies on.
        Bitmap photo = Bitmap.createBitmap(400, 250, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        // The path comes from EXTRA_OUTPUT, where the screen expects the camera to write. The
        // stream is closed by try-with-resources before the result is delivered, so the file is
        // complete when the screen reads it.
        try (FileOutputStream out = new FileOutputStream(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // Null data with RESULT_OK matches a camera that wrote to EXTRA_OUTPUT instead of
        // returning a thumbnail.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void theNameAndIdNumberAreReadFromThePhotoAndThePagesFollowTheServer() throws IOException {
        State.User user = loggedIn("13700005501");
        // Clearing the saved step makes the screen open on its first page rather than resuming a
        // later one.
        PrefUtils.put(AppConfig.KEY_AUTH_STEP, null);
        IdentifyActivity page = Robolectric.buildActivity(IdentifyActivity.class).setup().get();
        // The notice dialog shows during setup. It is dismissed here so that the confirm dialog
        // looked up after the commit tap is the latest one.
        assertNotNull(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂时仅支持房屋产权人进行认证呦！"));
        ShadowDialog.getLatestDialog().dismiss();

        // The OCR text is set before the photo is taken, so the engine returns these values when
        // the screen reads the image.
        OcrEngine.cardText("赵六", "110101199003071234");
        photograph(page, R.id.v_start_iden);
        assertEquals("赵六", ((EditText) page.findViewById(R.id.et_name)).getText().toString());
        assertEquals("110101199003071234", ((EditText) page.findViewById(R.id.et_id_number)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_id_check).getVisibility());
        assertNotNull(viewWithText(page, "重新拍摄"));

        click(page.findViewById(R.id.bt_commit_one));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_confirm));
        // The server round trip is asynchronous, and the screen swaps its layout in place, so the
        // new page's view appearing marks the transition.
        waitUntil("ID card page", () -> page.findViewById(R.id.v_start_camera_bg) != null);
        assertEquals("赵六", user.name);
        // After the name step the local step marker reads "1"; the server user's progress only
        // reaches "2" after both ID photos.
        assertEquals("1", PrefsHelper.getString(AppConfig.KEY_AUTH_STEP));

        photograph(page, R.id.v_start_camera_bg);
        click(page.findViewById(R.id.bt_use_this_cer_regis));
        waitUntil("ID card page again", () -> page.findViewById(R.id.v_start_iden_headimg) != null);
        photograph(page, R.id.v_start_iden_headimg);
        click(page.findViewById(R.id.v_use_this_cer_regis));
        waitUntil("security page", () -> page.findViewById(R.id.bt_commit_password) != null);
        assertEquals("2", user.authProgress);
        // The header image id recorded on the user must point to a non-empty stored file, proving
        // the photo bytes were uploaded.
        assertTrue(state().files.get(user.images.get("image_header")).length > 0);
    }
}
