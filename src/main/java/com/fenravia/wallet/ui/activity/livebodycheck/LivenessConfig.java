package com.fenravia.wallet.ui.Activity.livebodycheck;

/**
 * Settings of the next liveness check: checkMode picks the set of actions asked of the user.
 */
public class LivenessConfig {
    public static int checkMode;
}
