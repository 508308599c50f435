/*
 * Passes the view to the base presenter unchanged, under this package's name.
 */
package com.fenravia.wallet.mvp;

public class BasePresenter extends com.fenravia.wallet.base.BasePresenter {
    public BasePresenter(BaseView view) {
        super(view);
    }
}
