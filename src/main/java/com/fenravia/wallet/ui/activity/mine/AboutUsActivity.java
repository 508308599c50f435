/*
 * Builds the about screen: it shows the app version and sends taps on four rows either to the
 * device's app store listing or to CommonWebView with one of three URLs. onResume and onPause
 * forward each lifecycle change to MobclickAgent, so analytics sessions open and close with the
 * screen.
 */
package com.fenravia.wallet.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.ui.activity.webapp.CommonWebView;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.SystemUtility;
import com.umeng.analytics.MobclickAgent;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setToolbarTitle("关于我们");
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * The URL travels as the "loadUrl" extra, so CommonWebView must read that same key to know
     * what to load.
     */
    private void openWebPage(String url) {
        Intent intent = new Intent(this, CommonWebView.class);
        intent.putExtra("loadUrl",url);
        startActivity(intent);
    }

    private void initViews() {
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        String versionName = SystemUtility.getVersionName(this);

        // Prefixes "V" to the raw version name, so a version name of 2.3.1 shows as V2.3.1.
        tvVersion.setText("V"+versionName);

        // The activity itself is the listener for all four rows, and onClick tells them apart by
        // view id.
        findViewById(R.id.rl_goto_evaluate).setOnClickListener(this);
        findViewById(R.id.rl_company_introduce).setOnClickListener(this);
        findViewById(R.id.tv_register_contract).setOnClickListener(this);
        findViewById(R.id.tv_private_contract).setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void openMarket() {
        try {
            // The market URI is built from this app's own package name, so the store opens this
            // app's own page.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // When no installed app handles market links, startActivity throws; the catch turns
            // that into a toast instead of a crash.
            startActivity(intent);
        } catch (Exception e) {
            showToast("打开应用商店失败");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_goto_evaluate:
                openMarket();
                break;
            case R.id.rl_company_introduce:
                // The company page is built by appending a fixed file name to ApiUrls.fileUrl,
                // while the two agreement links use complete URL constants.
                openWebPage(ApiUrls.fileUrl + "companyIntroduction.html");
                break;
            case R.id.tv_register_contract:
                openWebPage(ApiUrls.SERVICE_AGREEMENT_URL);
                break;
            case R.id.tv_private_contract:
                openWebPage(ApiUrls.PRIVACY_POLICY_URL);
                break;
            default:
                break;
        }
    }
}
