/*
 * Exercises the work-information form, which loads its option lists from the server behind a
 * loading dialog before its wheel pickers can be used. The helpers wrap the form's interactions:
 * picking a wheel index, reading a row value, and running the licence sub-screen round trip
 * through startActivityForResult. The tests cover the sole-trader path, which ends in a
 * server-side licence lookup, and the office-worker path, which validates locally. Further tests
 * cover restoring state across a recreation and closing when the options are refused.
 */
package com.fenravia.wallet.ui.activity.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.bigkoo.pickerview.lib.WheelView;
import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ExtraKeys;
import com.fenravia.wallet.entity.idauth.LiveAddressEntity;
import com.fenravia.wallet.entity.idauth.WorkUnitEntity;
import com.fenravia.wallet.ui.activity.authentication.view.PrivateBusinessNumActivity;
import com.fenravia.wallet.ui.activity.authentication.view.WorkInfoActivity;
import com.fenravia.wallet.ui.widget.AuthItem;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

public class WorkInfoActivityTest extends AppTest {

    /** Opens the row's picker, turns the wheel to the index and confirms. */
    private static void pick(Activity activity, int row, int index) {
        // The index is a position in the option list the server sent, so the picked label depends
        // on that list's order.
        tap(activity.findViewById(row));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wl_option)).setCurrentItem(index);
        // Tapping btn_dismiss applies the wheel's current item to the row.
        click(dialog.findViewById(R.id.btn_dismiss));
    }

    /** The form is bound at once; its pickers open once the option lists have come. */
    private static void waitForOptions() {
        // Right after setup the latest dialog is the loading dialog. It is captured before waiting
        // because any later dialog would replace it as the latest.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("options", () -> !loading.isShowing());
    }

    private static String value(Activity activity, int row) {
        return ((AuthItem) activity.findViewById(row)).getValue();
    }

    private static void enterLicence(WorkInfoActivity form, String number) {
        tap(form.findViewById(R.id.item_private_business_num));
        // The licence screen is built from the exact request intent, so it receives the same
        // extras the form sent.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        PrivateBusinessNumActivity entry = Robolectric.buildActivity(PrivateBusinessNumActivity.class, request).setup().get();
        ((EditText) entry.findViewById(R.id.et_put_info)).setText(number);
        // The completion menu item sets the licence screen's result, which is then delivered back
        // to the form as its onActivityResult.
        shadowOf(entry).clickMenuItem(R.id.menuitem_set_work_unit_complete);
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(entry).getResultIntent());
    }

    @Test
    public void aSoleTradersFormEndsWithTheBusinessLicenceCheck() {
        State.User user = loggedIn("13700005101");
        WorkInfoActivity form = Robolectric.buildActivity(WorkInfoActivity.class).setup().get();
        waitForOptions();

        // Index 2 of the business-type list is the sole-trader type. Choosing it opens an
        // explanatory dialog, which is closed before the next pick.
        pick(form, R.id.item_business_type, 2);
        assertEquals("个体", value(form, R.id.item_business_type));
        assertTrue(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已选\"个体\"类型(适用于营业类型为个体工商类型的人群)") != null);
        ShadowDialog.getLatestDialog().dismiss();
        // The sole-trader choice fills the ownership row itself, hides the company-name row and
        // shows the licence row.
        assertEquals("个体工商户", value(form, R.id.item_company_ownership));
        assertFalse(form.findViewById(R.id.item_company_name).isShown());
        assertTrue(form.findViewById(R.id.item_private_business_num).isShown());

        pick(form, R.id.item_company_vocation, 3);
        pick(form, R.id.item_work_duration, 1);
        pick(form, R.id.item_suo_you_quan, 0);
        pick(form, R.id.item_year_income, 2);
        pick(form, R.id.item_employee_num, 0);
        tap(form.findViewById(R.id.item_company_address));
        // The address screen is only requested here; its answer is delivered directly as a
        // LiveAddressEntity under the "address" extra.
        Intent addressRequest = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("单位地址", addressRequest.getStringExtra("title"));
        LiveAddressEntity address = new LiveAddressEntity();
        address.province = "浙江省";
        address.xiaoQuAddress = "文三路100号";
        shadowOf(form).receiveResult(addressRequest, Activity.RESULT_OK, new Intent().putExtra("address", address));
        ((EditText) form.findViewById(R.id.et_company_number)).setText("0571-8888666");

        // A licence number the business register doesn't know is refused.
        enterLicence(form, "330106600999999");
        // With the unknown licence number the server lookup fails, the refusal dialog appears, and
        // the form stays open.
        shadowOf(form).clickMenuItem(R.id.menuitem_set_work_unit_complete);
        waitUntil("refused", () -> viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "未能查询到个体工商数据，请确认营业执照号准确性或选择\"公司\"再试。") != null);
        assertFalse(form.isFinishing());

        enterLicence(form, "330106600123456");
        shadowOf(form).clickMenuItem(R.id.menuitem_set_work_unit_complete);
        // The accepted licence closes the form with a WorkUnitEntity under "workUnit". In it,
        // index 3 of the industry list and index 1 of the duration list resolve to the labels
        // asserted below.
        waitUntil("accepted", form::isFinishing);
        WorkUnitEntity saved = shadowOf(form).getResultIntent().getParcelableExtra("workUnit");
        assertEquals("330106600123456", saved.businessNum);
        assertEquals("批发零售", saved.comfld.LABEL);
        assertEquals("1-3年", saved.comYears.LABEL);
        // The server stores the work unit as JSON text, so substring checks confirm both the
        // licence number and the returned address reached it.
        assertTrue(user.workUnit.contains("\"businessNum\":\"330106600123456\""));
        assertTrue(user.workUnit.contains("文三路100号"));
    }

    @Test
    public void anOfficeWorkersFormNeedsTheCompanyNameAndPhone() {
        loggedIn("13700005102");
        WorkInfoActivity form = Robolectric.buildActivity(WorkInfoActivity.class).setup().get();
        waitForOptions();
        pick(form, R.id.item_business_type, 0);
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(form.findViewById(R.id.item_company_name).isShown());
        assertFalse(form.findViewById(R.id.item_private_business_num).isShown());
        pick(form, R.id.item_company_ownership, 1);
        assertEquals("民营企业", value(form, R.id.item_company_ownership));
        // The missing company name is caught before any request, so the toast is checked at once
        // without waiting.
        shadowOf(form).clickMenuItem(R.id.menuitem_set_work_unit_complete);
        assertEquals("请填写单位名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRotationKeepsWhatWasEnteredSinceOpening() {
        loggedIn("13700005103");
        // Gson parses this relaxed JSON, with single quotes and unquoted keys, into the entity the
        // form is opened with.
        String passed = "{companyName:'云杉贸易有限公司',companyPhone:'0571-8888666',department:'财务部',"
                + "liveAddressEntity:{xiaoQuAddress:'文三路100号'},businessType:{CODE:'1',LABEL:'上班族'},comType:{CODE:'02',LABEL:'民营企业'},"
                + "comfld:{LABEL:'金融业'},indivocc:{LABEL:'管理人员'},comJobTil:{LABEL:'普通员工'},comYears:{LABEL:'1-3年'}}";
        Intent intent = new Intent().putExtra(ExtraKeys.workUnitExtraKey, new Gson().fromJson(passed, WorkUnitEntity.class));
        ActivityController<WorkInfoActivity> controller = Robolectric.buildActivity(WorkInfoActivity.class, intent).setup();
        waitForOptions();
        // Index 0 replaces the ownership passed in the extra, so the form now differs from what it
        // was opened with.
        pick(controller.get(), R.id.item_company_ownership, 0);
        ((EditText) controller.get().findViewById(R.id.et_company_number)).setText("0571-1234567");
        tap(controller.get().findViewById(R.id.item_company_address));
        Intent addressRequest = shadowOf(controller.get()).getNextStartedActivityForResult().intent;

        // Turned while the address screen is open: the new screen gets the intent as it was sent, and the
        // address comes back before the options do.
        Bundle saved = new Bundle();
        // The full teardown path, with saved state, copies what the system does on a configuration
        // change.
        controller.pause().stop().saveInstanceState(saved).destroy();
        intent.putExtra(ExtraKeys.workUnitExtraKey, new Gson().fromJson(passed, WorkUnitEntity.class));
        // Only create runs here. That lets the address result below arrive before start, resume
        // and the option lists, which is the ordering under test.
        ActivityController<WorkInfoActivity> turned = Robolectric.buildActivity(WorkInfoActivity.class, intent).create(saved);
        WorkInfoActivity form = turned.get();
        LiveAddressEntity address = new LiveAddressEntity();
        address.xiaoQuAddress = "文二路1号";
        shadowOf(form).receiveResult(addressRequest, Activity.RESULT_OK, new Intent().putExtra("address", address));
        // The rest of the lifecycle then replays the saved bundle. The assertions that follow show
        // saved edits win over the fresh extra.
        turned.start().restoreInstanceState(saved).postCreate(saved).resume().visible();
        waitForOptions();
        assertEquals("文二路1号", value(form, R.id.item_company_address));
        assertEquals("国有企业", value(form, R.id.item_company_ownership));
        assertEquals("0571-1234567", ((EditText) form.findViewById(R.id.et_company_number)).getText().toString());
        // The same user type picked again keeps the form.
        pick(form, R.id.item_business_type, 0);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("国有企业", value(form, R.id.item_company_ownership));
        assertEquals("0571-1234567", ((EditText) form.findViewById(R.id.et_company_number)).getText().toString());
    }

    @Test
    public void withoutItsOptionsTheFormCloses() {
        // Not logged in, the option lists are refused.
        WorkInfoActivity form = Robolectric.buildActivity(WorkInfoActivity.class).setup().get();
        // The form finishes by itself once the option request is refused.
        waitUntil("closed", form::isFinishing);
    }
}
