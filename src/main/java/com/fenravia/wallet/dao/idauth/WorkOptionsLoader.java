package com.fenravia.wallet.dao.idauth;

import android.content.Context;

import com.fenravia.wallet.dao.CommonResponseHandler;

/**
 * funcNo 3019015: the work form's option lists, an object whose keys (user_type, owners_com_typ, …)
 * hold JSON arrays of {CODE, LABEL} as text.
 */
public class WorkOptionsLoader {
    public static void load(Context context, CommonResponseHandler handler) {
        AuthRequest.post(context, handler, "3019015");
    }
}
