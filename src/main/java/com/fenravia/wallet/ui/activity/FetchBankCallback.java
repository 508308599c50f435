/*
 * Login step that stores the bank cards in the application's user info and then starts the
 * agreement fetch.
 */
package com.fenravia.wallet.ui.Activity;

import com.fenravia.wallet.entity.tixian.BankCardEntity;
import com.fenravia.wallet.ui.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The bank cards are kept with the user's data; then the agreements load.
 */
class FetchBankCallback extends ScreenCallback<LoginActivity> {

    FetchBankCallback(LoginActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        // Gson needs the TypeToken to build a list of BankCardEntity instead of raw maps; a body
        // of JSON null stores a null list.
        BaseApplication.getInstance().getUserInfo().setBankCardList(
                new Gson().<ArrayList<BankCardEntity>>fromJson(content, new TypeToken<ArrayList<BankCardEntity>>() {}.getType()));
        activity.fetchProtocol();
    }
}
