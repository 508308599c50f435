/*
 * Asks one randomly chosen security question and sends the typed answer for checking. onCreate
 * picks one of the first two rows of the shared AppConfig.QUESTION_RESULT. It maps that row's id
 * and type onto question text from a locally saved JSON file, and only then builds the views,
 * because initViews displays that text. The answer is checked through NetApi with
 * ResetRememberCallback, the same callback that ResetRememberActivity uses.
 */
package com.fenravia.wallet.ui.Activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.FileUtils;
import com.fenravia.wallet.Utils.LogUtils;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.model_bean.PswQuestion;
import com.fenravia.wallet.model_bean.QuestionResult;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.base.BaseApplication;
import com.fenravia.wallet.utils.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Random;

public class QuestionCheckActivity extends BaseActivity implements View.OnClickListener {

    private Button confirmButton;
    private TextView questionView;
    private EditText answerInput;

    private QuestionResult questionResult;
    private PswQuestion pswQuestion;
    /**
     * Holds the raw id of the chosen row, which is sent with the answer; its trimmed copy is used
     * only to look up the text.
     */
    private String questionName;
    private String question;

    public void initViews() {
        questionView = (TextView) findViewById(R.id.question_content);
        questionView.setText(question);
        answerInput = (EditText) findViewById(R.id.question_answer_input);
        confirmButton = (Button) findViewById(R.id.question_check_confirm);
    }

    public void bindListeners() {
        confirmButton.setOnClickListener(this);
    }

    public void checkAnswer() {
        String inputAnswer = answerInput.getText().toString();
        // TextUtils.isEmpty rejects only an empty string, so an answer made of spaces is sent as
        // typed.
        if (TextUtils.isEmpty(inputAnswer)) {
            showToast("请输入密保问题的答案");
        } else {
            // the server checks the answer; a right one opens CommitTradePswActivity
            showLoading(true);
            NetApi.getInstance().checkSecurityAnswer(this, questionName, inputAnswer, new ResetRememberCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.question_check_confirm:
                checkAnswer();
                break;
            default: break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_check);
        questionResult = AppConfig.QUESTION_RESULT;
        // nextInt(2) yields 0 or 1, so rows must hold at least two entries.
        int index = new Random().nextInt(2);
        questionName = questionResult.message.rows[index].QUESTIONNAME;
        String questionId = questionResult.message.rows[index].QUESTIONNAME.trim();
        String type = questionResult.message.rows[index].QUESTIONTYPE;
        String json = FileUtils.readFile(BaseApplication.getInstance(), FileUtils.PSW_QUESTION_FILE);
        pswQuestion = JsonUtils.fromJson(json, PswQuestion.class);
        LogUtils.logMessage("pswQuestion" + pswQuestion.toString());
        // A single leading zero is dropped before parsing, so "07" becomes "7".
        if(questionId.startsWith("0")) {
            questionId = questionId.substring(1);
        }
        // question ids of type 2 follow the five type-1 questions
        if("2".equals(type)) {
            // Type 2 ids subtract 6 to index question2, so id 7 gives question2[1]. Type 1 ids
            // subtract 1, so id 3 gives question1[2]. Any type other than "2" takes the type 1
            // path.
            question = pswQuestion.question2[Integer.parseInt(questionId) -1 - 5].name;
        } else {
            question = pswQuestion.question1[Integer.parseInt(questionId) -1].name;
        }

        setTitleText(getString(R.string.trade_psw_title));
        initViews();
        bindListeners();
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
