/*
 * ButterKnife binding for MainFragment: it finds five FrameLayouts and wires each to a click
 * handler, and it finds a banner and an image view with no listeners. Score, bill and
 * withdraw-progress all go to getCreditStatus, tixian goes to tixian and help center goes to
 * openHelpCenter. Each handler receives the clicked view, so the three getCreditStatus sources can
 * be told apart by it. unbind nulls the target's fields, then detaches every listener and drops
 * the view references, and a second call throws.
 */
package com.fenravia.wallet.ui.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.fenravia.wallet.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * The clickable views are kept here, not only in the target, so unbind can still reach them
   * after the target's fields are nulled.
   */
  private View scoreView;

  private View tixianView;

  private View helpCenterView;

  private View billView;

  private View withdrawProgressView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // findRequiredView fails if the id is absent, and castView then checks that the view is a
    // FrameLayout before it is stored.
    scoreView = Utils.findRequiredView(source, R.id.fl_score, "field 'flScore' and method 'getCreditStatus'");
    target.flScore = Utils.castView(scoreView, R.id.fl_score, "field 'flScore'", FrameLayout.class);
    // ButterKnife's debouncing listener ignores further clicks until a re-enable step posted to
    // the main thread has run, then calls the target method.
    scoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.getCreditStatus(view);
      }
    });
    tixianView = Utils.findRequiredView(source, R.id.fl_tixian, "field 'flTixian' and method 'tixian'");
    target.flTixian = Utils.castView(tixianView, R.id.fl_tixian, "field 'flTixian'", FrameLayout.class);
    tixianView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tixian(view);
      }
    });
    helpCenterView = Utils.findRequiredView(source, R.id.fl_helpcenter, "field 'flHelpCenter' and method 'openHelpCenter'");
    target.flHelpCenter = Utils.castView(helpCenterView, R.id.fl_helpcenter, "field 'flHelpCenter'", FrameLayout.class);
    helpCenterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openHelpCenter(view);
      }
    });
    billView = Utils.findRequiredView(source, R.id.fl_bill, "field 'flBill' and method 'getCreditStatus'");
    target.flBill = Utils.castView(billView, R.id.fl_bill, "field 'flBill'", FrameLayout.class);
    billView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.getCreditStatus(view);
      }
    });
    withdrawProgressView = Utils.findRequiredView(source, R.id.fl_withdraw_progress, "field 'flWithdrawProgress' and method 'getCreditStatus'");
    target.flWithdrawProgress = Utils.castView(withdrawProgressView, R.id.fl_withdraw_progress, "field 'flWithdrawProgress'", FrameLayout.class);
    withdrawProgressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.getCreditStatus(view);
      }
    });
    // These two views get no click listener, so unbind only nulls them.
    target.cbPic = Utils.findRequiredViewAsType(source, R.id.cb_pic, "field 'cbPic'", ConvenientBanner.class);
    target.ivTixian = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivTixian'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flScore = null;
    target.flTixian = null;
    target.flHelpCenter = null;
    target.flBill = null;
    target.flWithdrawProgress = null;
    target.cbPic = null;
    target.ivTixian = null;

    // Listeners are removed so the views keep no reference to the discarded target.
    scoreView.setOnClickListener(null);
    scoreView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    billView.setOnClickListener(null);
    billView = null;
    withdrawProgressView.setOnClickListener(null);
    withdrawProgressView = null;
  }
}
