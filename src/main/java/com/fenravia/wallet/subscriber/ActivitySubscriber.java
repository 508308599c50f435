package com.fenravia.wallet.subscriber;

import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.error.ErrorUtils;
import com.fenravia.wallet.utils.error.MyException;

import rx.Subscriber;

/**
 * A request made from a screen: its loading dialog shows until the reply, the entity of a
 * successful reply goes to onSuccess, and a failure is toasted (a lost session logs out and
 * opens the login screen).
 */
public abstract class ActivitySubscriber<T> extends Subscriber<HttpEntity<T>> {

    private final BaseActivity activity;

    public ActivitySubscriber(BaseActivity activity) {
        this.activity = activity;
    }

    public abstract void onSuccess(T entity);

    @Override
    public void onStart() {
        activity.showLoading(true);
    }

    @Override
    public void onNext(HttpEntity<T> httpEntity) {
        activity.showLoading(false);
        onSuccess(httpEntity.getEntity());
    }

    @Override
    public void onError(Throwable e) {
        activity.showLoading(false);
        if (ErrorUtils.handleAuthError(e)) activity.handleErrorCode(((MyException) e).getError_code());
        else activity.showToast(ErrorUtils.toUserMessage(e));
    }

    @Override
    public void onCompleted() {
        activity.showLoading(false);
    }
}
