/*
 * Drives the trade-password check screen against the stub server's state. One test sets a trade
 * password and rejects a short entry and a wrong one. It then follows the accepted check into the
 * bank-card screen in change mode and replaces the bound card. The other test walks the
 * forgotten-password branch, first with no cards in the app's user info and then with the stub's
 * cards copied in. Each step works on the views, waits for the asynchronous answer as a toast or a
 * started activity, and then checks the screens and the stub user's data.
 */
package com.fenravia.wallet.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.entity.tixian.BankCardEntity;
import com.fenravia.wallet.ui.Activity.mine.CommitTradePswActivity;
import com.fenravia.wallet.ui.activity.bankcard.BankCardAddActivity;
import com.fenravia.wallet.ui.base.BaseApplication;
import com.fenravia.wallet.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.State;

public class CheckTradePwdActivityTest extends MineTest {

    /**
     * Builds a logged-in stub user with a name, an ID number and one default card. The name also
     * goes into the preferences under the customer-name key, and the change screen is later
     * expected to show it. The card number stored here is the one the change test re-enters to get
     * the duplicate refusal.
     */
    private static State.User customerWithCard(String phone) {
        State.User user = loggedIn(phone);
        user.name = "张三";
        user.idNo = "11010519800101002X";
        PrefUtils.put(AppConstants.customerNameKey, user.name);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("CUSTOMERID", user.customerId);
        card.put("BANKCODE", "ICBC");
        card.put("CARDNUMBER", "6222020000000001");
        card.put("BANKNAME", "中国工商银行");
        card.put("ISDEFAULT", 1);
        user.bankCards.add(card);
        return user;
    }

    /**
     * Types the card number and a fixed phone, then submits. The first call in the change test
     * shows that a bank must already be chosen before the submit gets past the bank prompt.
     */
    private static void enter(BankCardAddActivity activity, String card) {
        ((EditText) activity.findViewById(R.id.et_card_number)).setText(card);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13700009099");
        click(activity.findViewById(R.id.btn_submit));
    }

    @Test
    public void theTradePasswordIsCheckedThenTheBankCardIsChanged() {
        State.User user = customerWithCard("13700009041");
        // Sets the password through the real set screen so that the stub user holds it. The wait
        // is needed because the save is answered asynchronously, and the check below would
        // otherwise run against an empty password.
        TradePasswordTest.setTradePassword(Robolectric.buildActivity(CommitTradePswActivity.class).setup().get(), "246800", "246800");
        waitUntil("trade password", () -> !user.tradePassword.isEmpty());
        CheckTradePwdActivity check = Robolectric.buildActivity(CheckTradePwdActivity.class).setup().get();
        EditText password = (EditText) check.findViewById(R.id.gpv_tradepsw);
        // A five-digit entry leaves the next button disabled, while the six-digit entries below
        // can be submitted.
        password.setText("24680");
        assertFalse(check.findViewById(R.id.bt_next).isEnabled());
        password.setText("246801");
        click(check.findViewById(R.id.bt_next));
        waitUntil("refused", () -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        password.setText("246800");
        click(check.findViewById(R.id.bt_next));
        // The accepted password starts the bank-card screen with isModifyingBankCard set to the
        // string "1", and it finishes the check screen.
        Intent change = next(check, BankCardAddActivity.class);
        assertEquals("1", change.getStringExtra("isModifyingBankCard"));
        assertTrue(check.isFinishing());

        BankCardAddActivity add = Robolectric.buildActivity(BankCardAddActivity.class, change).setup().get();
        assertNotNull(viewWithText(add, "更换银行卡"));
        assertNotNull(viewWithText(add, "张三"));
        // Submitting before a bank is chosen is refused without a server answer, so the toast is
        // read at once instead of awaited.
        enter(add, "6225880012345678");
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.rl_bank));
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "招商银行"));
        assertEquals("招商银行", ((TextView) add.findViewById(R.id.tv_bank)).getText().toString());
        // Re-entering the card the user already holds is refused by the stub.
        enter(add, "6222020000000001");
        waitUntil("same card", () -> "该银行卡已存在请更换".equals(ShadowToast.getTextOfLatestToast()));
        enter(add, "6225880012345678");
        waitUntil("changed", add::isFinishing);
        assertEquals("银行卡绑定成功", ShadowToast.getTextOfLatestToast());
        // The change replaces the card instead of adding one: there is still a single stub card,
        // it now has the chosen bank's code, and the app's cached user info holds the new number.
        assertEquals(1, user.bankCards.size());
        assertEquals("CMB", user.bankCards.get(0).get("BANKCODE"));
        List<BankCardEntity> kept = BaseApplication.getInstance().getUserInfo().getBankCardList();
        assertEquals("6225880012345678", kept.get(0).getCardNumber());
    }

    @Test
    public void aForgottenTradePasswordNeedsABoundCardAndTheHoldersDetails() {
        State.User user = customerWithCard("13700009042");
        // The app's user info has no card list yet, so the forgotten-password link only brings up
        // an alert asking the user to bind a card.
        CheckTradePwdActivity check = Robolectric.buildActivity(CheckTradePwdActivity.class).setup().get();
        click(check.findViewById(R.id.tv_forget_psd));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(viewWithText(alert.getWindow().getDecorView(), "请先绑定银行卡"));
        alert.dismiss();

        // Copies the stub's cards into the app's user info by turning the map rows into JSON and
        // parsing that JSON as BankCardEntity objects.
        BaseApplication.getInstance().getUserInfo().setBankCardList(new Gson().<ArrayList<BankCardEntity>>fromJson(
                new Gson().toJson(user.bankCards), new TypeToken<ArrayList<BankCardEntity>>() {}.getType()));
        click(check.findViewById(R.id.tv_forget_psd));
        ResetTradePsdConfirmInfoActivity confirm = open(check, ResetTradePsdConfirmInfoActivity.class);
        assertNotNull(viewWithText(confirm, "持卡人：张三"));
        EditText idNumber = (EditText) confirm.findViewById(R.id.et_id_number);
        ((EditText) confirm.findViewById(R.id.et_card_number)).setText("6222020000000001");
        // The right card with a wrong ID number is refused by the server, so the toast has to be
        // awaited.
        idNumber.setText("110105198001010011");
        click(confirm.findViewById(R.id.btn_next));
        waitUntil("refused", () -> "身份证号或银行卡号不正确".equals(ShadowToast.getTextOfLatestToast()));
        idNumber.setText(user.idNo);
        click(confirm.findViewById(R.id.btn_next));
        // The correct ID and card open the set screen, and the confirm screen finishes.
        next(confirm, CommitTradePswActivity.class);
        assertTrue(confirm.isFinishing());
    }
}
