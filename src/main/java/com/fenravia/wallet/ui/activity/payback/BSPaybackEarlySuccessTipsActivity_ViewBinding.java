/*
 * Binds the service-phone TextView of a BSPaybackEarlySuccessTipsActivity and sends its clicks to
 * callService(). The constructor finds the view in the given source and keeps a reference to it so
 * unbind() can detach the listener later. unbind() may run only once: a second call finds target
 * null and throws.
 */
package com.fenravia.wallet.ui.activity.payback;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenravia.wallet.R;

public class BSPaybackEarlySuccessTipsActivity_ViewBinding implements Unbinder {
    private BSPaybackEarlySuccessTipsActivity target;

    private View servicePhoneView;

    public BSPaybackEarlySuccessTipsActivity_ViewBinding(final BSPaybackEarlySuccessTipsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if source has no tv_service_phone, so
        // the bound layout must contain that id.
        view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'callService'");
        target.tvServicePhone = Utils.findRequiredViewAsType(view, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
        servicePhoneView = view;
        // The debouncing listener filters out rapid repeat clicks before doClick forwards the tap
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callService();
            }
        });
    }

    @Override
    public void unbind() {
        BSPaybackEarlySuccessTipsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvServicePhone = null;

        servicePhoneView.setOnClickListener(null);
        servicePhoneView = null;
    }
}
