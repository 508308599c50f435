package com.fenravia.wallet.loan;

import com.fenravia.wallet.R;

/**
 * The tips of the house-loan page (string array house_loan_tips).
 */
public class LoanShowAdapter extends FastLoanAdapter {

    public LoanShowAdapter() {
        super(R.array.house_loan_tips);
    }
}
