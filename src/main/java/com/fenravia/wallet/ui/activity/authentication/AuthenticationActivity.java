/*
 * Steps a user through a sequence of fragments in one container, R.id.fragment_container, with a
 * four-stage progress bar drawn by setStep. onCreate reads the number of finished stages from
 * PrefsHelper, then either re-shows a fragment kept across recreation or opens the fragment for
 * that stage. The fragments report progress by posting EventBus events. Each onEvent handler
 * stores any payload in the shared fields idCardEntity and photoPath, may move the bar, and swaps
 * in the next fragment through one of the show methods. onSaveInstanceState and onCreate carry
 * those fields and the shown fragment across recreation under matching keys.
 */
package com.fenravia.wallet.ui.Activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.LogUtils;
import com.fenravia.wallet.Utils.PrefsHelper;
import com.fenravia.wallet.utils.SystemUtility;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.event.IdCardBackEvent;
import com.fenravia.wallet.event.IdCardMainEvent;
import com.fenravia.wallet.event.IdentityCompleteEvent;
import com.fenravia.wallet.event.LiveVerifyCompleteEvent;
import com.fenravia.wallet.event.LiveVerifyFailEvent;
import com.fenravia.wallet.event.SetSecureQACompleteEvent;
import com.fenravia.wallet.event.SetTradePswCompleteEvent;
import com.fenravia.wallet.model_bean.idauth.IDCardEntity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.dialog.TipDialog;
import com.resultbus.android.support.app.activity.result.event.ActivityResultBus;
import com.resultbus.android.support.app.activity.result.event.ActivityResultEvent;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class AuthenticationActivity extends BaseActivity{

    /**
     * Opened by showIdCardMain and kept so that a later call, or onDestroy, can dismiss it while
     * it is still showing.
     */
    private TipDialog dialog;
    /**
     * Card data from the latest accepted IdCardMainEvent or IdCardBackEvent. It is handed to the
     * info and back fragments and saved across recreation.
     */
    private IDCardEntity idCardEntity;
    /**
     * Set to the fragment in the container at save time, and read back in onCreate so that
     * fragment is shown again instead of a new one.
     */
    private Fragment currentFragment;
    /**
     * Path from IdCardMainEvent. A null value sends the flow to showIdCardMainInfo instead of the
     * back capture, and the value is passed to both live-verify fragments.
     */
    private String photoPath;

    /**
     * Draws stage 1 to 4 by splitting the usable width between the surround and solid bars and
     * swapping the circle drawables. Any other value changes no drawable and re-applies the
     * current widths. Example: with a 1080 px screen and dip2px(35) = 105, usable is 870, so stage
     * 2 gives surround 290 and solid 580, and stage 3 gives 580 and 290.
     */
    public void setStep(int stage) {
        View surround = findViewById(R.id.view_surround);
        View solid = findViewById(R.id.view_solid);
        // Screen width minus a 35 dp margin on each side. The two bars split this, losing at most
        // one pixel to integer division: with 871, stage 2 gives 290 + 580.
        int usableWidth = SystemUtility.getScreenWidth() - SystemUtility.dip2px(this,35.0F) * 2;

        ViewGroup.LayoutParams paramsSur = surround.getLayoutParams();
        ViewGroup.LayoutParams paramsSol = solid.getLayoutParams();

        ImageView circleOne = (ImageView)findViewById(R.id.identity_iv_step1);
        ImageView circleTwo = (ImageView)findViewById(R.id.identity_iv_step2);
        ImageView circleThree = (ImageView)findViewById(R.id.identity_iv_step3);
        ImageView circleFour = (ImageView)findViewById(R.id.identity_iv_step4);
        // Stage 1 leaves circleOne as the layout defines it; every later stage sets it explicitly.
        if(1 == stage){
            paramsSur.width = 0;
            paramsSol.width = usableWidth;
            circleTwo.setBackgroundResource(R.drawable.setp_circle_default);
            circleThree.setBackgroundResource(R.drawable.step_solid_circle);
            circleFour.setBackgroundResource(R.drawable.step_surround_circle);
        } else if(2 == stage){
            paramsSur.width = usableWidth/3;
            paramsSol.width = usableWidth*2/3;
            circleOne.setBackgroundResource(R.drawable.step_surround_blue);
            circleTwo.setBackgroundResource(R.drawable.setp_circle_blue);
            circleThree.setBackgroundResource(R.drawable.step_solid_circle);
            circleFour.setBackgroundResource(R.drawable.step_surround_circle);
        }else if(3 == stage){
            paramsSur.width = usableWidth*2/3;
            paramsSol.width = usableWidth/3;
            circleOne.setBackgroundResource(R.drawable.step_surround_blue);
            circleTwo.setBackgroundResource(R.drawable.setp_circle_grey);
            circleThree.setBackgroundResource(R.drawable.step_solid_blue);
            circleFour.setBackgroundResource(R.drawable.step_surround_circle);
        }else if(4 == stage){
            paramsSur.width = usableWidth;
            paramsSol.width = 0;
            circleOne.setBackgroundResource(R.drawable.step_surround_blue);
            circleTwo.setBackgroundResource(R.drawable.setp_circle_grey);
            circleThree.setBackgroundResource(R.drawable.setp_circle_green);
            circleFour.setBackgroundResource(R.drawable.step_surround_green);
        }
        // Passing the params back through setLayoutParams is what requests a new layout; changing
        // the width fields alone does not redraw.
        surround.setLayoutParams(paramsSur);
        solid.setLayoutParams(paramsSol);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        // Registered before any fragment is shown, so events posted by those fragments reach the
        // onEvent handlers; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // After recreation the fields and the fragment are read back under the same keys that
        // onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            idCardEntity = savedInstanceState.getParcelable("idCardInfo");
            photoPath = savedInstanceState.getString("idCardPhotoPath");
            currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "savedFragment");
        }
        setHeaderTitle(getString(R.string.property_authentication));

        // Count of finished stages, stored as text under AUTHENTICATION_STEP. A missing or empty
        // value counts as 0, and text that is not an integer makes parseInt throw
        // NumberFormatException.
        int step = 0;
        String stepStr = PrefsHelper.getString(AppConfig.AUTHENTICATION_STEP);
        if (!TextUtils.isEmpty(stepStr)) {
            step = Integer.parseInt(stepStr);
        }
        // The bar shows the stage in progress, one past the finished count: a stored 2 draws stage
        // 3. With all 4 done the bar is left as laid out.
        if(step < 4)
            setStep(step+1);
        // A restored fragment was already re-attached by the FragmentManager, so it is only shown
        // and the stored step does not pick a new one.
        if (currentFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(currentFragment);
            transaction.commit();
        } else {
            // Only the values 0 through 4 are handled; any other stored value leaves the container
            // empty.
            switch (step) {
                case 0:
                    //身份认证
                    showIdCardMain();
                    break;
                case 1:
                    //活体认证
                    showLiveVerify();
                    break;
                case 2:
                    //交易密码
                    showSetTradePsw();
                    break;
                case 3:
                    //完善信息
                    showPerfectCustomerInfo();
                    break;
                case 4:
                    //已认证完毕
                    showToast("您已经认证完毕");
                    finish();
                    break;
            }
        }
    }

    //身份证正面
    private void showIdCardMain() {
        // Closes a dialog left from an earlier call so that two do not stack.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new TipDialog(this, "温馨提示", "暂时仅支持房屋产权人进行认证呦！", new TipDialogListener(this));
        dialog.show();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        IdCardMainFragment fragment = new IdCardMainFragment();
        // Every show method follows this pattern: add when the container is empty, as for the
        // first fragment after onCreate, otherwise replace it, so at most one fragment sits there.
        // None of them add to the back stack.
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            fragmentTransaction.add(R.id.fragment_container, fragment, "idCardMainFragment");
        } else {
            fragmentTransaction.replace(R.id.fragment_container, fragment, "idCardMainFragment");
        }
        fragmentTransaction.commit();
    }

    //显示身份证正面信息
    private void showIdCardMainInfo() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        IdCardMainInfoFragment fragment = new IdCardMainInfoFragment();
        Bundle bundle = new Bundle();
        // idCardEntity has to be set by onEvent(IdCardMainEvent) or restored state before this
        // runs.
        bundle.putParcelable("idCardInfo", idCardEntity);
        fragment.setArguments(bundle);
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            fragmentTransaction.add(R.id.fragment_container, fragment, "idCardMainInfoFragment");
        } else {
            fragmentTransaction.replace(R.id.fragment_container, fragment, "idCardMainInfoFragment");
        }
        fragmentTransaction.commit();
    }

    //身份证背面
    private void showIdCardBack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        IdCardBackFragment fragment = new IdCardBackFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("idCardInfo", idCardEntity);
        fragment.setArguments(bundle);
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            fragmentTransaction.add(R.id.fragment_container, fragment, "idCardBackFragment");
        } else {
            // The animation must be set before replace to apply, and it is used only when an
            // earlier fragment is leaving.
            fragmentTransaction.setCustomAnimations(R.anim.modal_enter, R.anim.modal_out);
            fragmentTransaction.replace(R.id.fragment_container, fragment, "idCardBackFragment");
        }
        fragmentTransaction.commit();
    }

    // 身份证背面信息
    private void showIdCardBackInfo() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        IdCardBackInfoFragment fragment = new IdCardBackInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("idCardInfo", idCardEntity);
        fragment.setArguments(bundle);
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            fragmentTransaction.add(R.id.fragment_container, fragment, "idCardBackInfoFragment");
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.modal_enter, R.anim.modal_out);
            fragmentTransaction.replace(R.id.fragment_container, fragment, "idCardBackInfoFragment");
        }
        fragmentTransaction.commit();
    }

    //活体检测
    private void showLiveVerify() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        LiveVerifyFragment fragment = new LiveVerifyFragment();
        Bundle bundle = new Bundle();
        // photoPath is null when the flow starts here from a stored step of 1 without saved state.
        bundle.putString("idCardPhotoPath", photoPath);
        fragment.setArguments(bundle);
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            fragmentTransaction.add(R.id.fragment_container, fragment, "liveVerifyFragment");
        } else {
            fragmentTransaction.replace(R.id.fragment_container, fragment, "liveVerifyFragment");
        }
        fragmentTransaction.commit();
    }

    private void showLiveVerifyFail() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        LiveVerifyFailFragment fragment = new LiveVerifyFailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("idCardPhotoPath", photoPath);
        fragment.setArguments(bundle);
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            fragmentTransaction.add(R.id.fragment_container, fragment, "liveVerifyFailFragment");
        } else {
            fragmentTransaction.replace(R.id.fragment_container, fragment, "liveVerifyFailFragment");
        }
        fragmentTransaction.commit();
    }

    //交易密码
    private void showSetTradePsw(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        SetTradePswFragment fragment = new SetTradePswFragment();
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            fragmentTransaction.add(R.id.fragment_container, fragment, "setTradePswFragment");
        } else {
            fragmentTransaction.replace(R.id.fragment_container, fragment, "setTradePswFragment");
        }
        fragmentTransaction.commit();
    }

    //保密问题
    private void showSetSecureQA(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        SetSecureQAFragment fragment = new SetSecureQAFragment();
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            fragmentTransaction.add(R.id.fragment_container, fragment, "setSecureQAFragment");
        } else {
            fragmentTransaction.replace(R.id.fragment_container, fragment, "setSecureQAFragment");
        }
        fragmentTransaction.commit();
    }

    //完善信息
    private void showPerfectCustomerInfo(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        PerfectCustomerInfoFragment fragment = new PerfectCustomerInfoFragment();
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            fragmentTransaction.add(R.id.fragment_container, fragment, "perfectCustomerInfoFragment");
        } else {
            fragmentTransaction.replace(R.id.fragment_container, fragment, "perfectCustomerInfoFragment");
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each result, after the default handling, to ActivityResultBus so that
        // subscribers of that bus also receive it.
        ActivityResultBus.getInstance().post(new ActivityResultEvent(requestCode, resultCode, data));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate. Without it, EventBus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        // A dialog still showing when its activity is destroyed leaks its window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // ///////////////////////////////
    // 事件处理
    // ///////////////////////////////
    // 处理结果
    public void onEvent(IdCardMainEvent event) {
        // EventBus calls this on the posting thread. The event is rejected unless it carries an
        // entity with a front bitmap. Otherwise the path and entity are stored: a null path shows
        // the front info fragment, and a non-null path goes on to the back capture.
        LogUtils.debug("onEvent-IDCardMainEvent");
        if (event.getIdCardEntity() == null || event.getIdCardEntity().getBitmapIDCardMain() == null) {
            showToast("处理照片时出现错误，请重新拍照");
            return;
        }
        photoPath = event.getPhotoPath();
        idCardEntity = event.getIdCardEntity();
        //需要是否有背面的判断，没有直接返回照片显示
        if (photoPath == null){
            showIdCardMainInfo();
        }else {
            showIdCardBack();
        }
    }

    // 处理结果
    public void onEvent(IdCardBackEvent event) {
        LogUtils.debug("onEvent-IDCardBackEvent");
        // The same check is applied to the back bitmap; an accepted entity replaces the stored one
        // before the back info fragment is built with it.
        if (event.getIdCardEntity() == null || event.getIdCardEntity().getBitmapIDCardBack() == null) {
            showToast("处理照片时出现错误，请重新拍照");
            return;
        }
        idCardEntity = event.getIdCardEntity();
        showIdCardBackInfo();
    }

    // 身份认证完成
    public void onEvent(IdentityCompleteEvent event) {
        LogUtils.debug("onEvent-IdentityCompleteEvent");
        // Only the drawn bar moves here; this activity reads AUTHENTICATION_STEP but never writes
        // it.
        setStep(2);
        showLiveVerify();
    }

    // 活体验证失败
    public void onEvent(LiveVerifyFailEvent event) {
        LogUtils.debug("onEvent-LiveVerifyFailEvent");
        // Swaps in the fail fragment without changing the stage.
        showLiveVerifyFail();
    }

    // 活体检测验证成功
    public void onEvent(LiveVerifyCompleteEvent event) {
        LogUtils.debug("onEvent-LiveVerifyCompleteEvent");
        setStep(3);
        showSetTradePsw();
    }

    //设置交易密码成功回调
    public void onEvent(SetTradePswCompleteEvent event) {
        LogUtils.debug("onEvent-SetTradePswCompleteEvent");
        // The bar stays at stage 3 until SetSecureQACompleteEvent arrives.
        showSetSecureQA();
    }

    //设置保密问题
    public void onEvent(SetSecureQACompleteEvent event) {
        LogUtils.debug("onEvent-SetSecureQACompleteEvent");
        // This is the last transition. No handler finishes the activity; finish runs only in
        // onCreate when the stored step is 4.
        setStep(4);
        showPerfectCustomerInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the call in onResume so the analytics SDK can track this screen's sessions.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("idCardInfo", idCardEntity);
        outState.putString("idCardPhotoPath", photoPath);
        // Stores a reference to whatever fragment is in the container, which only getFragment with
        // the same key can resolve after recreation. Nothing is stored when the container is
        // empty.
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (currentFragment != null) {
            getSupportFragmentManager().putFragment(outState, "savedFragment", currentFragment);
        }
        super.onSaveInstanceState(outState);
    }
}
