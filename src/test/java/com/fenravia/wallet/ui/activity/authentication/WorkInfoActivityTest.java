package com.fenravia.wallet.ui.activity.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.lib.WheelView;
import com.fenravia.wallet.JobTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.entity.idauth.LiveAddressEntity;
import com.fenravia.wallet.entity.idauth.WorkUnitEntity;
import com.fenravia.wallet.ui.activity.authentication.view.PrivateBusinessNumActivity;
import com.fenravia.wallet.ui.activity.authentication.view.WorkInfoActivity;
import com.fenravia.wallet.ui.widget.AuthItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

public class WorkInfoActivityTest extends JobTest {

    /** The form ignores taps closer than 500 ms. */
    public static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(view);
    }

    /** Opens the row's picker, turns the wheel to the index and confirms. */
    private static void pick(Activity activity, int row, int index) {
        tap(activity.findViewById(row));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wl_option)).setCurrentItem(index);
        click(dialog.findViewById(R.id.btn_dismiss));
    }

    private static String value(Activity activity, int row) {
        return ((AuthItem) activity.findViewById(row)).getValue();
    }

    private static void enterLicence(WorkInfoActivity form, String number) {
        tap(form.findViewById(R.id.item_private_business_num));
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        PrivateBusinessNumActivity entry = Robolectric.buildActivity(PrivateBusinessNumActivity.class, request).setup().get();
        ((EditText) entry.findViewById(R.id.et_put_info)).setText(number);
        shadowOf(entry).clickMenuItem(R.id.menuitem_set_work_unit_complete);
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(entry).getResultIntent());
    }

    @Test
    public void aSoleTradersFormEndsWithTheBusinessLicenceCheck() {
        State.User user = loggedIn("13700005101");
        WorkInfoActivity form = Robolectric.buildActivity(WorkInfoActivity.class).setup().get();
        waitUntil("options", () -> form.findViewById(R.id.item_business_type).hasOnClickListeners());

        pick(form, R.id.item_business_type, 2);
        assertEquals("个体", value(form, R.id.item_business_type));
        assertTrue(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已选\"个体\"类型(适用于营业类型为个体工商类型的人群)") != null);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("个体工商户", value(form, R.id.item_company_ownership));
        assertFalse(form.findViewById(R.id.item_company_name).isShown());
        assertTrue(form.findViewById(R.id.item_private_business_num).isShown());

        pick(form, R.id.item_company_vocation, 3);
        pick(form, R.id.item_work_duration, 1);
        pick(form, R.id.item_suo_you_quan, 0);
        pick(form, R.id.item_year_income, 2);
        pick(form, R.id.item_employee_num, 0);
        tap(form.findViewById(R.id.item_company_address));
        Intent addressRequest = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("单位地址", addressRequest.getStringExtra("title"));
        LiveAddressEntity address = new LiveAddressEntity();
        address.province = "浙江省";
        address.xiaoQuAddress = "文三路100号";
        shadowOf(form).receiveResult(addressRequest, Activity.RESULT_OK, new Intent().putExtra("address", address));
        ((EditText) form.findViewById(R.id.et_company_number)).setText("0571-8888666");

        // A licence number the business register doesn't know is refused.
        enterLicence(form, "330106600999999");
        shadowOf(form).clickMenuItem(R.id.menuitem_set_work_unit_complete);
        waitUntil("refused", () -> viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "未能查询到个体工商数据，请确认营业执照号准确性或选择\"公司\"再试。") != null);
        assertFalse(form.isFinishing());

        enterLicence(form, "330106600123456");
        shadowOf(form).clickMenuItem(R.id.menuitem_set_work_unit_complete);
        waitUntil("accepted", form::isFinishing);
        WorkUnitEntity saved = shadowOf(form).getResultIntent().getParcelableExtra("workUnit");
        assertEquals("330106600123456", saved.businessNum);
        assertEquals("批发零售", saved.comfld.LABEL);
        assertEquals("1-3年", saved.comYears.LABEL);
        assertTrue(user.workUnit.contains("\"businessNum\":\"330106600123456\""));
        assertTrue(user.workUnit.contains("文三路100号"));
    }

    @Test
    public void anOfficeWorkersFormNeedsTheCompanyNameAndPhone() {
        loggedIn("13700005102");
        WorkInfoActivity form = Robolectric.buildActivity(WorkInfoActivity.class).setup().get();
        waitUntil("options", () -> form.findViewById(R.id.item_business_type).hasOnClickListeners());
        pick(form, R.id.item_business_type, 0);
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(form.findViewById(R.id.item_company_name).isShown());
        assertFalse(form.findViewById(R.id.item_private_business_num).isShown());
        pick(form, R.id.item_company_ownership, 1);
        assertEquals("民营企业", value(form, R.id.item_company_ownership));
        shadowOf(form).clickMenuItem(R.id.menuitem_set_work_unit_complete);
        assertEquals("请填写单位名称", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
