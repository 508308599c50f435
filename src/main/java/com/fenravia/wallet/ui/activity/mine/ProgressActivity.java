/*
 * Shows a four-row authentication progress list driven by a status number that onCreate reads from
 * preferences. The status must be parsed before initViews, which uses it to decide which rows show
 * a finished icon. onClick uses it again to decide whether a tapped row reopens
 * AuthenticationActivity. Rows whose step is unfinished lead back to authentication, and finished
 * rows do nothing.
 */
package com.fenravia.wallet.ui.Activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.PrefsHelper;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.ui.Activity.authentication.AuthenticationActivity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Description: 认证进度界面
 */

public class ProgressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the raw, trimmed preference text; an empty value is treated as status 0.
     */
    String statusText;
    private RelativeLayout step1Layout, step2Layout, step3Layout, step4Layout;
    /**
     * The value is boxed, so comparisons such as status == 0 unbox it. onCreate sets it before any
     * use.
     */
    private Integer status;

    public void initViews() {
        // The four rows reuse one item layout, so each title and icon is looked up inside its own
        // row. Step 3 is support_layout and step 4 is pos_status_layout.
        step1Layout = (RelativeLayout) findViewById(R.id.nickname_layout);
        TextView step1Text = (TextView) step1Layout.findViewById(R.id.mine_item_title);
        step1Text.setText(R.string.check_progress_step1);
        ImageView step1Icon = (ImageView) step1Layout.findViewById(R.id.finish_icon);
        step1Icon.setImageResource(R.drawable.progress_icon);

        step2Layout = (RelativeLayout) findViewById(R.id.bond_layout);
        TextView step2Text = (TextView) step2Layout.findViewById(R.id.mine_item_title);
        step2Text.setText(R.string.check_progress_step2);
        ImageView step2Icon = (ImageView) step2Layout.findViewById(R.id.finish_icon);
        step2Icon.setImageResource(R.drawable.progress_icon);

        step3Layout = (RelativeLayout) findViewById(R.id.support_layout);
        TextView step3Text = (TextView) step3Layout.findViewById(R.id.mine_item_title);
        step3Text.setText(R.string.check_progress_step3);
        ImageView step3Icon = (ImageView) step3Layout.findViewById(R.id.finish_icon);
        step3Icon.setImageResource(R.drawable.progress_icon);

        step4Layout = (RelativeLayout) findViewById(R.id.pos_status_layout);
        TextView step4Text = (TextView) step4Layout.findViewById(R.id.mine_item_title);
        step4Text.setText(R.string.check_progress_step4);
        ImageView step4Icon = (ImageView) step4Layout.findViewById(R.id.finish_icon);
        step4Icon.setImageResource(R.drawable.progress_icon);

        // Steps complete in the order 1, 2, 4, 3, and status n keeps the finished icon on the
        // first n of them. For example, status 3 hides only step 3's icon, and any value outside
        // 0–3 leaves all four shown.
        switch (status) {
            case 0:
                step1Icon.setVisibility(View.GONE);
                step2Icon.setVisibility(View.GONE);
                step3Icon.setVisibility(View.GONE);
                step4Icon.setVisibility(View.GONE);
                break;
            case 1:
                step2Icon.setVisibility(View.GONE);
                step3Icon.setVisibility(View.GONE);
                step4Icon.setVisibility(View.GONE);
                break;
            case 2:
                step3Icon.setVisibility(View.GONE);
                step4Icon.setVisibility(View.GONE);
                break;
            case 3:
                step3Icon.setVisibility(View.GONE);
                break;
            default: break;
        }
    }

    public void bindListeners() {
        step1Layout.setOnClickListener(this);
        step2Layout.setOnClickListener(this);
        step4Layout.setOnClickListener(this);
        step3Layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nickname_layout:
                // Each row reopens authentication only while its step is unfinished, using the
                // same 1, 2, 4, 3 order as the icons. For example, with status 2, tapping step 2
                // does nothing, while tapping step 4 opens AuthenticationActivity and closes this
                // screen.
                if(status == 0) {
                    Intent intent = new Intent(this, AuthenticationActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.bond_layout:
                if(status == 0 || status == 1) {
                    Intent intent = new Intent(this, AuthenticationActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.pos_status_layout:
                if(status == 0 || status == 1 || status== 2) {
                    Intent intent = new Intent(this, AuthenticationActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.support_layout:
                // Unlike the other rows, this one starts authentication without calling finish, so
                // this screen stays on the back stack.
                if(status == 0 || status == 1 || status == 2 || status == 3) {
                    Intent intent = new Intent(this, AuthenticationActivity.class);
                    startActivity(intent);
                }
                break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_progress);
        statusText = PrefsHelper.getString(AppConfig.STATUS).trim();
        // An empty stored value becomes 0, and a non-numeric one makes parseInt throw.
        status = Integer.parseInt(statusText.isEmpty() ? "0" : statusText);
        setTitleText(getString(R.string.check_progress));
        initViews();
        bindListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
