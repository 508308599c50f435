package com.fenravia.wallet.mvp;

/**
 * The other generation's names for the content-screen hooks: initView, the title from
 * getToolbarTitle, then the input and page hooks, ending with onNextStep.
 */
public abstract class BaseContentActivity extends com.fenravia.wallet.base.BaseContentActivity {

    @Override
    public String getTitleText() {
        return getToolbarTitle();
    }

    public String getToolbarTitle() {
        return null;
    }

    @Override
    public void initViews() {
        initView();
        initPasswordListener();
        bindInputWatcher();
        showPhoneNumber();
        onPageShown();
        onNextStep();
    }

    public void initView() {
    }

    public void initPasswordListener() {
    }

    public void bindInputWatcher() {
    }

    public void showPhoneNumber() {
    }

    public void onPageShown() {
    }

    public void onNextStep() {
    }
}
