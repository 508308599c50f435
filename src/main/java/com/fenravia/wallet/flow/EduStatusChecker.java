/*
 * Yields an EduStatusStep when the stored black status is "0" or "2". Any other value, including
 * an unset "", yields null and lets the flow continue.
 */
package com.fenravia.wallet.flow;

import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.utils.PrefUtils;

/**
 * @ClassName EduStatusChecker
 */
public class EduStatusChecker implements StepProvider {


    public EduStatusChecker() {
    }

    public boolean isEduPending() {
        String blackStatus = (String) PrefUtils.get(AppConstants.blackStatusKey, "");
        return "0".equals(blackStatus) || "2".equals(blackStatus);
    }


    @Override
    public FlowStep nextStep() {
        return isEduPending() ? new EduStatusStep() : null;
    }
}
