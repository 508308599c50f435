/*
 * Yields an InvitationStep unless the stored invitation flag is exactly "1". An unset value reads
 * as "" and therefore still requires the invitation step.
 */
package com.fenravia.wallet.flow;

import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.utils.PrefUtils;

/**
 * @ClassName InvitationChecker
 */
public class InvitationChecker implements StepProvider {

    public boolean isInvitationRequired() {
        String isInvitation = (String) PrefUtils.get(AppConstants.isInvitationKey, "");
        return !"1".equals(isInvitation);
    }

    public InvitationChecker() {
    }

    @Override
    public FlowStep nextStep() {
        return isInvitationRequired() ? new InvitationStep() : null;
    }
}
