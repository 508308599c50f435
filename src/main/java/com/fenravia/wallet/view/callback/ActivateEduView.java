/*
 * Callbacks the activation screen implements: loading toggles, a retry page and messages for
 * failures, and two data callbacks that hand over the protocol list and the offline interview
 * entity.
 */
package com.fenravia.wallet.view.callback;

import com.fenravia.wallet.entity.activateEdu.OfflineInterviewEntity;
import com.fenravia.wallet.entity.idauth.ProtocolEntity;

import java.util.ArrayList;

/**
 * 首次定额激活回调
 */
public interface ActivateEduView {
    /**
     * 显示loading
     */
    void showLoading();

    /**
     * 隐藏loading
     */
    void hideLoading();

    /**
     * 异常页面, 点击重试
     */
    void showRetry();

    /**
     * 显示异常信息
     */
    void showMessage(String message);

    void showProtocols(ArrayList<ProtocolEntity> protocol);

    void showOfflineInterview(OfflineInterviewEntity offlineInterviewEntity);
}
