/*
 * Yields an AuthenticationStep when the stored credit status is "0" and the stored identify
 * progress is anything other than "4", including unset.
 */
package com.fenravia.wallet.flow;

import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.utils.PrefUtils;

/**
 * @ClassName AuthenticationChecker
 */
public class AuthenticationChecker implements StepProvider {


    public AuthenticationChecker() {
    }

    public boolean isAuthRequired() {
        String creditStatus = (String) PrefUtils.get(AppConstants.creditStatusKey, "");
        String identifyProgress = (String) PrefUtils.get(AppConstants.identifyProgressKey, "");
        // The literal goes first, so these checks tolerate any stored value; for example, status
        // "0" with progress "" needs authentication, while status "0" with progress "4" does not.
        return "0".equals(creditStatus) && !"4".equals(identifyProgress);
    }

    @Override
    public FlowStep nextStep() {
        return isAuthRequired() ? new AuthenticationStep() : null;
    }
}
