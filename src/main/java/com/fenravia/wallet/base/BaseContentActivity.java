/*
 * Every hook is an empty or null-returning default that subclasses override. onCreate calls the
 * hooks once, in a fixed order, after the layout, view binding, title and presenter are in place.
 * @BundleField values go out in onSaveInstanceState and come back in the next onCreate.
 */
package com.fenravia.wallet.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fenravia.wallet.binding.BundleInjector;
import com.fenravia.wallet.mvp.BaseView;
import com.fenravia.wallet.ui.base.BaseActivity;

import butterknife.ButterKnife;

/**
 * Screen base of the MVP generation: the subclass gives its layout and title, the views are bound
 * with ButterKnife, @BundleField fields come from the extras (or the saved state), and the hooks
 * run in order: initViews, initListeners, initData, refreshData, onReady, requestCaptcha, startCountdown.
 */
public abstract class BaseContentActivity extends BaseActivity implements BaseView {

    protected BasePresenter presenter;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state wins over the intent extras, so values changed before a recreation
        // survive; the fields are filled before any hook reads them.
        BundleInjector.restoreFields(savedInstanceState != null ? savedInstanceState : getIntent().getExtras(), this);
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it must follow setContentView.
        ButterKnife.bind(this);
        // getTitleText is preferred; when both defaults return null, null is passed.
        setTitleText(getTitleText() != null ? getTitleText() : getPageTitle());
        // Set before initViews so every hook can use it; it is null unless createPresenter is
        // overridden.
        presenter = getPresenter();
        initViews();
        initListeners();
        initData();
        refreshData();
        onReady();
        requestCaptcha();
        startCountdown();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleInjector.saveFields(outState, this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public String getTitleText() {
        return null;
    }

    public String getPageTitle() {
        return null;
    }

    public BasePresenter getPresenter() {
        return createPresenter();
    }

    public BasePresenter createPresenter() {
        return null;
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    public void refreshData() {
    }

    public void onReady() {
    }

    public void requestCaptcha() {
    }

    public void startCountdown() {
    }

    protected void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public View getRootView() {
        return getWindow().getDecorView();
    }

    public void showLoading() {
        showLoading(true);
    }

    public void dismissLoading() {
        showLoading(false);
    }

    public void showTip(String message) {
        showToast(message);
    }
}
