package com.fenravia.wallet.network;

import java.util.HashMap;

import rx.j;

public class SubscriptionManager {
	private HashMap<Object, j> map = new HashMap<Object, j>();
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
	
	/**
	 * An existing key is replaced without unsubscribing the earlier subscription.
	 */
	public void add(Object requestKey, j subscription) {
		map.put(requestKey, subscription);
	}

	/**
	 * An unknown key does nothing.
	 */
	public void cancel(Object requestKey) {
		j subscription = map.remove(requestKey);
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}
	
	public void cancelAll(){
		for (j subscription : map.values()) {
			if (!subscription.isUnsubscribed()) {
				subscription.unsubscribe();
			}
		}
		map.clear();
	}
	
	/**
	 * remove and removeAll stop tracking without unsubscribing.
	 */
	public void remove(Object requestKey){
		j subscription = map.remove(requestKey);
	}
	public void removeAll(){
		map.clear();
	}
}
