package com.fenravia.wallet.flow;

import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.utils.PrefUtils;

/**
 * Last in the flow: a verified user whose credit line was never activated is sent to activate it
 * (activation status "0"; "2" and "7" are under way with the bank, "3" is done).
 */
public class FinalStepChecker implements StepProvider {

    public boolean isActivationDue() {
        String activationStatus = (String) PrefUtils.get(AppConstants.activationStatusKey, "");
        return "0".equals(activationStatus);
    }

    @Override
    public FlowStep nextStep() {
        return isActivationDue() ? new ActivateEduStep() : null;
    }
}
