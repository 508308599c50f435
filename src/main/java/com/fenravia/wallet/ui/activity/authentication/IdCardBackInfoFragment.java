package com.fenravia.wallet.ui.Activity.authentication;

/**
 * 身份证背面信息: both sides' data and photos (see IdCardMainInfoFragment).
 */
public class IdCardBackInfoFragment extends IdCardMainInfoFragment {
    @Override
    boolean isBack() {
        return true;
    }
}
