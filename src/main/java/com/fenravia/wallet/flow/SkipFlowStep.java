/*
 * Fallback step for when no checker applies: handle does nothing and returns false.
 */
package com.fenravia.wallet.flow;

import android.app.Activity;

/**
 * @ClassName SkipFlowStep
 */
public class SkipFlowStep implements FlowStep {
    @Override
    public boolean handle(Activity fromActivity) {
        return false;
    }
}
