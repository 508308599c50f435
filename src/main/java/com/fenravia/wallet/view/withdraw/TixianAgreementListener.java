package com.fenravia.wallet.view.withdraw;

import com.fenravia.wallet.entity.tixian.BSTradePasswordPageEntity;
import com.fenravia.wallet.entity.tixian.TixianAgreementDataEntity;

/**
 * The signing screen, as its presenter answers it.
 */
public interface TixianAgreementListener {

    void onMessage(String message);

    /** Signed: the trade password releases the withdrawal. */
    void openTradePassword();

    /** Signed with the lending bank (BS): its own page takes the trade password. */
    void onTradePasswordPage(BSTradePasswordPageEntity entity, TixianAgreementDataEntity dataEntity);

    void navigateToMain();
}
