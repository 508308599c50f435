/*
 * Flow step that opens ActivateEduActivity from the given activity, with no extras on the intent,
 * and returns true to mark the step as handled.
 */
package com.fenravia.wallet.flow;

import android.app.Activity;
import android.content.Intent;

import com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivity;

/**
 * @ClassName ActivateEduStep
 */
public class ActivateEduStep implements FlowStep {


    public ActivateEduStep() {
    }

    @Override
    public boolean handle(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, ActivateEduActivity.class);
        fromActivity.startActivity(intent);
        // Returning true tells the caller that navigation started, unlike SkipFlowStep, which
        // returns false.
        return true;
    }
}
