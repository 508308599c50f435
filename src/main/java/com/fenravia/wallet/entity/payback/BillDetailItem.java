/*
 * Carries one bill-detail line as four public string fields, with amounts kept as text.
 */
package com.fenravia.wallet.entity.payback;

/**
 * 描述：账单详情
 */

public class BillDetailItem {

    public String PAYAMT;
    public String ACTUALPAYAMT;
    public String RN;
    public String PAYTYPE;

}
