/*
 * Two callbacks named after the Android resume and pause lifecycle events.
 */
package com.fenravia.wallet.view.callback;

public interface LifecycleView {
    void onResume();

    void onPause();
}
