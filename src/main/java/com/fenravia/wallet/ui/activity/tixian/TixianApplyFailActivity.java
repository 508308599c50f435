/*
 * Shows the failure message passed as the "msg" extra and sends the user back to MainActivity from
 * either the confirm button or the back key.
 */
package com.fenravia.wallet.ui.activity.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.base.BaseActivity;

public class TixianApplyFailActivity extends BaseActivity {

    private TextView messageView;
    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_apply_fail);
        setTitleText("申请结果");
        String msg = getIntent().getStringExtra("msg");
        messageView = (TextView) findViewById(R.id.tv_msg);
        messageView.setText(msg);

        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TixianApplyFailActivity.this, MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity forward and clears the activities
                // above it in the task. This screen does not call finish itself.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first, then MainActivity is started.
        super.onBackPressed();
        Intent intent = new Intent(TixianApplyFailActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
