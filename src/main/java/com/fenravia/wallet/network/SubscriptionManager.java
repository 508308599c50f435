/*
 * Singleton registry that maps a caller-chosen key to its RxJava Subscription, so requests can be
 * cancelled later one key at a time or all at once.
 */
package com.fenravia.wallet.network;

import java.util.HashMap;

import rx.Subscription;

public class SubscriptionManager {
	private HashMap<Object, Subscription> map = new HashMap<Object, Subscription>();
	private static volatile SubscriptionManager manager;

	private SubscriptionManager() {
	}

	public static SubscriptionManager getInstance() {
		if (manager == null) {
			synchronized (SubscriptionManager.class) {
				if (manager == null) {
					manager = new SubscriptionManager();
				}
			}
		}
        return manager;
	}
	
	public void add(Object requestKey, Subscription subscription) {
		// Adding again with the same key replaces the old entry without unsubscribing it.
		map.put(requestKey, subscription);
	}

	public void cancel(Object requestKey) {
		// The entry is removed first, so the key is gone even when the subscription had already
		// finished.
		Subscription subscription = map.remove(requestKey);
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}
	
	public void cancelAll(){
		for (Subscription subscription : map.values()) {
			if (!subscription.isUnsubscribed()) {
				subscription.unsubscribe();
			}
		}
		map.clear();
	}
	
	/**
	 * remove and removeAll only forget entries; unlike cancel, they leave the subscriptions
	 * running.
	 */
	public void remove(Object requestKey){
		map.remove(requestKey);
	}
	public void removeAll(){
		map.clear();
	}
}
