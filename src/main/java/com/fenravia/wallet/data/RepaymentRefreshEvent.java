package com.fenravia.wallet.data;

/**
 * Posted when a repayment's result is read: the bills are to be loaded again.
 */
public class RepaymentRefreshEvent {
}
