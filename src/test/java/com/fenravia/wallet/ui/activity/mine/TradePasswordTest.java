/*
 * Covers setting the trade password and the two ways of resetting it from the safety settings:
 * with the old password, or with a security question. The set helper, which the check test also
 * uses, types both fields and confirms. The refusals of empty, short and mismatched input show up
 * at once, while the accepted save is awaited. Both branches end on the set screen, and each
 * checks the value the stub user then holds.
 */
package com.fenravia.wallet.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fenravia.wallet.R;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.ui.Activity.mine.CommitTradePswActivity;
import com.fenravia.wallet.ui.Activity.mine.QuestionCheckActivity;
import com.fenravia.wallet.ui.Activity.mine.ResetRememberActivity;
import com.fenravia.wallet.ui.Activity.mine.ResetTradepswActivity;
import com.fenravia.wallet.ui.Activity.mine.SafeSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

public class TradePasswordTest extends MineTest {

    /**
     * Only types the two fields and submits, leaving any waiting to the caller. It returns the
     * same activity so a call can be passed on inline.
     */
    static CommitTradePswActivity setTradePassword(CommitTradePswActivity activity, String password, String again) {
        ((EditText) activity.findViewById(R.id.tradepswd_new_input)).setText(password);
        ((EditText) activity.findViewById(R.id.tradepswd_confirm_input)).setText(again);
        click(activity.findViewById(R.id.tradepswd_confirm_button));
        return activity;
    }

    /**
     * Opens the reset-choice screen the way the app does, by clicking the reset row of the safety
     * settings.
     */
    private static ResetTradepswActivity resetFromSafeSettings() {
        SafeSettingActivity safe = Robolectric.buildActivity(SafeSettingActivity.class).setup().get();
        click(safe.findViewById(R.id.account_settings_reset_pswd));
        return open(safe, ResetTradepswActivity.class);
    }

    @Test
    public void theTradePasswordIsSetThenChangedWithTheOldOne() {
        State.User user = loggedIn("13700009001");
        CommitTradePswActivity set = Robolectric.buildActivity(CommitTradePswActivity.class).setup().get();
        // The three refusals come in order: empty before length, then length before mismatch. Each
        // shows without a server answer.
        setTradePassword(set, "", "");
        assertEquals("新交易密码不能为空", ShadowToast.getTextOfLatestToast());
        // Five digits fail the rule that the password must be exactly 6 digits.
        setTradePassword(set, "13579", "13579");
        assertEquals("新交易密码必须为6位", ShadowToast.getTextOfLatestToast());
        setTradePassword(set, "135790", "135791");
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        setTradePassword(set, "135790", "135790");
        waitUntil("set", set::isFinishing);
        assertEquals("交易密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("135790", user.tradePassword);

        ResetTradepswActivity reset = resetFromSafeSettings();
        assertNotNull(viewWithText(reset, "你正在为137****9001重置交易密码"));
        click(reset.findViewById(R.id.reset_tradepsw_remember));
        ResetRememberActivity remember = open(reset, ResetRememberActivity.class);
        EditText old = (EditText) remember.findViewById(R.id.activity_reset_trade_psw_input);
        // An empty old password is refused at once, before any request is made.
        click(remember.findViewById(R.id.question_check_confirm));
        assertEquals("请输入原交易密码", ShadowToast.getTextOfLatestToast());
        old.setText("135791");
        click(remember.findViewById(R.id.question_check_confirm));
        waitUntil("refused", () -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        old.setText("135790");
        click(remember.findViewById(R.id.question_check_confirm));
        // The correct old password opens the set screen and finishes the remember screen.
        CommitTradePswActivity change = open(remember, CommitTradePswActivity.class);
        assertTrue(remember.isFinishing());
        setTradePassword(change, "246800", "246800");
        waitUntil("changed", change::isFinishing);
        assertEquals("246800", user.tradePassword);
    }

    @Test
    public void aForgottenTradePasswordIsResetWithASecurityQuestion() {
        State.User user = loggedIn("13700009002");
        ResetTradepswActivity reset = resetFromSafeSettings();
        click(reset.findViewById(R.id.reset_tradepsw_verify_phone));
        // The stub user has no stored answers, so the security-question branch is refused.
        waitUntil("no questions", () -> "您尚未设置密保问题".equals(ShadowToast.getTextOfLatestToast()));

        // Puts the stub state in place directly: an existing trade password, plus answers to
        // questions 2 and 5.
        user.tradePassword = "135790";
        user.answers.put("2", "李梅");
        user.answers.put("5", "蓝色");
        // With a password already set and no check passed, the server refuses a new one. The first
        // test, which had no password set, saw no such refusal.
        setTradePassword(Robolectric.buildActivity(CommitTradePswActivity.class).setup().get(), "246800", "246800");
        waitUntil("unchecked reset refused", () -> "请先验证原交易密码或身份".equals(ShadowToast.getTextOfLatestToast()));
        click(reset.findViewById(R.id.reset_tradepsw_verify_phone));
        QuestionCheckActivity check = open(reset, QuestionCheckActivity.class);
        // The question result kept in AppConfig has a null answer in its first row.
        assertNull(AppConfig.QUESTION_RESULT.message.rows[0].ANSWER);
        // Which of the two questions is asked is not fixed. The test reads the question on screen,
        // answers it correctly, and uses the other question's answer as the wrong one.
        boolean colour = viewWithText(check, "您最喜欢的颜色是？") != null;
        assertTrue(colour || viewWithText(check, "您父亲的姓名是？") != null);
        EditText answer = (EditText) check.findViewById(R.id.question_answer_input);
        click(check.findViewById(R.id.question_check_confirm));
        assertEquals("请输入密保问题的答案", ShadowToast.getTextOfLatestToast());
        answer.setText(colour ? "李梅" : "蓝色");
        click(check.findViewById(R.id.question_check_confirm));
        waitUntil("wrong answer", () -> "答案错误".equals(ShadowToast.getTextOfLatestToast()));
        answer.setText(colour ? "蓝色" : "李梅");
        click(check.findViewById(R.id.question_check_confirm));
        // The correct answer opens the set screen and finishes the question screen.
        CommitTradePswActivity commit = open(check, CommitTradePswActivity.class);
        assertTrue(check.isFinishing());
        setTradePassword(commit, "246800", "246800");
        waitUntil("reset", commit::isFinishing);
        assertEquals("246800", user.tradePassword);
    }
}
