package com.fenravia.wallet.ui.Activity.authentication;

/**
 * 身份证背面: scans the back (see IdCardMainFragment) and posts IdCardBackEvent.
 */
public class IdCardBackFragment extends IdCardMainFragment {
    @Override
    boolean isBack() {
        return true;
    }
}
