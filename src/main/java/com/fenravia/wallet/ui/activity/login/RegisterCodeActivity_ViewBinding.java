/*
 * Wires a RegisterCodeActivity to its layout. The constructor looks up the code input, the hint,
 * the countdown text and the commit button in the given root view, stores them in the activity's
 * fields, and sends taps on the countdown and on the commit button to the activity's single
 * onClick, which tells them apart by view. unbind undoes all of this and can run only once.
 */
package com.fenravia.wallet.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenravia.wallet.R;

public class RegisterCodeActivity_ViewBinding implements Unbinder {
  private RegisterCodeActivity target;

  /**
   * Kept so that unbind can detach the listener even after the activity's own field has been set
   * to null.
   */
  private View viewTvCounter;

  private View viewBtnCommit;

  public RegisterCodeActivity_ViewBinding(final RegisterCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etValidateCode = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'etValidateCode'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The countdown is both a field and a tap target, so it is looked up once and then cast. A
    // missing id throws here instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_counter, "field 'tvCounter' and method 'onClick'");
    target.tvCounter = Utils.castView(view, R.id.tv_counter, "field 'tvCounter'", TextView.class);
    viewTvCounter = view;
    // The debouncing listener ignores a tap that comes before the previous tap has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterCodeActivity target = this.target;
    // The first unbind clears target, so a second call fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValidateCode = null;
    target.tvHint = null;
    target.tvCounter = null;
    target.btnCommit = null;

    viewTvCounter.setOnClickListener(null);
    viewTvCounter = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
