/*
 * Adds nothing to the base view; it names that type in this package.
 */
package com.fenravia.wallet.mvp;

public interface BaseView extends com.fenravia.wallet.base.BaseView {
}
