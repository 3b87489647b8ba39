package com.elderix.tutuyue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elderix.tutuyue.stubserver.ChatRoomStub;
import com.elderix.tutuyue.stubserver.FrameServer;
import com.elderix.tutuyue.stubserver.HttpStub;
import com.elderix.tutuyue.stubserver.SocketStub;
import com.elderix.tutuyue.stubserver.State;
import com.elderix.tutuyue.url.UrlHelper;
import com.elderix.tutuyue.utils.AppContants;
import com.elderix.tutuyue.utils.SocketManger;
import com.elderix.tutuyue.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * Runs the app under Robolectric against the stand-in servers of stubs/server (HTTP, app socket on
 * 127.0.0.1:7070, chat room), started once and pointed at through the app's settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static State state;
    protected static HttpStub http;
    protected static SocketStub socket;
    protected static ChatRoomStub chatRoom;

    @Before
    public void startServers() throws Exception {
        synchronized (AppTestBase.class) {
            if (http == null) {
                state = new State();
                http = new HttpStub(state).start();
                socket = new SocketStub(state).start(SocketStub.APP_PORT);
                chatRoom = new ChatRoomStub(state, socket).start(0);
            }
        }
        // the person at the device allows what the app asks for
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        // a fresh EventBus for each test: a main-thread post left when the last test's looper was
        // reset (a notice coming in as it ended) would hold the old bus's poster for good
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        UrlHelper.BASE_URL = http.baseUrl();
        AppContants.REMOTE_IP = FrameServer.HOST;
    }

    /**
     * Ends the screens a test left open (JUnit runs this before closeSockets), so that none of them,
     * still on the EventBus, answers the next test's socket (a log-in screen would log in again).
     */
    /** Ends the screens a test left open (in order, before the sockets close), so none reacts to the next test. */
    @After
    public void endScreensAndSockets() {
        for (ActivityController<?> c : screens) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that cannot end cleanly must not fail the test that is over
            }
        }
        screens.clear();
        SocketManger.getInstance().disconnect();
    }

    /** An account on the stand-in server with a finished profile. */
    protected static State.User account(String phone, String password) {
        State.User u = state.findByPhone(phone);
        if (u == null) {
            u = state.createUser(phone, State.md5(password), "test-device");
            state.completeProfile(u.id, true, "Nick" + phone.substring(7), "1995/5/5", "");
        }
        return u;
    }

    /** Runs the main looper while the servers answer on their own threads, until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            destroyFinished();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the activity to start another screen of the given class and returns that intent. */
    protected static Intent waitForStart(Activity from, Class<? extends Activity> screen) {
        final Intent[] found = new Intent[1];
        final StringBuilder seen = new StringBuilder();
        try {
            waitUntil(screen.getSimpleName(), () -> {
                Intent i;
                while ((i = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
                    String name = i.getComponent() == null ? String.valueOf(i.getAction()) : i.getComponent().getClassName();
                    seen.append(' ').append(name);
                    if (name.equals(screen.getName())) found[0] = i;
                }
                return found[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; started instead:" + seen + "; toast: " + lastToast());
        }
        return found[0];
    }

    private static final java.util.List<ActivityController<?>> screens = new java.util.ArrayList<>();

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        screens.add(c);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** What Android does after finish(): the screen is paused, stopped and destroyed. */
    private static void destroyFinished() {
        for (java.util.Iterator<ActivityController<?>> it = screens.iterator(); it.hasNext(); ) {
            ActivityController<?> c = it.next();
            if (c.get().isFinishing()) {
                it.remove();
                c.pause().stop().destroy();
            }
        }
    }

    /**
     * Like waitUntil, but runs the main looper one task at a time and destroys a finished screen
     * at once, as Android does before a later socket event could reach it.
     */
    protected static void stepUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        org.robolectric.shadows.ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            if (main.isIdle()) Thread.sleep(5);
            else main.runOneTask();
            destroyFinished();
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A person's tap: a moment after the last one (the app ignores taps that come too fast). */
    protected static void click(Activity a, int id) {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        a.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible text of the dialog shown last, or "" when none is showing. */
    protected static String dialogText() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : visibleText(d.getWindow().getDecorView());
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible text of a view tree, one line a text view. */
    public static String visibleText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    protected static void saveLogin(String phone, String password) {
        SpUtils.put("user_phone", phone);
        SpUtils.put("user_psd", State.md5(password));
    }

    /** Logs the account in as a person who logged in before: Splash with the saved log-in, then Main. */
    protected static com.elderix.tutuyue.mvpactivity.MainActivity loginToMain(String phone, String password) {
        account(phone, password);
        saveLogin(phone, password);
        Activity splash = open(com.elderix.tutuyue.mvpactivity.login.SplashActivity.class, new Intent());
        return open(com.elderix.tutuyue.mvpactivity.MainActivity.class,
                waitForStart(splash, com.elderix.tutuyue.mvpactivity.MainActivity.class));
    }

    /** The adapter position of the laid-out row whose visible text holds the given text, or -1. */
    protected static int rowWith(android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleText(list.getChildAt(i)).contains(text)) return list.getChildAdapterPosition(list.getChildAt(i));
        }
        return -1;
    }

    /** Scrolls down the list (loading its later pages) until a row shows the text; returns that row's position. */
    protected static int scrollToRow(android.support.v7.widget.RecyclerView list, String text) {
        final int[] at = {-1, -1};
        waitUntil("a row with " + text, () -> {
            int count = list.getAdapter().getItemCount();
            at[1] = Math.min(at[1] + 1, Math.max(0, count - 1));
            list.scrollToPosition(at[1]);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return (at[0] = rowWith(list, text)) >= 0;
        });
        return at[0];
    }

    /** A person's tap on a list row (childId 0) or on a view inside the row, once the row is shown. */
    protected static void clickItem(android.support.v7.widget.RecyclerView list, int position, int childId) {
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person's tap on the shown text that reads exactly the given text, under a screen's or a dialog's view. */
    protected static void clickText(View root, String text) {
        View v = withText(root, text);
        if (v == null) fail("no \"" + text + "\" in: " + visibleText(root));
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The view of the dialog shown last. */
    static View dialogView() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Runs the base-data service that log-in started (CheckVersionService) until its lists are stored. */
    static void cacheBaseData() {
        Intent i;
        while ((i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (i.getComponent().getClassName().endsWith(".CheckVersionService")) {
                Robolectric.buildIntentService(com.elderix.tutuyue.service.CheckVersionService.class, i).create().handleIntent();
            }
        }
        com.bralaren.gen.DaoSession db = MyApp.getInstances().getDaoSession();
        waitUntil("base data cached", () -> db.getSysSignDataDao().count() > 0 && db.getLoginStateBeanDao().count() > 0
                && db.getRoomPicBeanDao().count() > 0 && db.getGiftDao().count() > 0);
    }
}
