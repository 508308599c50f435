package com.fenravia.wallet.base;

/**
 * A presenter holds its screen as a BaseView.
 */
public class BasePresenter {
    protected BaseView view;

    public BasePresenter(BaseView view) {
        this.view = view;
    }
}
