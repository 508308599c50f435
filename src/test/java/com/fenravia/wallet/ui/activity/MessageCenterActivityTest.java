/*
 * Tests the message list screen. The screen merges pages of server messages with messages already
 * in the local store, stores what it shows, and reports received messages to the server. Each test
 * starts with an emptied store and a user logged in with some server messages. Helpers count rows
 * without footers, read row titles through the adapter, simulate a finger drag, and step the
 * looper and clock one frame at a time so the pull-down header can settle. The tests cover paging
 * and load more, pulling to refresh, a failed page asked for again, the sort of an undated stored
 * message, a failed first load with retry, and clearing.
 */
package com.fenravia.wallet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.entity.DBManager;
import com.fenravia.wallet.entity.MessageEntity;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import in.srain.cube.views.ptr.PtrFrameLayout;

import stubserver.State;

public class MessageCenterActivityTest extends AppTest {

    private DBManager db;

    @Before
    public void emptyStore() {
        // DBManager is a singleton over the app database, so it is emptied before each test to
        // keep rows from earlier tests out of the counts.
        db = DBManager.getInstance(RuntimeEnvironment.getApplication());
        db.deleteAllEntity();
    }

    private static State.User withMessages(String phone, int count) {
        State.User user = loggedIn(phone);
        // Each message gets type "0" and a numbered title, and later messages come first in the
        // list. With 12 messages, row 0 reads with suffix 12.
        for (int i = 1; i <= count; i++) state().addMessage(user, "0", "还款提醒" + i, "第" + i + "期账单已出");
        return user;
    }

    private static MessageCenterActivity open(Intent intent) {
        return Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
    }

    private static int rows(MessageCenterActivity activity) {
        ListView list = activity.findViewById(R.id.lv_msg_list);
        // The load-more footer is counted by the list, so it is subtracted. For example, 10
        // messages plus a footer give a count of 11 and a result of 10.
        return list.getCount() - list.getFooterViewsCount();
    }

    private static String title(MessageCenterActivity activity, int row) {
        ListView list = activity.findViewById(R.id.lv_msg_list);
        // A row view is built from the adapter instead of being read from the list's children, so
        // rows scrolled off screen can still be read.
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(R.id.tv_title)).getText().toString();
    }

    private static List<String> titles(MessageCenterActivity activity) {
        List<String> titles = new ArrayList<>();
        for (int row = 0; row < rows(activity); row++) titles.add(title(activity, row));
        return titles;
    }

    /** Like waitUntil, a frame at a time: the pull-down header scrolls as the clock goes on. */
    public static void waitFrameByFrame(String what, BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        // The condition is checked before any step, so one that already holds returns at once
        // without moving the clock.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // Each pass moves the clock 16 ms, about one frame, and runs at most one pending task,
            // so delayed animation steps advance in small increments.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            if (!looper.isIdle()) {
                looper.runOneTask();
            } else {
                try {
                    // When nothing is due yet, the short sleep gives server threads time to post
                    // their replies.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    @Test
    public void opensFromMineWithTheStoredMessagesThenThePagesAndLoadsMoreAtTheEnd() {
        // Twelve server messages with two stored ones make a first page of 12 rows: ten from the
        // server plus the two stored, with the stored one at row 10. The store then holds those
        // 12, and the server records 12 received.
        State.User user = withMessages("13900100001", 12);
        db.insertEntityList(Arrays.asList(
                new MessageEntity("900011", "0", "欢迎使用", "注册成功", 0L, "2020-01-01 08:00:00", "2020-01-01 08:00:00"),
                new MessageEntity("90001", "0", "认证通过", "已通过身份认证", 0L, "2019-12-31 08:00:00", "2019-12-31 08:00:00")));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("notice", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        click((View) viewWithText(home, "我的").getParent());
        click(viewWithText(home, "消息中心"));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), opened.getComponent().getClassName());

        MessageCenterActivity activity = open(opened);
        waitUntil("first page", () -> rows(activity) == 12);
        assertEquals("还款提醒12", title(activity, 0));
        assertEquals("欢迎使用", title(activity, 10));
        waitUntil("stored", () -> db.queryMessageList().size() == 12);
        waitUntil("reported", () -> received(user) == 12);

        View frame = activity.findViewById(R.id.store_house_ptr_frame);
        // Six upward drags from 380 to 40 scroll to the end of the list, which loads the next
        // page. The last two server messages bring the rows to 14, and the footer at index 14 then
        // shows the end-of-list text.
        for (int i = 0; i < 6; i++) drag(frame, 380, 40);
        waitUntil("second page", () -> rows(activity) == 14);
        ListView list = activity.findViewById(R.id.lv_msg_list);
        TextView footer = (TextView) list.getAdapter().getView(14, null, list);
        assertEquals("没有更多了", footer.getText().toString());
    }

    /** A finger moving from one height to another over the view. */
    public static void drag(View view, int fromY, int toY) {
        // Every event shares one down time. The moves come 16 ms apart in 20 equal integer steps,
        // so from 380 to 40 the first step lands at 380 + (-340 * 1) / 20 = 363. A last move at
        // toY and the up follow a second later, so the finger rests before release.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int step = 1; step <= 20; step++) {
            int y = fromY + (toY - fromY) * step / 20;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static int received(State.User user) {
        // The server adds to this list from its own threads, so the size is read while holding the
        // shared state's monitor.
        synchronized (state()) {
            return user.messagesReceived.size();
        }
    }

    @Test
    public void pullingDownLoadsTheNewestMessages() {
        State.User user = withMessages("13900100002", 2);
        MessageCenterActivity activity = open(new Intent());
        waitUntil("messages", () -> rows(activity) == 2);
        // The message is added after the first load, so only the pull-down refresh can bring it
        // in.
        state().addMessage(user, "1", "系统通知", "新版本已发布");

        View frame = activity.findViewById(R.id.store_house_ptr_frame);
        // Dragging from 50 down to 650 pulls the header far enough to start a refresh. The wait
        // also requires the content view back at top 0, which means the header has scrolled shut.
        drag(frame, 50, 650);
        PtrFrameLayout ptr = (PtrFrameLayout) frame;
        waitFrameByFrame("refresh", () -> rows(activity) == 3 && !ptr.isRefreshing() && ptr.getContentView().getTop() == 0);
        assertTrue(titles(activity).contains("系统通知"));
        // the page holds the two stored messages as well: the new one is stored all the same
        waitFrameByFrame("stored", () -> db.queryMessageList().size() == 3);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        State.User user = withMessages("13900100005", 12);
        MessageCenterActivity activity = open(new Intent());
        waitUntil("first page", () -> rows(activity) == 10);
        ListView list = activity.findViewById(R.id.lv_msg_list);
        TextView footer = (TextView) list.getAdapter().getView(10, null, list);

        // Blanking the alternate customer id key makes the request for page 2 fail. The footer
        // then shows the retry text, and loggedIn saves the user again, so the next tap on the
        // same footer brings both remaining messages.
        PrefUtils.put(AppConstants.customerIdKeyAlt, ""); // the request for page 2 fails
        click(footer);
        waitUntil("failure", () -> "加载失败，点击加载更多".equals(footer.getText().toString()));
        loggedIn(user.phone);
        click(footer);
        waitUntil("second page", () -> rows(activity) == 12);
    }

    @Test
    public void aStoredMessageWithoutAPushDateSortsLast() {
        withMessages("13900100006", 10);
        List<MessageEntity> stored = new ArrayList<>();
        // This entity has null push and creation dates. Together with 21 dated stored entities and
        // 10 from the server it makes 32 rows, and it must sort to the last index, 31.
        stored.add(new MessageEntity("80000", "1", "无日期", "", 0L, null, null));
        for (int day = 1; day <= 21; day++) {
            String date = String.format("2019-01-%02d 08:00:00", day);
            stored.add(new MessageEntity(String.valueOf(80000 + day), "1", "旧消息" + day, "", 0L, date, date));
        }
        db.insertEntityList(stored); // with the 10 from the server, enough for the sort to merge runs
        MessageCenterActivity activity = open(new Intent());
        waitUntil("messages", () -> rows(activity) == 32);
        assertEquals("无日期", title(activity, 31));
    }

    @Test
    public void aFailedLoadOffersARetry() {
        MessageCenterActivity activity = open(new Intent());
        View error = activity.findViewById(R.id.loading_error_common);
        waitUntil("error", error::isShown);
        // With no user logged in, the first load fails, the error view is shown and the toast asks
        // for a new login.
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());

        withMessages("13900100003", 2);
        // After a login, the retry button loads the two messages, hides the error view and shows
        // the list again.
        click(activity.findViewById(R.id.btn_load_again));
        waitUntil("messages", () -> rows(activity) == 2);
        assertFalse(error.isShown());
        assertTrue(activity.findViewById(R.id.lv_msg_list).isShown());
    }

    @Test
    public void clearingEmptiesTheListAndTheStore() {
        withMessages("13900100004", 2);
        MessageCenterActivity activity = open(new Intent());
        waitUntil("messages", () -> rows(activity) == 2);
        waitUntil("stored", () -> db.queryMessageList().size() == 2);

        click(viewWithText(activity, "清空"));
        // The counts are checked right after the click with no wait, so the list and the store are
        // both emptied within the click's own handling. The tips view then shows the empty-list
        // text.
        assertEquals(0, rows(activity));
        assertEquals(0, db.queryMessageList().size());
        TextView tips = activity.findViewById(R.id.tips);
        assertTrue(tips.isShown());
        assertEquals("暂无消息", tips.getText().toString());
    }
}
