package com.fenravia.wallet.ui.activity.main;

import com.fenravia.wallet.base.BaseView;
import com.fenravia.wallet.base.BasePresenter;

/**
 * Adds nothing to BasePresenter beyond passing the view to it.
 */
public class MainPresenter extends BasePresenter {


    public MainPresenter(BaseView mView) {
        super(mView);
    }


}
