/*
 * Covers two feedback screens. The newer one validates the content and contact and then records
 * the feedback on the server user. The older one just shows the typed text in a toast and closes
 * at once.
 */
package com.fenravia.wallet.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.Activity.AdviceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

public class AdviceActivityTest extends MineTest {

    /**
     * Fills both fields and taps submit, so each call checks one complete submission.
     */
    private static void submit(AdviceActivity activity, String content, String contact) {
        ((EditText) activity.findViewById(R.id.content)).setText(content);
        ((EditText) activity.findViewById(R.id.contact)).setText(contact);
        click(activity.findViewById(R.id.btn_submit));
    }

    @Test
    public void feedbackNeedsTextAndAContactThenIsSent() {
        State.User user = loggedIn("13700009031");
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        // Whitespace-only content counts as empty and is rejected even when the contact is valid.
        submit(advice, " ", "13700009031");
        assertEquals("意见不能为空！", ShadowToast.getTextOfLatestToast());
        // A contact ending at "@" with no domain is rejected as invalid, while a full email
        // address is accepted below.
        submit(advice, "还款日能提醒吗", "someone@");
        assertEquals("请填写有效的联系方式！", ShadowToast.getTextOfLatestToast());
        submit(advice, "还款日能提醒吗", "someone@example.com");
        waitUntil("sent", advice::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The server keeps submissions as a list of maps, and the first entry holds the contact
        // and content under upper-case keys.
        assertEquals("someone@example.com", user.feedback.get(0).get("CONTACT"));
        assertEquals("还款日能提醒吗", user.feedback.get(0).get("CONTENT"));
    }

    @Test
    public void theOlderFeedbackScreenShowsTheTextAndCloses() {
        com.fenravia.wallet.ui.Activity.mine.AdviceActivity advice =
                Robolectric.buildActivity(com.fenravia.wallet.ui.Activity.mine.AdviceActivity.class).setup().get();
        ((EditText) advice.findViewById(R.id.advice_input)).setText("界面很好用");
        // No request is made, so the toast and finishing are checked straight away without
        // waiting.
        click(advice.findViewById(R.id.advice_commit_button));
        assertEquals("界面很好用", ShadowToast.getTextOfLatestToast());
        assertTrue(advice.isFinishing());
    }
}
