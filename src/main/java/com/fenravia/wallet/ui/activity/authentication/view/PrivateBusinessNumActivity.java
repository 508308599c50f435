/*
 * Shows a single text field prefilled from the incoming "businessNum" extra and returns the edited
 * value under the same key when the menu's complete item is tapped.
 */
package com.fenravia.wallet.ui.activity.authentication.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.base.BaseActivity;

/**
 * The sole trader's business licence number (营业执照号): typed here and returned under "businessNum".
 */
public class PrivateBusinessNumActivity extends BaseActivity {
    private EditText numberEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_info_get);
        setTitleText("营业执照号");
        numberEdit = (EditText) findViewById(R.id.et_put_info);
        numberEdit.setHint("请输入营业执照号");
        // A caller that sends no extra gets an empty field.
        numberEdit.setText(getIntent().getStringExtra("businessNum"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_set_work_unit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuitem_set_work_unit_complete) {
            // All spaces are removed, not just those at the ends: "91 31 00" is returned as
            // "913100", and a field of only spaces counts as empty and keeps the screen open.
            String number = numberEdit.getText().toString().replace(" ", "");
            if (TextUtils.isEmpty(number)) {
                showToast("请填写营业执照号");
            } else {
                setResult(RESULT_OK, new Intent().putExtra("businessNum", number));
                finish();
            }
        }
        // Every item, including complete, also goes to the base handler.
        return super.onOptionsItemSelected(item);
    }
}
