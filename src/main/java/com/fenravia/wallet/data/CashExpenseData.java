/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.fenravia.wallet.data;

public class CashExpenseData {
}
