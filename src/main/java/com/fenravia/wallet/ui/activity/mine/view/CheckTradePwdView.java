package com.fenravia.wallet.ui.activity.mine.view;

import com.fenravia.wallet.mvp.BaseView;
import com.fenravia.wallet.network.response.CodeAndMsg;

/**
 * The trade-password check of a screen: told when the password was right.
 */
public interface CheckTradePwdView extends BaseView {

    void onCheckSuccess(CodeAndMsg codeAndMsg);
}
