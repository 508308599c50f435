/*
 * Connects the views of PromoteEduActivity's layout to its fields and routes clicks on the sign-in
 * button to its signIn method. The constructor looks up each required view by id and casts it to
 * the field's type. It keeps the button view so that unbind can later remove its listener. Unbind
 * nulls every field, and a second call throws.
 */
package com.fenravia.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenravia.wallet.R;

public class PromoteEduActivity_ViewBinding implements Unbinder {
  private PromoteEduActivity target;

  private View signInView;

  public PromoteEduActivity_ViewBinding(final PromoteEduActivity target, View source) {
    this.target = target;

    // A required view that is missing, or of the wrong type, makes the lookup throw, and the
    // message names the field.
    target.trSignIn = Utils.findRequiredViewAsType(source, R.id.tr_sign_in, "field 'trSignIn'", TableRow.class);
    target.trPayback = Utils.findRequiredViewAsType(source, R.id.tr_payback, "field 'trPayback'", TableRow.class);
    target.trOverdue = Utils.findRequiredViewAsType(source, R.id.tr_overdue, "field 'trOverdue'", TableRow.class);
    target.tvCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_credit_score, "field 'tvCreditScore'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'signIn'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    // Kept only so that unbind can detach the listener.
    signInView = view;
    // Debouncing drops clicks that arrive in quick succession, so signIn runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromoteEduActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trSignIn = null;
    target.trPayback = null;
    target.trOverdue = null;
    target.tvCreditScore = null;
    target.btnSignIn = null;

    signInView.setOnClickListener(null);
    signInView = null;
  }
}
