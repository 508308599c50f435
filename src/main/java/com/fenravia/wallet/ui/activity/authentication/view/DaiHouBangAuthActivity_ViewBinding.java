/*
 * Sets the activity's three view fields from the source hierarchy and sends check-button clicks to
 * getCaptcha through a debouncing listener; each required-view lookup fails with the given field
 * description if its id is missing.
 */
package com.fenravia.wallet.ui.activity.authentication.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenravia.wallet.R;

/**
 * Binds the three views and the check button click on construction, and unbind() undoes this exactly
 * once.
 */
public class DaiHouBangAuthActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind call is detected.
	 */
	private DaiHouBangAuthActivity target;

	private View checkButtonView;

	public DaiHouBangAuthActivity_ViewBinding(final DaiHouBangAuthActivity target, View source) {
		this.target = target;

		target.tvPhoneNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
		target.etPSD = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPSD'", EditText.class);
		View view;
		// One lookup serves both the btnCheck field and the click listener, and the view is kept
		// so that unbind can remove that listener.
		view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'getCaptcha'");
		target.btnCheck = butterknife.internal.Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
		checkButtonView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.getCaptcha(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		DaiHouBangAuthActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvPhoneNum = null;
		target.etPSD = null;
		target.btnCheck = null;

		checkButtonView.setOnClickListener(null);
		checkButtonView = null;
	}
}
