package com.fenravia.wallet.presenter.withdraw;

import com.fenravia.wallet.entity.tixian.TixianAgreementDataEntity;
import com.fenravia.wallet.entity.tixian.TixianThirdEntity;

/**
 * What the signing screen asks of its presenter.
 */
public interface TixianCallback {

    /** Signs the contract with the code (thirdEntity.challengeCode) texted for its transaction. */
    void submitAgreement(TixianAgreementDataEntity agreementData, TixianThirdEntity thirdEntity);

    /** Cancels the withdrawal of the contract. */
    void cancelWithdrawal(String contractId);
}
