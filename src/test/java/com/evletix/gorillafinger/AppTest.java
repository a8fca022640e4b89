package com.evletix.gorillafinger;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evletix.gorillafinger.http.HttpTransportUtils;
import com.evletix.gorillafinger.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Drives the app's screens against the replacement backend, started once in this JVM and put back
 * to its seed data before each test; the server.url setting points the app at it. The phone is tall
 * enough for each list to show all its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public abstract class AppTest {
    protected static Backend backend;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws IOException {
        if (backend == null) {
            backend = Backend.start(0);
        }
        backend.reset();
        System.setProperty("server.url", backend.url());
    }

    @After
    public void closeScreens() {
        // Replies still on their way land first, while their screens are open.
        settle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Stores a signed-in member's session as the sign-in screens do. */
    protected void signIn(String memberId) {
        JsonObject member = backend.store().byId("members", memberId);
        SpUtils sp = SpUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.put("id", memberId);
        sp.put("com_id", member.get("company_id").getAsString());
        sp.put("venue_id", member.get("venue_id").getAsString());
        sp.put("userName", member.get("nickname").getAsString());
        sp.put("login_state", true);
    }

    protected SpUtils sp() {
        return SpUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Starts a screen as Android does, and lets its first requests come back. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = launch(screen, intent);
        settle();
        return activity;
    }

    /** Starts a screen as Android does, before any of its requests has come back. */
    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen that the given one started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName() + " instead of " + expected.getName());
        }
        return open(expected, next);
    }

    /** The class name of the screen that the given one started last. */
    protected static String nextScreen(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Runs what is due on the main thread, a frame at a time. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Idles the main thread until the condition holds, while the replies of the backend arrive. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting");
                idle();
                Thread.sleep(5);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** Waits until every request sent so far has had its reply handled. */
    protected static void settle() {
        final Dispatcher dispatcher = dispatcher();
        waitUntil(() -> dispatcher.runningCallsCount() == 0);
    }

    /**
     * Waits until every request sent so far has had its reply handled on OkHttp's thread, while the
     * main thread waits: what a list shows may change only once the main thread runs again.
     */
    protected static void repliesHandledOffMain() {
        Dispatcher dispatcher = dispatcher();
        long end = System.currentTimeMillis() + 10000;
        try {
            while (dispatcher.runningCallsCount() > 0) {
                if (System.currentTimeMillis() > end) fail("timed out waiting");
                Thread.sleep(5);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Dispatcher dispatcher() {
        try {
            Field client = HttpTransportUtils.class.getDeclaredField("client");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the view shows this text. */
    protected static void waitForText(final TextView view, final String text) {
        waitUntil(() -> text.equals(view.getText().toString()));
    }

    /** Waits until the latest toast says this. */
    protected static void waitForToast(final String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the list shows this many rows and returns them. */
    protected static List<View> rows(final RecyclerView list, final int count) {
        waitUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** A finger pulling the view's content down from its top, as for a refresh. */
    protected static void pullDown(View view) {
        drag(view, 100, 500);
    }

    /** A finger pushing the view's content up at its bottom, as for loading more. */
    protected static void pullUp(View view) {
        drag(view, 500, 100);
    }

    private static void drag(View view, float fromY, float toY) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
