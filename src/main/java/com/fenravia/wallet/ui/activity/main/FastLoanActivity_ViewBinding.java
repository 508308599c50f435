/*
 * ButterKnife binding for FastLoanActivity: the constructor looks up gv_tips as a GridView and
 * stores it in gvTips, and unbind clears it and throws if called a second time.
 */
package com.fenravia.wallet.ui.activity.main;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenravia.wallet.R;

public class FastLoanActivity_ViewBinding implements Unbinder {
  private FastLoanActivity target;

  public FastLoanActivity_ViewBinding(FastLoanActivity target, View source) {
    this.target = target;

    target.gvTips = Utils.findRequiredViewAsType(source, R.id.gv_tips, "field 'gvTips'", GridView.class);
  }

  @Override
  public void unbind() {
    FastLoanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvTips = null;
  }
}
