package com.fenravia.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenravia.wallet.entity.login.CodeAndMsg;
import com.fenravia.wallet.flow.FlowManager;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import stubserver.State;
import stubserver.StubServer;

/**
 * Base of the app's tests: the server stand-in runs in-process on loopback and the app's server
 * setting points at it; helpers wait for replies and find views by their text.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final StubServer server = startServer();

    private static StubServer startServer() {
        try {
            StubServer stub = new StubServer(0).start();
            System.setProperty("wallet.server", "http://127.0.0.1:" + stub.port() + "/FrameWeb/");
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static State state() {
        return server.state;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A user of the stand-in with a session and profile, kept in the app as a login keeps them. */
    protected static State.User loggedIn(String phone) {
        State.User user = state().byPhone(phone);
        if (user == null) user = state().addUser(phone, "abc123");
        PrefUtils.saveToken(state().newToken(user));
        CodeAndMsg profile = new CodeAndMsg();
        profile.CUSTOMERID = user.customerId;
        profile.PHONENUM = user.phone;
        profile.CUSTOMERNAME = user.name;
        profile.IDENTITYCODE = user.idNo;
        profile.ISINVITATION = user.invited;
        profile.LENDERCODE = user.lenderCode;
        FlowManager.getInstance().saveUserInfo(profile);
        return user;
    }

    /** The shown view whose text is exactly the given text, or null. */
    protected static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static View viewWithText(Activity activity, String text) {
        return viewWithText(activity.getWindow().getDecorView(), text);
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click after 510 ms, for the screens that ignore taps closer than 500 ms. */
    protected static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(view);
    }
}
