/*
 * Yields an AuthRejectStep when the stored credit status is "5" and the stored borrow limit is
 * empty or "0". Otherwise it yields null, so FlowManager moves on to the next checker.
 */
package com.fenravia.wallet.flow;

import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.utils.PrefUtils;

/**
 * @ClassName AuthRejectChecker
 */
public class AuthRejectChecker implements StepProvider{


    public AuthRejectChecker() {
    }

    public boolean isAuthRejected(){
        // Both reads default to "" when unset, so the equals calls below never see null; for
        // example, status "5" with limit "1000" is not treated as rejected.
        String creditStatus = (String) PrefUtils.get(AppConstants.creditStatusKey, "");
        String borrowLimit = (String) PrefUtils.get(AppConstants.creditAmountKey, "");
        return creditStatus.equals("5")
                && (borrowLimit.equals("") || borrowLimit.equals("0"));
    }

    @Override
    public FlowStep nextStep() {
        return isAuthRejected()?new AuthRejectStep():null;
    }
}
