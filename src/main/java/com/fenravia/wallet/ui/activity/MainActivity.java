/*
 * Main screen with three tabs tagged wallet, payback and mine, whose fragments share
 * R.id.fragmentContainer. onCreate builds the tab views, adds the tabs with a TabChangeListener,
 * selects the saved tab or the first one, then calls checkVersion. checkVersion either requests
 * version data or, if less than a day has passed since the last check, fetches the notice
 * directly. The show*Fragment methods work on the shared fragmentTransaction field, and a static
 * flag makes Back exit only on a second press.
 */
package com.fenravia.wallet.ui.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.HttpUtils;
import com.fenravia.wallet.Utils.LogUtils;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.dao.NoticeDao;
import com.fenravia.wallet.service.DownloadService;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.ui.activity.main.MainFragment;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.fragment.ClueFragment;
import com.fenravia.wallet.ui.fragment.MessageFragment;
import com.fenravia.wallet.ui.widget.TabContentFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

import org.json.JSONObject;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {
    public static String fromKey = "from";
    public static String isSuccessKey = "isSucces";
    public static String identifyKey = "IdentifyActivity";
    /**
     * Static, so the pending-exit state is shared by every instance of this activity and outlives
     * any one of them.
     */
    static Boolean isExitPending = false;

    int versionCode;

    private TabHost tabHost;
    FragmentTransaction fragmentTransaction;
    private LinearLayout walletTab;
    private LinearLayout paybackTab;
    private LinearLayout mineTab;

    MainFragment walletFragment;
    ClueFragment paybackFragment;
    MessageFragment mineFragment;
    private String currentTab;

    FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * After recreation the fragment manager still holds the fragments added earlier, so they are
     * found by tag and reused instead of stacked again. The listener is registered before addTabs
     * because TabHost selects the first tab as it is added, and that selection should reach the
     * listener too.
     */
    private void initTabs(Bundle savedInstanceState) {
        initTabViews();
        tabHost.setup();
        if (savedInstanceState != null) {
            walletFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag("wallet");
            paybackFragment = (ClueFragment) getSupportFragmentManager().findFragmentByTag("payback");
            mineFragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag("mine");
            currentTab = savedInstanceState.getString("tab");
        }
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
        addTabs();
        if (currentTab != null) {
            tabHost.setCurrentTabByTag(currentTab);
        } else {
            tabHost.setCurrentTab(0);
        }
    }


    /**
     * getString throws if either key is missing, so malformed or incomplete notice text is only
     * logged and no dialog appears. The dialog cannot be cancelled with Back or an outside touch;
     * the close icon's listener is its way out, and noticeDialog keeps the reference.
     */
    void showNotice(String info) {
        try {
            JSONObject jo = new JSONObject(info);
            String title = jo.getString("NOTICETITLE");
            String content = jo.getString("NOTICECONTENT");

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            View v = View.inflate(this, R.layout.view_notice, null);
            ((TextView) v.findViewById(R.id.title)).setText(title);
            ((TextView) v.findViewById(R.id.content)).setText(content);
            v.findViewById(R.id.ic_close).setOnClickListener(new NoticeCloseListener(this));
            builder.setView(v);
            noticeDialog = builder.show();
        } catch (Exception e) {
            LogUtils.logMessage("通告解析失败:" + info);
        }

    }

    AlertDialog noticeDialog;


    /**
     * The four values travel as Intent extras under these names, so DownloadService must read the
     * same keys.
     */
    final void startDownload(String downloadUrl, String downloadTitle, String downloadPath, String downloadFileName) {
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("downloadTitle", downloadTitle);
        intent.putExtra("downloadPath", downloadPath);
        intent.putExtra("downloadFileName", downloadFileName);
        startService(intent);
    }

    private void initTabViews() {
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // Depends on the layout structure. The tab host's first child is a LinearLayout whose
        // second child is the TabWidget, and item_tab holds the icon at child 0 and the label at
        // child 1. Inflating with the widget as parent, without attaching, gives each tab the
        // widget's layout parameters.
        TabWidget tabWidget = (TabWidget) ((LinearLayout) tabHost.getChildAt(0)).getChildAt(1);

        walletTab = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_tab, tabWidget, false);
        ((ImageView) walletTab.getChildAt(0)).setImageResource(R.drawable.tab_wallet);
        ((TextView) walletTab.getChildAt(1)).setText("钱包");

        paybackTab = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_tab, tabWidget, false);
        ((ImageView) paybackTab.getChildAt(0)).setImageResource(R.drawable.tab_payback);
        ((TextView) paybackTab.getChildAt(1)).setText("还款");

        mineTab = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_tab, tabWidget, false);
        ((ImageView) mineTab.getChildAt(0)).setImageResource(R.drawable.tab_mine);
        ((TextView) mineTab.getChildAt(1)).setText("我的");
    }

    private void addTabs() {
        TabHost.TabSpec spec;

        spec = tabHost.newTabSpec("wallet");
        spec.setIndicator(walletTab);
        spec.setContent(new TabContentFactory(getBaseContext()));
        tabHost.addTab(spec);

        spec = tabHost.newTabSpec("payback");
        spec.setIndicator(paybackTab);
        spec.setContent(new TabContentFactory(getBaseContext()));
        tabHost.addTab(spec);

        spec = tabHost.newTabSpec("mine");
        spec.setIndicator(mineTab);
        spec.setContent(new TabContentFactory(getBaseContext()));
        tabHost.addTab(spec);
    }


    /**
     * Neither begins nor commits a transaction, so fragmentTransaction must already hold an open
     * one that is committed afterwards. The fragment is added under its tag on first use and only
     * shown after that; other tabs are not hidden here.
     */
    final void showWalletFragment() {
        if (walletFragment == null) {
            walletFragment = new MainFragment();
            fragmentTransaction.add(R.id.fragmentContainer, walletFragment, "wallet");
        } else {
            fragmentTransaction.show(walletFragment);
        }
    }


    final void showPaybackFragment() {
        MobclickAgent.onEvent(this, "main_repayment");
        if (paybackFragment == null) {
            paybackFragment = new ClueFragment();
            fragmentTransaction.add(R.id.fragmentContainer, paybackFragment, "payback");
        } else {
            fragmentTransaction.show(paybackFragment);
        }
    }


    final void showMineFragment() {
        MobclickAgent.onEvent(this, "main_mine");
        if (mineFragment == null) {
            mineFragment = new MessageFragment();
            fragmentTransaction.add(R.id.fragmentContainer, mineFragment, "mine");
        } else {
            fragmentTransaction.show(mineFragment);
        }
    }

    // Checks for a new version at most once a day; otherwise goes straight to the notice.
    private void checkVersion() {
        long lastTime = CryptoUtils.readLong(AppConfig.lastVersionCheckKey);
        long current = System.currentTimeMillis();
        // Integer division by 86,400,000 ms gives whole days. For example, 23 hours gives 0 and
        // fetches the notice, while 25 hours gives 1 and checks the version.
        long days = (current - lastTime) / (1000 * 60 * 60 * 24);
        if (days < 1) {
            fetchNotice();
        } else {
            try {
                PackageInfo info = getPackageManager().getPackageInfo(
                        "com.fenravia.wallet", 0);
                versionCode = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                fetchNotice();
                LogUtils.logException(e);
            }
            HttpUtils.get(this, ApiUrls.serverUrl + "User/Edition", new VersionCallback(this));
        }
    }


    final void fetchNotice() {
        NoticeDao noticeDao = new NoticeDao();
        noticeDao.query(this, new NoticeCallback(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    private void handleBackPress() {
        // The first press sets the flag, shows the hint and schedules ExitTimerTask 2000 ms later.
        // A press while the flag is still true calls exitApp.
        if (!isExitPending) {
            isExitPending = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Timer timer = new Timer();
            timer.schedule(new ExitTimerTask(this, timer), 2000);
        } else {
            exitApp();
        }
    }


    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitleText("");
        getToolbar().setNavigationIcon(null);
        // initTabs runs before checkVersion, so the tabs are built before any version or notice
        // request starts.
        initTabs(savedInstanceState);
        checkVersion();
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
