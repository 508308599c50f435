/*
 * Copies the pdfView and btnAgree views from a source view into a ChargeBackPdfActivity's fields;
 * unbind clears both fields and the held target.
 */
package com.fenravia.wallet.ui.activity.activateEdu;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.widget.ScrollPdfView;

public class ChargeBackPdfActivity_ViewBinding implements Unbinder {
  private ChargeBackPdfActivity target;

  public ChargeBackPdfActivity_ViewBinding(ChargeBackPdfActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", ScrollPdfView.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
  }

  @Override
  public void unbind() {
    ChargeBackPdfActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.btnAgree = null;
  }
}
