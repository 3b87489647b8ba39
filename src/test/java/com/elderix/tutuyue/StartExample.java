package com.elderix.tutuyue;

import android.app.Activity;
import android.content.Intent;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;

import com.elderix.tutuyue.stubserver.FrameServer;
import com.elderix.tutuyue.stubserver.SocketStub;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The start example (not part of the normal test run): `mvn -B -q test -Dtest=StartExample`.
 * AppTestBase starts the stand-in servers and points the app's settings at them; this launches
 * SplashActivity, follows the app to LoginActivity2 or MainActivity and, at the log-in screen,
 * logs in with the stand-in server's demo account as a person would, printing each screen reached.
 */
public class StartExample extends AppTestBase {

    static final String DEMO_PHONE = "13900000000", DEMO_PASSWORD = "demo123";

    @Test
    public void run() {
        account(DEMO_PHONE, DEMO_PASSWORD); // the server's data: the demo account
        System.out.println("HTTP stand-in " + http.baseUrl() + ", socket stand-in " + FrameServer.HOST + ":" + SocketStub.APP_PORT);
        Activity screen = show(open(SplashActivity.class, new Intent()));
        Intent next = next(screen);
        if (next.getComponent().getClassName().equals(LoginActivity2.class.getName())) {
            screen = show(open(LoginActivity2.class, next));
            type(screen, R.id.edit_phone, DEMO_PHONE);
            type(screen, R.id.et_psd, DEMO_PASSWORD);
            System.out.println("-- typing " + DEMO_PHONE + " / " + DEMO_PASSWORD + " and tapping log-in");
            click(screen, R.id.tv_login);
            next = waitForStart(screen, MainActivity.class);
        }
        show(open(MainActivity.class, next));
    }

    /** The next screen the app starts: LoginActivity2 or MainActivity. */
    private static Intent next(Activity from) {
        Intent[] found = new Intent[1];
        waitUntil("the screen after " + from.getClass().getSimpleName(), () -> {
            Intent i;
            while ((i = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
                String name = i.getComponent() == null ? "" : i.getComponent().getClassName();
                if (name.equals(LoginActivity2.class.getName()) || name.equals(MainActivity.class.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Lets the screen load for a moment, then prints its class and visible text. */
    private static Activity show(Activity a) {
        long until = System.currentTimeMillis() + 2000;
        waitUntil("the screen to settle", () -> System.currentTimeMillis() > until);
        String text = visibleText(a.getWindow().getDecorView()).trim();
        System.out.println("== " + a.getClass().getName() + "\n" + (text.isEmpty() ? "(no text)" : text).replaceAll("(?m)^", "   "));
        return a;
    }
}
