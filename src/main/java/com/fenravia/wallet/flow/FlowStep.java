package com.fenravia.wallet.flow;

import android.app.Activity;

/**
 * @ClassName FlowStep
 * @Description 步骤流的步骤
 */
public interface FlowStep {
    /**
     * 经过一系列验证转入相应流程
     */
    boolean handle(Activity fromActivity);
}
