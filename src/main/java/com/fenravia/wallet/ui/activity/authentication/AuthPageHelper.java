/*
 * One shared instance swaps the pages of the identify screen into a single frame. Its public
 * fields hold the views of whichever page was shown last, and the activity reads inputs and binds
 * clicks through them. Each show call empties the frame, inflates its layout and routes the listed
 * view ids to the activity, so the activity must implement View.OnClickListener. Choices made in
 * the option dialogs go both to a TextView and to the matching id field. initOcr must run first,
 * since it sets the context that createImageFile uses.
 */
package com.fenravia.wallet.ui.Activity.authentication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.widget.tradepassword.GridPasswordView;
import com.idcard.ocr.OcrEngine;

import java.io.File;

/**
 * The pages of the identify page (认证中心): shows each page in the content frame and keeps its views,
 * the OCR engine, the option dialogs and the ids of the options chosen. Clicks that the page itself
 * does not bind go to the activity's onClick.
 */
public class AuthPageHelper {
    /**
     * Created eagerly and shared by every caller, so views from an earlier page stay referenced
     * after another page replaces them.
     */
    private static final AuthPageHelper instance = new AuthPageHelper();
    private Context context;

    public OcrEngine ocrEngine;
    public View startLivenessView, nextStepView, idCardCameraView, sideRetakeView, sideUploadView, headerRetakeView,
            headerCameraView, headerUseView, thirdPageNextView, addressLayout, marriageLayout, professionLayout,
            housingLayout, commitInfoButton;
    public EditText nameEdit, idNumberEdit, incomeEdit, answerOneEdit, answerTwoEdit;
    public ImageView nameCheckImage, idNumberCheckImage;
    public TextView retakeText, addressText, marriageText, professionText, housingText, questionOneText, questionTwoText;
    public String addressId, marriageId, professionId, housingId, questionOneId, questionTwoId;
    public GridPasswordView passwordView, confirmPasswordView;

    public static AuthPageHelper getInstance() {
        return instance;
    }

    /** Starts the OCR engine; true when it is ready. */
    public boolean initOcr(Context context) {
        // The application context is kept so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        ocrEngine = new OcrEngine();
        return true;
    }

    /**
     * Because inflate attaches the page to frame, the returned view is frame itself; findViewById
     * on it still finds the new page's views, since that page is the only child. A listed id
     * missing from the layout makes findViewById return null, and the call then throws.
     */
    private View show(Activity activity, FrameLayout frame, int layout, int... ownClicks) {
        frame.removeAllViews();
        View page = LayoutInflater.from(activity).inflate(layout, frame, true);
        // The cast throws ClassCastException unless the activity implements View.OnClickListener.
        for (int id : ownClicks) page.findViewById(id).setOnClickListener((View.OnClickListener) activity);
        return page;
    }

    public void showIdentityPage(Activity activity, FrameLayout frame) {
        // Of the views kept below, only retakeText, startLivenessView and nextStepView get the
        // activity's click listener; the edit fields and check images are only read or updated.
        View page = show(activity, frame, R.layout.page_auth_identity, R.id.v_start_iden, R.id.bt_commit_one,
                R.id.iv_start_openbank, R.id.v_next_aim);
        retakeText = (TextView) page.findViewById(R.id.v_start_iden);
        nameEdit = (EditText) page.findViewById(R.id.et_name);
        idNumberEdit = (EditText) page.findViewById(R.id.et_id_number);
        nameCheckImage = (ImageView) page.findViewById(R.id.iv_name_check);
        idNumberCheckImage = (ImageView) page.findViewById(R.id.iv_id_check);
        startLivenessView = page.findViewById(R.id.iv_start_openbank);
        nextStepView = page.findViewById(R.id.v_next_aim);
    }

    public void showIdCardPage(Activity activity, FrameLayout frame) {
        // tv_dia_skip is routed to the activity's clicks here, though no field keeps it.
        View page = show(activity, frame, R.layout.page_auth_id_card, R.id.v_start_iden_headimg, R.id.tv_dia_skip);
        idCardCameraView = page.findViewById(R.id.v_start_camera_bg);
    }

    public void showIdCardSidePreview(Activity activity, FrameLayout frame, File image) {
        // No ids are routed on this page; the caller sets listeners on sideRetakeView and
        // sideUploadView. If the file cannot be decoded, decodeFile returns null and the preview
        // stays empty.
        View page = show(activity, frame, R.layout.page_auth_side_preview);
        ((ImageView) page.findViewById(R.id.iv_preview)).setImageBitmap(BitmapFactory.decodeFile(image.getPath()));
        sideRetakeView = page.findViewById(R.id.iv_side_camera);
        sideUploadView = page.findViewById(R.id.bt_use_this_cer_regis);
    }

    public void showHeaderPreview(Activity activity, FrameLayout frame, File image) {
        View page = show(activity, frame, R.layout.page_auth_header_preview);
        ((ImageView) page.findViewById(R.id.iv_preview)).setImageBitmap(BitmapFactory.decodeFile(image.getPath()));
        headerRetakeView = page.findViewById(R.id.iv_cer_regis_home);
        headerCameraView = page.findViewById(R.id.v_signulp_cra);
        headerUseView = page.findViewById(R.id.v_use_this_cer_regis);
    }

    /** Security questions, trade password and a skip link. */
    public void showThirdPage(Activity activity, FrameLayout frame) {
        View page = show(activity, frame, R.layout.page_auth_third, R.id.ll_select_security, R.id.ll_select_security_two,
                R.id.bt_commit_security_then, R.id.bt_commit_password);
        questionOneText = (TextView) page.findViewById(R.id.tv_question_one);
        questionTwoText = (TextView) page.findViewById(R.id.tv_question_two);
        answerOneEdit = (EditText) page.findViewById(R.id.et_answer_one);
        answerTwoEdit = (EditText) page.findViewById(R.id.et_answer_two);
        passwordView = (GridPasswordView) page.findViewById(R.id.gpv_password);
        confirmPasswordView = (GridPasswordView) page.findViewById(R.id.gpv_password_confirm);
        // This page's tv_dia_skip is kept in a field but is not routed to the activity, unlike on
        // the ID card page.
        thirdPageNextView = page.findViewById(R.id.tv_dia_skip);
    }

    public void showPersonalInfoPage(Activity activity, FrameLayout frame) {
        // No ids are routed; the four select layouts and commitInfoButton are left for the caller
        // to bind.
        View page = show(activity, frame, R.layout.page_auth_personal);
        addressLayout = page.findViewById(R.id.ll_select_address);
        marriageLayout = page.findViewById(R.id.ll_select_marry);
        professionLayout = page.findViewById(R.id.ll_select_prfession);
        housingLayout = page.findViewById(R.id.ll_select_income_type);
        addressText = (TextView) page.findViewById(R.id.tv_address);
        marriageText = (TextView) page.findViewById(R.id.tv_marriage);
        professionText = (TextView) page.findViewById(R.id.tv_profession);
        housingText = (TextView) page.findViewById(R.id.tv_housing);
        incomeEdit = (EditText) page.findViewById(R.id.et_income);
        commitInfoButton = page.findViewById(R.id.bt_commit_info_then);
    }

    /** Marks the steps up to step (1-4) in the step bar. */
    public void updateStep(Activity activity, View root, int step) {
        // Each child of the step bar must be a TextView. Children whose index is below step get
        // the primary colour: step 2 colours the first two and leaves the rest auth_step_todo,
        // while step 0 leaves all of them auth_step_todo.
        ViewGroup steps = (ViewGroup) root.findViewById(R.id.ll_auth_steps);
        for (int i = 0; i < steps.getChildCount(); i++) {
            ((TextView) steps.getChildAt(i)).setTextColor(activity.getResources().getColor(i < step ? R.color.colorPrimary : R.color.auth_step_todo));
        }
    }

    /** A file for a photo, in the app's cache. */
    public File createImageFile(String name) {
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache is used instead; the file itself is not created here.
        File dir = context.getExternalCacheDir();
        return new File(dir != null ? dir : context.getCacheDir(), name);
    }

    /**
     * Lets the user pick an option into target and keeps its id (its position from 1): kind 1 is a
     * security question for slot 1 or 2; kind 2 a personal option, slot 1 address, 2 marriage,
     * 3 profession, 4 housing.
     */
    public void showOptionDialog(Activity activity, final TextView target, final int kind, final int slot) {
        int[] lists = {R.array.auth_address_options, R.array.auth_marriage_options, R.array.auth_profession_options, R.array.auth_housing_options};
        // For kind 1 the slot plays no part in picking the list; for any other kind, slot must be
        // 1 to 4 or lists[slot - 1] throws.
        final String[] items = activity.getResources().getStringArray(kind == 1 ? R.array.auth_security_questions : lists[slot - 1]);
        new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                target.setText(items[which]);
                // Ids are positions counted from 1: with kind 2 and slot 3, picking the third
                // profession (which is 2) stores professionId "3".
                String id = String.valueOf(which + 1);
                // Kind 1 with any slot other than 1 goes to question two; a personal slot other
                // than 1 to 3 goes to housing.
                if (kind == 1 && slot == 1) questionOneId = id;
                else if (kind == 1) questionTwoId = id;
                else if (slot == 1) addressId = id;
                else if (slot == 2) marriageId = id;
                else if (slot == 3) professionId = id;
                else housingId = id;
            }
        }).show();
    }
}
