package com.fenravia.wallet.mvp;

import com.fenravia.wallet.R;
import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.error.ErrorUtils;
import com.fenravia.wallet.utils.error.MyException;

import rx.Subscriber;

/**
 * Hands the entity of a reply to onResult; a failed call hides the screen's loading and shows the
 * server's error text (a lost session also logs out).
 */
public abstract class ApiSubscriber<T> extends Subscriber<HttpEntity<T>> {
    protected final com.fenravia.wallet.base.BaseView view;

    public ApiSubscriber(com.fenravia.wallet.base.BaseView view) {
        this.view = view;
    }

    public abstract void onResult(T result);

    @Override
    public void onNext(HttpEntity<T> entity) {
        onResult(entity.getEntity());
    }

    @Override
    public void onError(Throwable e) {
        Logger.logException("request failed", e);
        ErrorUtils.handleAuthError(e);
        if (view.getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) view.getActivity();
            activity.showLoading(false);
            activity.showToast(e instanceof MyException ? ((MyException) e).getBaseError() : activity.getString(R.string.network_error));
        }
    }

    @Override
    public void onCompleted() {
    }
}
