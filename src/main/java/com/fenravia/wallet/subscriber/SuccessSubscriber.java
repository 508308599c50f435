package com.fenravia.wallet.subscriber;

import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.utils.Logger;

import rx.Subscriber;

/**
 * Hands the entity of a successful reply to onSuccess; failures are only logged.
 */
public abstract class SuccessSubscriber<T> extends Subscriber<HttpEntity<T>> {

    public abstract void onSuccess(T entity);

    @Override
    public void onNext(HttpEntity<T> httpEntity) {
        onSuccess(httpEntity.getEntity());
    }

    @Override
    public void onError(Throwable e) {
        Logger.logException("request failed", e);
    }

    @Override
    public void onCompleted() {
    }
}
