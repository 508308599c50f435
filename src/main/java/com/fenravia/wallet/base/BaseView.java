package com.fenravia.wallet.base;

import android.app.Activity;

/**
 * What a presenter sees of its screen.
 */
public interface BaseView {
    Activity getActivity();
}
