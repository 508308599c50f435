package com.fenravia.wallet.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.fenravia.wallet.R;
import com.fenravia.wallet.manager.ActivityStackManager;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.Gson;

/**
 * Base of the app's screens: each layout is shown below a toolbar with a centred title and a back
 * button; toasts, a loading dialog and alerts are shared here.
 */
public class BaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();
    protected Gson gson = new Gson();
    protected Gson jsonParser = gson;
    protected AlertView alertView;
    protected AlertView mAlertView;

    private Toolbar toolbar;
    private TextView titleView;
    private ViewGroup contentLayout;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStackManager.getInstance().removeActivity(this);
        showLoading(false);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        View root = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        contentLayout = (ViewGroup) root.findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(layoutResID, contentLayout, true);
        super.setContentView(root);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        titleView = (TextView) root.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public View getContentLayout() {
        return contentLayout;
    }

    public void setTitleText(String title) {
        if (titleView != null) titleView.setText(title);
    }

    public void setToolbarTitle(String title) {
        setTitleText(title);
    }

    public void setPageTitle(String title) {
        setTitleText(title);
    }

    public void setHeaderTitle(String title) {
        setTitleText(title);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showError(String message) {
        showToast(message);
    }

    public void showErrorCode(String message) {
        showToast(message);
    }

    public void showErrorMessage(String message) {
        showToast(message);
    }

    /** Shows or hides the non-cancelable loading dialog. */
    public void showLoading(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setMessage("加载中...");
                loadingDialog.setCancelable(false);
            }
            if (!isFinishing()) loadingDialog.show();
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showProgress(boolean show) {
        showLoading(show);
    }

    public void showAlert(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
    }

    public void showAlert(String message, String button, OnItemClickListener listener) {
        alertView = new AlertView("温馨提示", message, null, null, new String[]{button}, this, AlertView.Style.Alert, true, listener);
        alertView.show();
    }

    /** A lost session (333333/444444) logs out; the screens show the error text themselves. */
    public void handleErrorCode(String code) {
        if (MyException.ERROR_CODE_NULL_TOKEN.equals(code) || MyException.ERROR_CODE_EXPIRED_TOKEN.equals(code)) PrefUtils.logout();
    }

    public void showTipsDialog(String title, String message) {
        showAlert(title, message);
    }

    /** Closes every screen of the app. */
    public void exitApp() {
        ActivityStackManager.getInstance().finishAll();
    }
}
