/*
 * Shows the outcome of a withdrawal chosen by the "tixianResultTag" extra. "success", "failBS" and
 * "failOwn" each set the icon, title, description and button text, and the two failure tags let a
 * non-empty "msg" extra replace the default description. Both the button and the back key leave by
 * starting MainActivity with CLEAR_TOP and finishing this screen.
 */
package com.fenravia.wallet.ui.activity.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.base.BaseActivity;

public class TixianResultSuccessActivity extends BaseActivity {

    /**
     * loadResultTag overwrites this with the intent extra before bindViews reads it.
     */
    private String resultTag = "";

    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_tixian_result_success);

        setTitleText("提现结果");

        loadResultTag();

        bindViews();

    }

    private void loadResultTag() {
        resultTag = getIntent().getStringExtra("tixianResultTag");
    }

    private void bindViews() {
        iconView = (ImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_tixian);
        descView = (TextView) findViewById(R.id.tv_tixian_desc);
        confirmButton = (Button) findViewById(R.id.btn_tixian_agreement_confirm);

        // A tag other than the three handled leaves the layout's default icon and texts in place,
        // while the button still gets its listener below.
        if (resultTag.equals("success")) {
            iconView.setImageResource(R.mipmap.icon_withdraw_success);
            titleView.setText("提现成功");
            descView.setText("最晚2小时内到账，实际时间取决于对方银行");
            confirmButton.setText("确认");
        } else if (resultTag.equals("failBS")) {
            iconView.setImageResource(R.mipmap.icon_withdraw_fail);
            titleView.setText("提现失败");
            descView.setText("由于系统原因，提现操作失败，请尝试重新提现。");
            confirmButton.setText("重新提现");

            // When the server message is present and non-empty it wins over the fixed failure
            // text; an empty or missing message keeps the default.
            String msg = getIntent().getStringExtra("msg");
            if (!TextUtils.isEmpty(msg)) {
                descView.setText(msg);
            }

        } else if (resultTag.equals("failOwn")) {
            iconView.setImageResource(R.mipmap.icon_withdraw_fail);
            titleView.setText("提现失败");
            descView.setText("由于系统原因，提现操作失败\n" +
                    "请联系线下业务人员后，尝试重新提现。");
            confirmButton.setText("重新提现");

            String msg = getIntent().getStringExtra("msg");
            if (!TextUtils.isEmpty(msg)) {
                descView.setText(msg);
            }
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TixianResultSuccessActivity.this, MainActivity.class);
                // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so
                // the withdrawal screens are dropped rather than left on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; the explicit navigation that follows
        // returns to MainActivity the same way the button does.
        super.onBackPressed();
        Intent intent = new Intent(TixianResultSuccessActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
