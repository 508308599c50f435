/*
 * Binds the captcha activity's four views to its fields and routes taps on the countdown link and
 * the confirm button to getCaptcha and validate through debouncing listeners. unbind reverses
 * this: it clears the fields and detaches the listeners, and it refuses to run twice.
 */
package com.fenravia.wallet.ui.activity.authentication.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenravia.wallet.R;

public class DaiHouBangCaptchaAcitity_ViewBinding implements Unbinder {
  private DaiHouBangCaptchaAcitity target;

  private View viewTvCountdown;

  private View viewBtnConfirm;

  public DaiHouBangCaptchaAcitity_ViewBinding(final DaiHouBangCaptchaAcitity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, so a layout change fails at
    // bind time rather than as a later null field.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_countdown, "field 'tvCounter' and method 'getCaptcha'");
    target.tvCounter = Utils.castView(view, R.id.tv_countdown, "field 'tvCounter'", TextView.class);
    // The view is kept so that unbind can remove its click listener.
    viewTvCountdown = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCaptcha(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'validate'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.validate(v);
      }
    });
  }

  @Override
  public void unbind() {
    DaiHouBangCaptchaAcitity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.etCaptcha = null;
    target.tvCounter = null;
    target.btnConfirm = null;

    viewTvCountdown.setOnClickListener(null);
    viewTvCountdown = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
