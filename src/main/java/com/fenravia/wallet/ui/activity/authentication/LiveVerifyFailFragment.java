package com.fenravia.wallet.ui.Activity.authentication;

/**
 * 活体检测失败: tells the check failed and offers it again (see LiveVerifyFragment).
 */
public class LiveVerifyFailFragment extends LiveVerifyFragment {
    @Override
    String tipText() {
        return "人脸识别未通过";
    }

    @Override
    String buttonText() {
        return "重新检测";
    }
}
