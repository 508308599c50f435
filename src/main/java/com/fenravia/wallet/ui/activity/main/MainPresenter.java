package com.fenravia.wallet.ui.activity.main;

import com.fenravia.wallet.base.BaseView;
import com.fenravia.wallet.base.BasePresenter2;

/**
 * Adds nothing to BasePresenter2 beyond passing the view to it.
 */
public class MainPresenter extends BasePresenter2 {


    public MainPresenter(BaseView mView) {
        super(mView);
    }


}
