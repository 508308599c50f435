package com.fenravia.wallet.ui.Activity;

/**
 * The feedback was received: the user is thanked and the form closes.
 */
class FeedbackCallback extends ScreenCallback<AdviceActivity> {

    FeedbackCallback(AdviceActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        activity.showToast("提交成功，感谢您的反馈");
        activity.finish();
    }
}
