package com.elderix.tutuyue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;
import com.elderix.tutuyue.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Job 28: a newer version on the server offers the update, downloads the APK and opens the installer. */
public class VersionTest extends AppTestBase {

    @Test
    public void offersUpdateAndInstallsDownloadedApk() throws Exception {
        byte[] apk = "PK\u0003\u0004 new version 10031".getBytes("UTF-8");
        state.setVersion("10031");
        try {
            account("13800000028", "ver28pw");
            saveLogin("13800000028", "ver28pw");
            SplashActivity splash = open(SplashActivity.class, new Intent());
            MainActivity main = open(MainActivity.class, waitForStart(splash, MainActivity.class));
            Dialog[] shown = new Dialog[1];
            waitUntil("update offered", () -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.tv_update) != null) shown[0] = d;
                return shown[0] != null;
            });
            Dialog dialog = shown[0];
            assertTrue(visibleText(dialog.getWindow().getDecorView()).contains("10031"));

            tap(dialog, R.id.tv_update); // the file is not on the server yet: nothing to install
            Thread.sleep(1000);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            for (Intent i; (i = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
                assertNotEquals(Intent.ACTION_VIEW, i.getAction());
            }

            state.files.put("app.apk", apk);
            tap(dialog, R.id.tv_update);
            Intent[] install = new Intent[1];
            waitUntil("installer", () -> {
                for (Intent i; (i = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
                    if (Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
                }
                return install[0] != null;
            });
            assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive",
                    install[0].getAction() + " " + install[0].getType());
            File file = new File(Environment.getExternalStorageDirectory(),
                    "giftResourcezip/" + CommonUtils.md5(state.url("files/app.apk")));
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
            assertTrue(install[0].getData().toString().endsWith(file.getName()));
            assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.pb)).getProgress());
        } finally {
            state.setVersion("10029");
            state.files.remove("app.apk");
        }
    }

    private static void tap(Dialog d, int id) throws InterruptedException {
        Thread.sleep(1001);
        d.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
