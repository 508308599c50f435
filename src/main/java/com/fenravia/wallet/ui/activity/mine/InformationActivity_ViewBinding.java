/*
 * Fills the seven view fields of InformationActivity from the source tree, and each lookup throws
 * if its id is missing or has the wrong type. Only the logout button's click is wired here, and it
 * goes to logoffDialog. unbind clears the fields and that one listener, and it refuses to run
 * twice.
 */
package com.fenravia.wallet.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.widget.CommonItem;

public class InformationActivity_ViewBinding implements Unbinder {
    private InformationActivity target;

    private View loginOffView;

    public InformationActivity_ViewBinding(final InformationActivity target, View source) {
        this.target = target;

        View view;
        target.itemPhoneNum = Utils.findRequiredViewAsType(source, R.id.item_phone_num, "field 'itemPhoneNum'", CommonItem.class);
        target.itemEducation = Utils.findRequiredViewAsType(source, R.id.item_education, "field 'itemEducation'", CommonItem.class);
        target.itemMarial = Utils.findRequiredViewAsType(source, R.id.item_marial, "field 'itemMarial'", CommonItem.class);
        target.itemChildren = Utils.findRequiredViewAsType(source, R.id.item_children, "field 'itemChildren'", CommonItem.class);
        target.itemIncome = Utils.findRequiredViewAsType(source, R.id.item_income, "field 'itemIncome'", CommonItem.class);
        view = Utils.findRequiredView(source, R.id.btn_loginoff, "field 'btnLoginOff' and method 'logoffDialog'");
        target.btnLoginOff = Utils.castView(view, R.id.btn_loginoff, "field 'btnLoginOff'", Button.class);
        loginOffView = view;
        // Only btn_loginoff gets a listener here; the profile rows and the address get theirs from
        // the activity at runtime, and only while authentication is incomplete.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logoffDialog(v);
            }
        });
        // The address lookup comes after the click wiring, and the order does not matter because
        // each lookup stands alone.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        InformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw instead of nulling the fields a
        // second time.
        this.target = null;

        target.itemPhoneNum = null;
        target.itemEducation = null;
        target.itemMarial = null;
        target.itemChildren = null;
        target.itemIncome = null;
        target.btnLoginOff = null;
        target.tvAddress = null;

        // The kept loginOffView reference is needed to detach the listener, because
        // target.btnLoginOff was already nulled above.
        loginOffView.setOnClickListener(null);
        loginOffView = null;
    }
}
