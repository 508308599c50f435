/*
 * Receives the user's security questions. After the base success step, the raw reply is wrapped as
 * message.rows and parsed into a QuestionResult. The result is stored in
 * AppConfig.QUESTION_RESULT, and then QuestionCheckActivity opens.
 */
package com.fenravia.wallet.ui.Activity.mine;

import android.content.Intent;

import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.model_bean.QuestionResult;
import com.fenravia.wallet.ui.Activity.ScreenCallback;
import com.google.gson.Gson;

/**
 * The user's security questions arrived (rows of QuestionResult): one of them is asked.
 */
class ResetTradepswCallback extends ScreenCallback<ResetTradepswActivity> {

    ResetTradepswCallback(ResetTradepswActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        // The reply is wrapped so that it sits where QuestionResult expects its rows: for example
        // [a,b] becomes {"message":{"rows":[a,b]}}. A reply that is not valid JSON for rows makes
        // fromJson throw.
        AppConfig.QUESTION_RESULT = new Gson().fromJson("{\"message\":{\"rows\":" + content + "}}", QuestionResult.class);
        activity.startActivity(new Intent(activity, QuestionCheckActivity.class));
    }
}
