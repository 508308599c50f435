package com.fenravia.wallet.ui.Activity.livebodycheck;

/**
 * The older identify page's liveness screen: the Megvii SDK's detection screen, whose result (when
 * the check passes) the page reads from Constant.
 */
public class LivenessActivity extends com.megvii.demo.LivenessActivity {
}
