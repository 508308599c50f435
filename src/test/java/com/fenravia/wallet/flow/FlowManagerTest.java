/*
 * Walks the step resolution of FlowManager through saved preference values, changing a few keys at
 * a time. Each change must move the resolved step one further along, from login through
 * invitation, rejection, authentication, education status and activation, up to the step that
 * skips the flow.
 */
package com.fenravia.wallet.flow;

import static org.junit.Assert.assertEquals;

import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowManagerTest {

    /**
     * Only the class of the resolved step is compared, so the check does not depend on any state
     * the step objects carry.
     */
    private static Class<?> step() {
        return FlowManager.getInstance().resolveStep().getClass();
    }

    @Test
    public void stepsComeInOrderUntilTheUserMayWithdraw() {
        assertEquals(LoginStep.class, step());
        PrefUtils.saveToken("t");
        assertEquals(InvitationStep.class, step());
        PrefUtils.put(AppConstants.isInvitationKey, "1");
        PrefUtils.put(AppConstants.creditStatusKey, "5");
        PrefUtils.put(AppConstants.creditAmountKey, "0");
        // Credit status "5" with amount "0" yields the rejection step. The next lines reset both
        // keys before setting the identification progress, and only then does resolution move on.
        assertEquals(AuthRejectStep.class, step());
        PrefUtils.put(AppConstants.creditAmountKey, "3000");
        PrefUtils.put(AppConstants.creditStatusKey, "0");
        PrefUtils.put(AppConstants.identifyProgressKey, "2");
        assertEquals(AuthenticationStep.class, step());
        // Identification progress "4", up from "2", passes the authentication step. From here the
        // black status and then the activation status decide the last two steps.
        PrefUtils.put(AppConstants.identifyProgressKey, "4");
        PrefUtils.put(AppConstants.blackStatusKey, "2");
        assertEquals(EduStatusStep.class, step());
        PrefUtils.put(AppConstants.blackStatusKey, "1");
        PrefUtils.put(AppConstants.activationStatusKey, "0");
        assertEquals(ActivateEduStep.class, step());
        PrefUtils.put(AppConstants.activationStatusKey, "3");
        assertEquals(SkipFlowStep.class, step());
    }
}
