package com.fenravia.wallet.base;

public class BasePresenter2 extends BasePresenter {
    public BasePresenter2(BaseView view) {
        super(view);
    }
}
