/*
 * Hosts a web page whose URL and optional title come from the "loadUrl" and "titleName" extras,
 * with JavaScript enabled and a WebViewJS bridge exposed to the page as "android". Page scripts
 * reach the UI by posting message 100 or 200 to messageHandler, while CommonWebClient reports load
 * errors, finished pages and redirects through listeners set in initData. A single reloadCount
 * gate lets only the first of these events show a ConfirmDialog. The page is loaded in onResume
 * only when nothing is loaded yet, and the refresh menu reloads it.
 */
package com.fenravia.wallet.ui.activity.webapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.ProgressWebView;
import com.fenravia.wallet.ui.widget.ScrollWebView;
import com.fenravia.wallet.utils.CommonUtils;
import com.fenravia.wallet.utils.ConfirmDialog;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.PrefUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Pattern;

public class CommonWebView extends BaseActivity implements View.OnClickListener {

    protected ScrollWebView webView;
    private LinearLayout loadingLayout;
    private LinearLayout webContainer;

    private String titleName;

    protected String loadUrl;
    private CommonWebClient webClient;

    /**
     * Protected and read by setContentView in onCreate, so it can be reassigned before then;
     * onDestroy clears the spinner only while it still equals this default layout.
     */
    protected int layoutRes = R.layout.activity_common_web_view;

    private TextView progressView;
    RotateAnimation spinAnimation;

    private String customerId;

    /**
     * Shared by the page-finished listener, handleResetUrl and both message cases. Whichever runs
     * first increments it and shows its dialog, and every later path sees a non-zero count and
     * skips that dialog.
     */
    private int reloadCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);

        // Must run before the client is attached below, because it creates webClient and reads the
        // titleName that setTitleText uses.
        initData();

        webContainer = (LinearLayout) findViewById(R.id.lv_tixian_record);

        setTitleText(titleName);

        customerId = (String) PrefUtils.get(AppConstants.customerIdKey, "");

        loadingLayout = (LinearLayout) findViewById(R.id.ll_waiting_progress);
        progressView = (TextView) findViewById(R.id.tv_waiting_progress);

        webView = (ScrollWebView) findViewById(R.id.wv_tixian_record);
        webView.setOnReceivedTitleListener(new ProgressWebView.OnReceivedTitleListener() {
            @Override
            public void onReceivedTitle(String title) {
                // Adopts the page title only when no titleName extra was given and the title is
                // non-blank and made up solely of characters in the ideograph range the pattern
                // lists. A title containing a space or a Latin letter is ignored. Any exception is
                // swallowed.
                try {
                    Pattern chinesePattern = Pattern.compile("^[\u4e00-\u9fa5]{0,}$");
                    if (TextUtils.isEmpty(titleName) && title != null && !TextUtils.isEmpty(title.trim())) {
                        if (chinesePattern.matcher(title).matches()) {
                            setPageTitle(title);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);

        // messageHandler is a field initialized before onCreate runs, so it is non-null here. The
        // bridge posts to it from the JavaScript thread, so the resulting UI changes run on the
        // main thread.
        webView.addJavascriptInterface(new WebViewJS(this, messageHandler), "android");

        // Passing true also clears disk-cached files, so each launch fetches fresh content.
        webView.clearCache(true);

        webView.requestFocusFromTouch();

        // The setters are called through reflection, so a method missing on the running platform
        // is logged instead of ending the screen. Because each catch only logs, the remaining
        // setters in the chain are skipped after the first failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            try {
                Logger.logInfo("Enabling HTML5-Features");
                WebSettings.class.getMethod("setDomStorageEnabled", boolean.class).invoke(settings, Boolean.TRUE);
                WebSettings.class.getMethod("setDatabaseEnabled", boolean.class).invoke(settings, Boolean.TRUE);
                WebSettings.class.getMethod("setDatabasePath", String.class)
                        .invoke(settings, "/data/data/" + getPackageName() + "/databases/");
                // 1024 * 1024 * 8 = 8388608 bytes, an 8 MB limit for the application cache.
                WebSettings.class.getMethod("setAppCacheMaxSize", long.class).invoke(settings, 1024 * 1024 * 8);
                WebSettings.class.getMethod("setAppCachePath", String.class)
                        .invoke(settings, "/data/data/" + getPackageName() + "/cache/");
                WebSettings.class.getMethod("setAppCacheEnabled", boolean.class).invoke(settings, Boolean.TRUE);
                Logger.logMessage("Enabled HTML5-Features");
            } catch (NoSuchMethodException e) {
                Logger.logException("Reflection fail", e);
            } catch (InvocationTargetException e) {
                Logger.logException("Reflection fail", e);
            } catch (IllegalAccessException e) {
                Logger.logException("Reflection fail", e);
            }
        }

        // Attached after the settings are configured; no page is requested until onResume loads a
        // URL.
        webView.setWebViewClient(webClient);
    }

    /**
     * Created while the activity is constructed, so it handles messages on the main thread's
     * looper.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Only the reset-password page under serverUrl gets the account dialog and the
                    // loading spinner. Any other page just gets the default dialog, which does not
                    // consult reloadCount.
                    if (webView.getUrl().startsWith(ApiUrls.serverUrl + "webapp/resetPassword.html?")) {
                        String accountNo = CommonUtils.getQueryParam(webView.getUrl(), "accountNo");
                        String accessToken = CommonUtils.getQueryParam(webView.getUrl(), "accessToken");
                        if (reloadCount == 0) {
                            reloadCount++;
                            ConfirmDialog dialog = new ConfirmDialog(CommonWebView.this);
                            dialog.showWithAccount(accountNo, accessToken);
                        }

                        loadingLayout.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        startSpinAnimation();
                    } else {
                        ConfirmDialog dialog = new ConfirmDialog(CommonWebView.this);
                        dialog.showDefault();
                    }
                    break;
                case 200:
                    // Takes the same steps as handleResetUrl, applied to the URL currently shown.
                    String accountNo = CommonUtils.getQueryParam(webView.getUrl(), "accountNo");
                    String accessToken = CommonUtils.getQueryParam(webView.getUrl(), "accessToken");

                    if (reloadCount == 0) {
                        reloadCount++;
                        ConfirmDialog dialog = new ConfirmDialog(CommonWebView.this);
                        dialog.showWithAccount(accountNo, accessToken);
                    }

                    loadingLayout.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    startSpinAnimation();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reads accountNo and accessToken from the query string and shows the account dialog only if
     * no gated dialog has appeared yet. It then hides the page behind the spinning loading view.
     * For example, a redirect that arrives after the page-finished dialog only shows the spinner.
     */
    private void handleResetUrl(String url) {

        String accountNo = CommonUtils.getQueryParam(url, "accountNo");
        String accessToken = CommonUtils.getQueryParam(url, "accessToken");

        if (reloadCount == 0) {
            reloadCount++;
            ConfirmDialog dialog = new ConfirmDialog(CommonWebView.this);
            dialog.showWithAccount(accountNo, accessToken);
        }

        loadingLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        startSpinAnimation();
    }

    private void initData() {
        titleName = getIntent().getStringExtra("titleName");
        loadUrl = getIntent().getStringExtra("loadUrl");

        webClient = new CommonWebClient(this);
        webClient.setOnLoadErrorListener(new CommonWebClient.OnLoadErrorListener() {
            @Override
            public void onLoadError(WebView view, int errorCode, String description, String failingUrl) {
                // The dialog cannot be cancelled, so the user must press the button; the message
                // points to the refresh menu item, which reloads loadUrl.
                AlertDialog.Builder builder = new AlertDialog.Builder(CommonWebView.this);
                builder.setMessage("加载失败，请点击右上角刷新。");
                builder.setCancelable(false);
                builder.setNeutralButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        });

        webClient.setOnPageFinishedListener(new CommonWebClient.OnPageFinishedListener() {
            @Override
            public void onPageFinished(String url) {
                // Runs on every page finish, but only the first event to pass the reloadCount gate
                // shows the default dialog.
                if (reloadCount == 0) {
                    reloadCount++;
                    ConfirmDialog dialog = new ConfirmDialog(CommonWebView.this);
                    dialog.showDefault();
                }
            }
        });

        webClient.setOnAccountRedirectListener(new CommonWebClient.OnAccountRedirectListener() {
            @Override
            public void onAccountRedirect(String url) {
                handleResetUrl(url);
            }
        });

        webClient.setOnTokenRedirectListener(new CommonWebClient.OnTokenRedirectListener() {
            @Override
            public void onTokenRedirect(String url) {
                handleResetUrl(url);
            }
        });
    }

    private void startSpinAnimation() {

        spinAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(1000);
        spinAnimation.setInterpolator(new LinearInterpolator());
        // -1 equals Animation.INFINITE, so the rotation runs until it is cleared in onDestroy.
        spinAnimation.setRepeatCount(-1);
        spinAnimation.setFillAfter(true);
        progressView.startAnimation(spinAnimation);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // An empty URL means nothing is loaded yet, so returning from another activity does not
        // reload the current page; a null loadUrl extra leaves the view blank.
        if (TextUtils.isEmpty(webView.getUrl()) && loadUrl != null) {
            webView.loadUrl(loadUrl);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detached from its container before being destroyed, so the view tree no longer holds the
        // destroyed WebView.
        webContainer.removeView(webView);
        webView.destroy();

        if (layoutRes == R.layout.activity_common_web_view) {
            progressView.clearAnimation();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_webview_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuitem_webview_rerefresh:
                // Logs an analytics event, then reloads the original URL rather than the current
                // one.
                MobclickAgent.onEvent(this, "extract_history");
                webView.loadUrl(loadUrl);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public static int defaultRequestCode = 100;

    public static int pageType;
}
