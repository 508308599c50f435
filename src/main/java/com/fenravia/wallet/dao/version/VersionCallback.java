package com.fenravia.wallet.dao.version;

import com.fenravia.wallet.model_bean.version.VersionInfoEntity;
import com.fenravia.wallet.utils.error.MyException;

/**
 * 检查版本升级接口回调
 */
public interface VersionCallback {
    /**
     * 接口调用开始
     * @param startTime 调用开始时间
     */
    void onStart(long startTime);

    /**
     * 接口调用结束，并且成功返回版本升级结果实体
     *
     * @param response {@link VersionInfoEntity} 版本升级结果返回内容
     * @param startTime 调用开始时间
     */
    void onSuccess(VersionInfoEntity response, long startTime);

    /**
     * 接口调用结束，并且因为异常返回错误实体
     *
     * @param e {@link MyException}
     * @param startTime 调用开始时间
     */
    void onError(MyException e, long startTime);
}
