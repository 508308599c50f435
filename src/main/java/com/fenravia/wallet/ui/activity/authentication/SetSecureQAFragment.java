/*
 * Sets up the two question labels and answer fields and routes three clickable views into one
 * onClick. The two pick rows open option list 1 with slot 1 or 2 and write the choice into the
 * matching label. Any other click is the commit button, which checks the questions before the
 * answers and then sends both trimmed answers with the question ids held by the shared
 * AuthPageHelper. A successful reply records authentication step "3" and posts the completion
 * event.
 */
package com.fenravia.wallet.ui.Activity.authentication;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.event.SetSecureQACompleteEvent;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.PrefUtils;

import de.greenrobot.event.EventBus;

/**
 * 保密问题: two security questions, picked from the list, and their answers are saved on the server;
 * then SetSecureQACompleteEvent.
 */
public class SetSecureQAFragment extends Fragment implements View.OnClickListener {
    private TextView questionOne, questionTwo;
    private EditText answerOne, answerTwo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_auth_security_qa, container, false);
        questionOne = (TextView) view.findViewById(R.id.tv_question_one);
        questionTwo = (TextView) view.findViewById(R.id.tv_question_two);
        answerOne = (EditText) view.findViewById(R.id.et_answer_one);
        answerTwo = (EditText) view.findViewById(R.id.et_answer_two);
        // The commit button shares this listener, so onClick treats every id except the two pick
        // rows as a submit.
        for (int id : new int[]{R.id.ll_select_security, R.id.ll_select_security_two, R.id.bt_commit_security_then}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        AuthPageHelper helper = AuthPageHelper.getInstance();
        BaseActivity activity = (BaseActivity) getActivity();
        if (v.getId() == R.id.ll_select_security) {
            helper.showOptionDialog(activity, questionOne, 1, 1);
        } else if (v.getId() == R.id.ll_select_security_two) {
            helper.showOptionDialog(activity, questionTwo, 1, 2);
        } else if ("请选择密保问题".equals(questionOne.getText().toString()) || "请选择密保问题".equals(questionTwo.getText().toString())) {
            activity.showToast("请选择密保问题");
        } else if (TextUtils.isEmpty(answerOne.getText().toString().trim()) || TextUtils.isEmpty(answerTwo.getText().toString().trim())) {
            activity.showToast("答案不能为空");
        } else {
            NetApi.getInstance().submitSecurityAnswers(activity, answerOne.getText().toString().trim(), answerTwo.getText().toString().trim(),
                    helper.questionOneId, helper.questionTwoId, new StageCallback(activity) {
                        @Override
                        void done(String rows) {
                            PrefUtils.put(AppConfig.AUTHENTICATION_STEP, "3");
                            // Posted on the de.greenrobot.event bus, so only subscribers
                            // registered with that library receive it.
                            EventBus.getDefault().post(new SetSecureQACompleteEvent());
                        }
                    });
        }
    }
}
