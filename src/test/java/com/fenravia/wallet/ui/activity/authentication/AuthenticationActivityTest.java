/*
 * Robolectric tests for the staged AuthenticationActivity, where the AUTHENTICATION_STEP pref
 * chooses the stage the screen opens at. From step "0" the ID card front and back are scanned and
 * submitted, and the stub's progress moves to "1"; the liveness check that follows fails. From
 * step "2" the trade password, the security questions and the personal information move progress
 * to "3" and then "4", finish the screen and store step "4". The `scan` and `choose` helpers drive
 * the scanner and the picker dialogs.
 */
package com.fenravia.wallet.ui.Activity.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.PrefsHelper;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.ui.Activity.livebodycheck.LivenessActivity;
import com.fenravia.wallet.ui.activity.authentication.view.IDCardScannerActivity;
import com.fenravia.wallet.utils.PrefUtils;
import com.sensetime.idcard.IDCard;
import com.sensetime.idcard.IDCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

public class AuthenticationActivityTest extends AppTest {

    /** Taps the scan button, holds the card before the scanner and comes back to the screen. */
    private static void scan(ActivityController<AuthenticationActivity> controller, String button, IDCard card) {
        click(viewWithText(controller.get(), button));
        // Taken before the screen is paused and stopped, as happens when the scanner covers it.
        Intent scanner = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause().stop();
        // An 86 by 54 bitmap filled with one colour serves as the card photo.
        Bitmap photo = Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        IDCardActivity.holdCard(card, photo);
        // The scanner built next reads the held card and photo and finishes at once.
        assertTrue(Robolectric.buildActivity(IDCardScannerActivity.class, scanner).setup().get().isFinishing());
        // Restarting runs the screen's return path, where the scanned fields are shown.
        controller.restart().start().resume();
    }

    @Test
    public void theIdCardIsScannedAndSubmittedThenTheUnlicensedLivenessCheckFails() {
        State.User user = loggedIn("13700005401");
        PrefUtils.put(AppConfig.AUTHENTICATION_STEP, "0");
        ActivityController<AuthenticationActivity> controller = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        AuthenticationActivity auth = controller.get();
        // Step "0" opens with a tip dialog, which must be confirmed before scanning.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull(viewWithText(tip.getWindow().getDecorView(), "暂时仅支持房屋产权人进行认证呦！"));
        click(tip.findViewById(R.id.tv_tip_confirm));

        scan(controller, "扫描正面", IDCard.front("王五", "男", "汉", "1988.08.08", "浙江省杭州市", "330106198808081234"));
        scan(controller, "扫描背面", IDCard.back("杭州市公安局", "2016.01.01-2036.01.01"));
        assertEquals("王五", ((EditText) auth.findViewById(R.id.et_name)).getText().toString());
        assertNotNull(viewWithText(auth, "性别：男  民族：汉\n出生：1988.08.08\n住址：浙江省杭州市\n签发机关：杭州市公安局\n有效期限：2016.01.01-2036.01.01"));

        ((EditText) auth.findViewById(R.id.et_id_number)).setText("33010619880808");
        click(viewWithText(auth, "确认提交"));
        assertEquals("请输入正确的身份证信息", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.et_id_number)).setText("330106198808081234");
        click(viewWithText(auth, "确认提交"));
        // The liveness stage's button appears once the stub has stored the number, progress "1"
        // and both card images.
        waitUntil("identity accepted", () -> viewWithText(auth, "开始检测") != null);
        assertEquals("330106198808081234", user.idNo);
        assertEquals("1", user.authProgress);
        assertTrue(user.images.containsKey("idCardMainUrl") && user.images.containsKey("idCardSideUrl"));

        click(viewWithText(auth, "开始检测"));
        Intent liveness = shadowOf(auth).getNextStartedActivityForResult().intent;
        ActivityController<?> check = Robolectric.buildActivity(LivenessActivity.class, liveness).setup();
        // The liveness screen's own result code and intent are fed back as the system would; it
        // produces a failure, and progress stays "1".
        shadowOf(auth).receiveResult(liveness, shadowOf(check.get()).getResultCode(), shadowOf(check.get()).getResultIntent());
        waitUntil("failed check", () -> viewWithText(auth, "人脸识别未通过") != null && viewWithText(auth, "重新检测") != null);
        assertEquals("1", user.authProgress);
    }

    /**
     * Opens the row's picker dialog and clicks the item at that index.
     */
    private static void choose(int row, int item, AuthenticationActivity auth) {
        click(auth.findViewById(row));
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(item);
    }

    @Test
    public void fromTheTradePasswordTheLastStagesEndTheAuthentication() {
        State.User user = loggedIn("13700005402");
        user.authProgress = "2";
        // The pref and the stub's progress are both set to "2", so the screen opens at the trade
        // password stage.
        PrefUtils.put(AppConfig.AUTHENTICATION_STEP, "2");
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.gpv_password)).setText("135246");
        ((EditText) auth.findViewById(R.id.gpv_password_confirm)).setText("135247");
        click(auth.findViewById(R.id.bt_commit_password));
        assertEquals("交易密码不相同", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.gpv_password_confirm)).setText("135246");
        click(auth.findViewById(R.id.bt_commit_password));
        // Views of the next stage do not exist until it is shown, so the wait polls for a non-null
        // view.
        waitUntil("questions", () -> auth.findViewById(R.id.bt_commit_security_then) != null);
        assertEquals("135246", user.tradePassword);

        choose(R.id.ll_select_security, 0, auth);
        // Both questions set to item 0 are refused; moving the second to item 2 lets the answers
        // through and progress becomes "3".
        choose(R.id.ll_select_security_two, 0, auth);
        ((EditText) auth.findViewById(R.id.et_answer_one)).setText("张");
        ((EditText) auth.findViewById(R.id.et_answer_two)).setText("李");
        click(auth.findViewById(R.id.bt_commit_security_then));
        waitUntil("same question refused", () -> "请选择两个不同的密保问题".equals(ShadowToast.getTextOfLatestToast()));
        choose(R.id.ll_select_security_two, 2, auth);
        click(auth.findViewById(R.id.bt_commit_security_then));
        waitUntil("information", () -> auth.findViewById(R.id.bt_commit_info_then) != null);
        assertEquals("3", user.authProgress);

        choose(R.id.ll_select_address, 1, auth);
        choose(R.id.ll_select_marry, 1, auth);
        choose(R.id.ll_select_prfession, 0, auth);
        click(auth.findViewById(R.id.bt_commit_info_then));
        // The checks run in order: the empty income is reported first, and the missing income type
        // only after the income is filled.
        assertEquals("请输入月收入", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.et_income)).setText("8000");
        click(auth.findViewById(R.id.bt_commit_info_then));
        assertEquals("请选择相关信息", ShadowToast.getTextOfLatestToast());
        choose(R.id.ll_select_income_type, 1, auth);
        click(auth.findViewById(R.id.bt_commit_info_then));
        waitUntil("done", auth::isFinishing);
        assertEquals("4", user.authProgress);
        // Address item 1 reaches the stub as HOUSING "2".
        assertEquals("2", user.personalInfo.get("HOUSING"));
        assertEquals("4", PrefsHelper.getString(AppConfig.AUTHENTICATION_STEP));
        // A screen opened after step "4" holds no fragments.
        assertFalse(Robolectric.buildActivity(AuthenticationActivity.class).setup().get().getSupportFragmentManager().getFragments().size() > 0);
    }
}
