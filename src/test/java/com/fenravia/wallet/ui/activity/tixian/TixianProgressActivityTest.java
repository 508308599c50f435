/*
 * Runs the withdrawal progress list and its detail screen against contracts placed in the stub
 * server's state through WithdrawTest's helpers. The first test loads contracts in differing
 * states and checks the three group headers. It then taps rows for a dialog and for the detail
 * screen, pulls to refresh to pick up a contract added later, and deletes one selected record in
 * edit mode, checking the server's records afterwards. The second test builds the detail screen
 * from a hand-made record and waits for its events.
 */
package com.fenravia.wallet.ui.activity.tixian;

import static com.fenravia.wallet.ui.activity.MessageCenterActivityTest.drag;
import static com.fenravia.wallet.ui.activity.MessageCenterActivityTest.waitFrameByFrame;
import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.dialogWithText;
import static com.fenravia.wallet.ui.activity.tixian.WithdrawTest.contract;
import static com.fenravia.wallet.ui.activity.tixian.WithdrawTest.text;
import static com.fenravia.wallet.ui.activity.tixian.WithdrawTest.withdrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.entity.tixian.TixianContractProgressEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;
import stubserver.Contract;
import stubserver.State;

public class TixianProgressActivityTest extends AppTest {

    /** Taps the record shown with the text, as the list delivers a tap on a row. */
    private static void tapRecord(ExpandableListView list, String text) {
        // The text sits in a view nested inside the row, so the loop climbs to the list's direct
        // child, the view for which getPositionForView gives a flat position that performItemClick
        // can use.
        View row = viewWithText(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        // Runs whatever the tap posted to the main thread, such as a dialog or a started screen,
        // before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordsComeInGroupsRefreshAndTheSelectedAreDeleted() {
        State.User user = withdrawer("13500070021");
        // Three contracts of 3000 each: one only applied, one lent a minute from now and one lent
        // now, to fill the groups checked below.
        Contract unfinished = contract(user, Contract.APPLIED);
        Contract lending = contract(user, Contract.SIGNED);
        lending.lend(System.currentTimeMillis() + 60000);
        contract(user, Contract.SIGNED).lend(System.currentTimeMillis());
        TixianProgressActivity progress = Robolectric.buildActivity(TixianProgressActivity.class).setup().get();
        ExpandableListView list = progress.findViewById(R.id.lv_tixian_progress);
        // The records arrive from the stub server after setup, so the test waits for one header
        // before asserting the others.
        waitUntil("the records", () -> viewWithText(progress, "已完成") != null);
        assertNotNull(viewWithText(progress, "未完成（最近三天）"));
        assertNotNull(viewWithText(progress, "进行中"));

        tapRecord(list, "¥3,000.00");
        // The dialog shows the amount unformatted, unlike the ¥3,000.00 in the row.
        assertEquals("借款期限：6个月(期)\n借款金额：¥3000.00", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        tapRecord(list, "合 同 号   :  " + lending.no);
        Intent detail = shadowOf(progress).getNextStartedActivity();
        // The detail screen gets the whole record as a Serializable extra named "entity".
        assertEquals(lending.serialNo, ((TixianContractProgressEntity) detail.getSerializableExtra("entity")).SERIALNO);

        // Added after the first load, so it shows only once the list refreshes.
        Contract applied = contract(user, Contract.APPLIED);
        PtrFrameLayout frame = progress.findViewById(R.id.store_house_ptr_frame);
        drag(frame, 50, 650);
        // Waiting until the refresh ends and the content settles back at the top keeps the row
        // positions used below stable; group 0 grows from one record to two.
        waitFrameByFrame("the new record", () -> list.getExpandableListAdapter().getChildrenCount(0) == 2
                && !frame.isRefreshing() && frame.getContentView().getTop() == 0 && shadowOf(Looper.getMainLooper()).isIdle());

        click(viewWithText(progress, "编辑"));
        // the other record, chosen and then let go after the question is put aside
        list.performItemClick(list.getChildAt(2), 2, 0);
        click(viewWithText(progress, "删除"));
        // Backing out of the question deletes nothing.
        ShadowDialog.getLatestDialog().onBackPressed();
        // Flat position 0 is the group header and 1 the newer record, so 2 is the first applied
        // contract; tapping it again lets it go.
        list.performItemClick(list.getChildAt(2), 2, 0);
        tapRecord(list, "¥3,000.00");
        // Child 1, the newly applied record, is now ticked for deletion.
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.cb_delete_select)).isChecked());
        click(viewWithText(progress, "删除"));
        click(dialogWithText("确定"));
        waitUntil("the records without it", () -> list.getExpandableListAdapter().getChildrenCount(0) == 1);
        // Deleting cancels the contract on the server and takes it off the list, while the record
        // let go keeps its state; afterwards the edit button shows again.
        assertEquals(Contract.CANCELLED, applied.state);
        assertFalse(applied.listed);
        assertEquals(Contract.APPLIED, unfinished.state);
        assertNotNull(viewWithText(progress, "编辑"));
    }

    @Test
    public void theDetailTellsWhatHappenedToTheRecord() {
        Contract contract = contract(withdrawer("13500070022"), Contract.SIGNED);
        contract.lend(System.currentTimeMillis() + 60000);
        TixianContractProgressEntity record = new TixianContractProgressEntity();
        // The screen reads these fields from the record itself; only the events need the server.
        record.SERIALNO = contract.serialNo;
        record.CONTRACTNO = contract.no;
        record.BUSINESSSUM = "3000.00";
        record.STATUS = "放款中";
        TixianProgressDetailActivity detail = Robolectric.buildActivity(TixianProgressDetailActivity.class,
                new Intent().putExtra("entity", record)).setup().get();
        // The amount is formatted from BUSINESSSUM without waiting, 3000.00 becoming ¥3,000.00.
        assertEquals("提现金额：¥3,000.00", text(detail, R.id.tv_tixian_number));
        // Both the record's status and the event for the submitted application must appear.
        waitUntil("the events", () -> viewWithText(detail, "放款中") != null && viewWithText(detail, "提现申请已提交") != null);
    }
}
