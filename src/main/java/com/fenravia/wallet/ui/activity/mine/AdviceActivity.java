/*
 * Collects feedback text and, on submit, only shows it back in a short toast before closing the
 * screen. Nothing is sent over the network here.
 */
package com.fenravia.wallet.ui.Activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Description: 意见提交界面
 */
public class AdviceActivity extends BaseActivity implements View.OnClickListener {

    private EditText adviceInput;
    private Button submitButton;

    private void initViews() {
        // In this class, only the submit button is given this activity as its click listener.
        adviceInput = (EditText) findViewById(R.id.advice_input);
        submitButton = (Button) findViewById(R.id.advice_commit_button);
        submitButton.setOnClickListener(this);
    }


    /**
     * The input is read at click time, so an empty field gives an empty toast.
     */
    public void submitAdvice() {
        Toast.makeText(this, adviceInput.getText().toString(), Toast.LENGTH_SHORT ).show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.advice_commit_button:
                submitAdvice();
                // finish runs right after the toast is queued. The toast still appears because the
                // system shows it, not the activity.
                finish();
                break;
            case R.id.title_back_image:
                finish();
                break;
            default: break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        setTitleText(getString(R.string.advice_layout_title));
        initViews();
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
