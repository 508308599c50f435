/*
 * One-method check that EnableButtonWatcher uses to decide whether a view is enabled.
 */
package com.fenravia.wallet.watcher;

public interface InputValidator {
	public boolean isValid();
}
