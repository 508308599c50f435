/*
 * After each text change, this TextWatcher sets a view's enabled state to the result of an
 * InputValidator. Both are held through SoftReference, so the watcher does not strongly keep them;
 * if either has been cleared, the edit is ignored.
 */
package com.fenravia.wallet.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.lang.ref.SoftReference;

public class EnableButtonWatcher implements TextWatcher {
	SoftReference<InputValidator> validatorRef;
	SoftReference<View> viewRef;

	public EnableButtonWatcher(InputValidator validator,
			View button) {
		this.viewRef = new SoftReference<>(button);
		this.validatorRef = new SoftReference<>(validator);
	}

	public EnableButtonWatcher() {
		// With no arguments both references wrap null, so afterTextChanged never changes anything.
		this(null, null);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (validatorRef != null && validatorRef.get() != null
				&& viewRef.get() != null) {
			viewRef.get().setEnabled(validatorRef.get().isValid());
		}
	}

}
