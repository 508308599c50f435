/*
 * Shows the user's profile. The masked phone number always appears, but children, education,
 * marital status, income and address appear only when the stored identify progress equals "4".
 * These values are codes saved in preferences and are mapped to display names through an
 * Information table parsed from an asset file; income is instead formatted with commas. Before
 * that stage each field shows a prompt, and tapping it passes to the current flow step or opens
 * AuthenticationActivity. Logout asks for confirmation, then clears preferences, submits device
 * info and restarts at MainActivity.
 */
package com.fenravia.wallet.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.dao.device.DeviceDao;
import com.fenravia.wallet.entity.Information;
import com.fenravia.wallet.flow.FlowManager;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.Activity.authentication.AuthenticationActivity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.ActionSheetDialog;
import com.fenravia.wallet.ui.widget.CommonItem;
import com.fenravia.wallet.utils.AssetUtils;
import com.fenravia.wallet.utils.CommonUtils;
import com.fenravia.wallet.utils.PrefUtils;

public class InformationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.item_phone_num)
    CommonItem itemPhoneNum;
    @BindView(R.id.item_education)
    CommonItem itemEducation;
    @BindView(R.id.item_marial)
    CommonItem itemMarial;
    @BindView(R.id.item_children)
    CommonItem itemChildren;
    @BindView(R.id.item_income)
    CommonItem itemIncome;
    @BindView(R.id.btn_loginoff)
    Button btnLoginOff;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Lookup table parsed from the asset file; showUserInfo reads it in the completed branch, so
     * loadUserInfo must run first.
     */
    private Information information;

    private String incomeCode; // 收入
    private String childrenCode; // 孩子
    private String maritalCode;
    private String educationCode;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        setToolbarTitle("个人信息");
        loadUserInfo();
        showUserInfo();
    }

    private void loadUserInfo() {
        String json = AssetUtils.readAssetFile(this, AssetUtils.informationFileName);
        information = jsonParser.fromJson(json, Information.class);

        // Each read falls back to the given default when a key was never stored, and the casts
        // assume these keys hold strings.
        incomeCode = (String) PrefUtils.get(AppConstants.incomeMonthKey, "");
        childrenCode = (String) PrefUtils.get(AppConstants.haveKidKey, "");
        maritalCode = (String) PrefUtils.get(AppConstants.maritalStatusKey, "");
        educationCode = (String) PrefUtils.get(AppConstants.eduBackgroundKey, "");

        address = (String) PrefUtils.get(AppConstants.communityKey, "");
    }

    private void showUserInfo() {
        itemPhoneNum.setValue(CommonUtils.maskCardNumber(PrefUtils.getPhoneNum()));
        // Only the exact string "4" counts as complete, and any other stage, including a key that
        // was never stored, takes the prompt branch.
        if (((String)PrefUtils.get(AppConstants.identifyProgressKey,"")).equals("4")) {
            itemChildren.setValue(findInfoName(information.children, childrenCode));
            itemEducation.setValue(findInfoName(information.degree, educationCode));
            itemMarial.setValue(findInfoName(information.maritalStatus, maritalCode));
            itemIncome.setValue(CommonUtils.formatIntegerWithComma(incomeCode));
            tvAddress.setText(address);
        } else {
            itemIncome.setValueWithColor("请先完成认证", 0xFF0A87D6);
            itemChildren.setValueWithColor("请先完成认证", 0xFF0A87D6);
            itemEducation.setValueWithColor("请先完成认证", 0xFF0A87D6);
            itemMarial.setValueWithColor("请先完成认证", 0xFF0A87D6);
            tvAddress.setText("请先完成认证");
            tvAddress.setTextColor(0xFF0A87D6);

            // These listeners are set only in the prompt branch, and all of them point at this
            // activity's onClick, so every prompt tap goes through the same flow check.
            itemIncome.setValueOnclick(this);
            itemChildren.setValueOnclick(this);
            itemEducation.setValueOnclick(this);
            itemMarial.setValueOnclick(this);
            tvAddress.setOnClickListener(this);
        }
    }

    /**
     * Scans the table in order and returns the name of the first entry whose code equals the given
     * code. A null table, a null code or no match all give an empty string. Example: with entries
     * {code "1", name "A"} and {code "2", name "B"}, code "2" returns "B".
     */
    private String findInfoName(Information.Info[] infos, String code) {
        if (infos == null || code == null) {
            return "";
        }

        for (Information.Info info : infos) {
            if (code.equals(info.code)) {
                return info.name;
            }
        }

        return "";
    }

    @OnClick(R.id.btn_loginoff)
    public void logoffDialog(View v) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder().setTitle
                ("确定退出登录?").setCancelable(true).setCanceledOnTouchOutside(false);
        actionSheetDialog.addSheetItem("退出登录", ActionSheetDialog.SheetItemColor.Red, new
                ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        logoutAndRestart();
                    }
                });
        actionSheetDialog.show();
    }

    public void logoutAndRestart() {
        // Clears all stored preferences, including the identify progress and profile codes read
        // above.
        PrefUtils.clear();
        DeviceDao.submitDeviceInfo(getApplicationContext(), "", null);
        Intent i = new Intent();
        i.setClass(InformationActivity.this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity in the task,
        // and the "fromLogin" extra marks this launch for MainActivity.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("fromLogin", true);
        startActivity(i);
        finish();
    }

    @Override
    public void onClick(View v) {
        // If the current flow step reports that it handled the tap, nothing more happens here;
        // otherwise the tap falls back to opening AuthenticationActivity.
        if (FlowManager.getInstance().resolveStep().handle(this)) {
            return;
        }

        startActivity(new Intent(this, AuthenticationActivity.class));
    }
}
