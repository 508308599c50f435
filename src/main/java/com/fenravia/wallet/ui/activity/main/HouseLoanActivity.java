/*
 * Static house-loan information page with a grid of tips, filled by LoanShowAdapter, under a black
 * status bar. It has no title text, no presenter and no data to load, so those hooks return null
 * or do nothing. initViews sets the status bar, makes the root background transparent and attaches
 * the adapter.
 */
package com.fenravia.wallet.ui.activity.main;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import butterknife.BindView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.base.BaseContentActivity;
import com.fenravia.wallet.base.BasePresenter;
import com.fenravia.wallet.loan.LoanShowAdapter;

public class HouseLoanActivity extends BaseContentActivity {
    @BindView(R.id.gv_tips)
    GridView gvTips;


    @Override
    protected void setStatusBarColor(int color) {
        // Only API 21 and later can set a status bar colour, so on older versions this call
        // changes nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // Translucent status has to be cleared and system bar backgrounds drawn, or
            // setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);

            ViewGroup contentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            // The first child of the content view is made not to fit system windows, so it takes
            // no padding for the status bar.
            View childView = contentView.getChildAt(0);
            if (childView != null) {
                ViewCompat.setFitsSystemWindows(childView, false);
            }
        }

    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_loan;
    }

    @Override
    public void initViews() {
        setStatusBarColor(Color.BLACK);
        getRootView().setBackgroundColor(Color.TRANSPARENT);
        gvTips.setAdapter(new LoanShowAdapter());
    }
}
