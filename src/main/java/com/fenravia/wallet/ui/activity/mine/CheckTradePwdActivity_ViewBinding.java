/*
 * Connects the three bound fields of CheckTradePwdActivity to views in the given source tree. It
 * also routes clicks on the forgot-password link and the Next button to the activity's onClick.
 * unbind undoes this once: it clears the fields and listeners, and it throws if it is called
 * again.
 */
package com.fenravia.wallet.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.widget.tradepassword.GridPasswordView;

public class CheckTradePwdActivity_ViewBinding implements Unbinder {
    private CheckTradePwdActivity target;

    private View nextView;
    private View forgetPsdView;

    public CheckTradePwdActivity_ViewBinding(final CheckTradePwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws at bind time if the id is absent or the view has another
        // type, instead of leaving a null field.
        target.gpvTradepsw = Utils.findRequiredViewAsType(source, R.id.gpv_tradepsw, "field 'gpvTradepsw'", GridPasswordView.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'onClick'");
        target.tvForgetPsd = Utils.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'", TextView.class);
        forgetPsdView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on Next does not
        // submit the password twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CheckTradePwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.gpvTradepsw = null;
        target.tvForgetPsd = null;
        target.btNext = null;

        // The listeners are removed through the kept View references because the target's fields
        // were already nulled.
        forgetPsdView.setOnClickListener(null);
        forgetPsdView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
