/*
 * Response handler of the version check. The body's rows become a VersionInfoEntity and the check
 * time is stored. An edition newer than the app's version code is offered in a dialog that cannot
 * be cancelled, so the user must pick a button. Every path except accepting the update ends in
 * activity.fetchNotice, so the notice only follows the version check.
 */
package com.fenravia.wallet.ui.Activity;

import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import com.fenravia.wallet.Utils.LogUtils;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.model_bean.version.VersionInfoEntity;
import com.fenravia.wallet.utils.error.MyException;
import com.fenravia.wallet.utils.error.ResponseParser;
import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * The daily version check: a newer edition is offered for download, otherwise the notice follows.
 */
class VersionCallback extends TextHttpResponseHandler {

    private final MainActivity activity;

    VersionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String body) {
        // Final so the click listeners can read the version.
        final VersionInfoEntity version;
        try {
            // ResponseParser.parseRows throws MyException for a reply it cannot read; in that case
            // the error is logged, no check time is stored and the notice is fetched.
            version = new Gson().fromJson(ResponseParser.parseRows(body), VersionInfoEntity.class);
        } catch (MyException e) {
            LogUtils.logException(e);
            activity.fetchNotice();
            return;
        }
        // Stored only after a successful parse, whether or not an update is found.
        CryptoUtils.writeLong(AppConfig.lastVersionCheckKey, System.currentTimeMillis());
        // Example: editionId 12 against versionCode 12 shows no dialog and fetches the notice,
        // while 13 shows the dialog; a null version from an empty row is treated as no update.
        if (version == null || version.getEditionId() <= activity.versionCode) {
            activity.fetchNotice();
            return;
        }
        final String address = version.getAddress();
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version.getNewEdition())
                .setMessage(version.getDescripton())
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The file name is the text after the last slash of the address, so
                        // a/b/wallet.apk gives wallet.apk; an address with no slash is used whole,
                        // since lastIndexOf gives -1.
                        activity.startDownload(address, "钱包 " + version.getNewEdition(), Environment.DIRECTORY_DOWNLOADS,
                                address.substring(address.lastIndexOf('/') + 1));
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining the update goes on to the notice, like the case with no
                        // update.
                        activity.fetchNotice();
                    }
                })
                .show();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String body, Throwable throwable) {
        // On a network or HTTP failure only the status code is logged; the check time is not
        // updated and the notice still follows.
        LogUtils.logMessage("版本检查失败:" + statusCode);
        activity.fetchNotice();
    }
}
