package com.fenravia.wallet.ui.Activity.authentication;

import com.fenravia.wallet.Utils.netutil.NetApi;

import java.io.File;

/**
 * After the real name is accepted, the liveness images are uploaded one by one under their keys;
 * then the page follows the server's progress.
 */
class FaceDataCallback extends AuthCallback {
    private final String[] keys;
    private final File[] files;
    private int next;

    FaceDataCallback(IdentifyActivity activity, String[] keys, File[] files) {
        super(activity);
        this.keys = keys;
        this.files = files;
    }

    @Override
    public void onSuccess(String rows) {
        if (next < files.length && files[next] != null) {
            NetApi.getInstance().uploadImage(activity, keys[next], files[next++], this);
        } else {
            super.onSuccess(rows);
        }
    }
}
