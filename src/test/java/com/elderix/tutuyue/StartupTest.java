/*
 * Covers the splash start-up paths. With a valid saved log-in, the splash moves to Main and fills
 * the local DB and shared preferences from the server. The version service it starts, run here by
 * hand, then caches the base data. A wrong saved password, a denied camera permission, a profile
 * request that fails, or an unreachable socket host each end on the log-in screen instead. One
 * test also checks that opening Main a second time logs the IM status only once.
 */
package com.elderix.tutuyue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.bralaren.gen.DaoSession;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;
import com.elderix.tutuyue.service.CheckVersionService;
import com.elderix.tutuyue.stubserver.FrameServer;
import com.elderix.tutuyue.stubserver.State;
import com.elderix.tutuyue.url.UrlHelper;
import com.elderix.tutuyue.utils.AppContants;
import com.elderix.tutuyue.utils.SpUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 1: start-up loads the base config, auto-logs-in with the saved account (or not) and caches the base data. */
public class StartupTest extends AppTestBase {

    @Test
    public void savedLogInOpensMainAndCachesBaseDataWrongOneOpensLogin() {
        State.User u = account("13800000011", "start11");
        // Three of gift "2" in the bag and a car valid for one more day (86400 s) give the cache
        // data to hold; the bag row checked at the end comes from here.
        u.bag.put("2", 3);
        u.cars.put("1", State.now() + 86400);
        saveLogin("13800000011", "start11");
        SplashActivity splash = open(SplashActivity.class, new Intent());
        waitForStart(splash, MainActivity.class);
        DaoSession db = MyApp.getInstances().getDaoSession();
        // The counts are joined into one string so a single mismatch shows all three; the room
        // type table holds one row more than the server's list.
        assertEquals(state.skillTypes.size() + " " + state.roomAds.size() + " " + (state.roomTypes.size() + 1),
                db.getTypeBeanDao().count() + " " + db.getRoomAdDao().count() + " " + db.getRoomTypeDao().count());
        // The chat room address is kept under three preference keys; joined with colons they must
        // equal the server's chat room triple.
        assertEquals(String.join(":", state.chatRoom()), SpUtils.getString("chat_room_remote_ip", "") + ":"
                + SpUtils.getString("chat_room_remote_port", "") + ":" + SpUtils.getString("chat_room_id", ""));
        assertEquals(u.id, SpUtils.getString("user_ID", ""));
        assertEquals(u.nick, db.getUserDataDao().loadAll().get(0).getName_nike());

        // The splash starts CheckVersionService, but the test builds that service itself and calls
        // handleIntent; the base-data caching is awaited after that.
        Intent service = Shadows.shadowOf(splash).getNextStartedService();
        assertEquals(CheckVersionService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(CheckVersionService.class, service).create().handleIntent();
        // Each cached table is compared with the server lists. The face table must hold one row
        // and the gift table two, and their contents are checked below.
        waitUntil("base data cached", () -> db.getSysGfitBoxBeanDao().count() == state.giftBoxes.size()
                && db.getTalkFaceBeanDao().count() == 1 && db.getGiftDao().count() == 2
                && db.getBegResponseDao().count() == 1 && db.getRoomPicBeanDao().count() == state.roomPics.size()
                && db.getRoomTypeBeanDao().count() == state.roomTypes.size()
                && db.getShopUserResponseDao().count() == state.cars.size()
                && db.getShopUserFrameResponseDao().count() == state.frames.size());
        // The single face row carries every server face in its gift_value list.
        assertEquals(state.faces.size(), db.getTalkFaceBeanDao().loadAll().get(0).getGift_value().size());
        int gifts = 0;
        // Gifts are summed over both gift rows, since neither row alone holds them all.
        for (Gift g : db.getGiftDao().loadAll()) gifts += g.getGift_value().size();
        assertEquals(state.gifts.size(), gifts);
        BegResponse bag = db.getBegResponseDao().loadAll().get(0);
        // The bag row pairs the gift name with the count of 3 put in the bag above.
        assertEquals("玫瑰 3", bag.getGift_name() + " " + bag.getNumber());

        saveLogin("13800000011", "wrong11");
        SplashActivity again = open(SplashActivity.class, new Intent());
        waitForStart(again, LoginActivity2.class);
        // Nine seconds of main-looper time let any delayed start run, so a second log-in screen
        // would be caught.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull("a second log-in screen", Shadows.shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionStillLeadsToLogin() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.CAMERA");
        SplashActivity splash = open(SplashActivity.class, new Intent());
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(splash).getLastRequestedPermission();
        // The denial is delivered by calling onRequestPermissionsResult directly with
        // PERMISSION_DENIED; the splash must still go to log-in.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        waitForStart(splash, LoginActivity2.class);
    }

    @Test
    public void profileLoadFailingAfterSavedLogInOpensLogin() {
        account("13800000013", "start13");
        saveLogin("13800000013", "start13");
        SplashActivity splash = open(SplashActivity.class, new Intent());
        // Waiting for chat_room_id makes sure the base config request finished before the network
        // is broken, so only the later profile request fails.
        waitUntil("base config loaded", () -> !SpUtils.getString("chat_room_id", "").isEmpty());
        UrlHelper.BASE_URL = "http://" + FrameServer.HOST + ":1/"; // the network drops before the profile loads
        waitForStart(splash, LoginActivity2.class);
    }

    @Test
    public void mainOpenedAgainLeavesOneStatusObserver() {
        MainActivity first = loginToMain("13800000014", "start14");
        first.finish();
        waitUntil("first Main closed", first::isDestroyed);
        // Clearing the log limits the count to what happens after the first Main was destroyed.
        ShadowLog.clear();
        loginToMain("13800000014", "start14");
        // Once the status has left LOGINING, every observer has had its chance to log the change.
        waitUntil("IM logged in", () -> NIMClient.getStatus() != StatusCode.LOGINING);
        long told = ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("网易登录状态：LOGINING")).count();
        // A count of 1 means only one observer reported LOGINING.
        assertEquals(1, told);
    }

    @Test
    public void unreachableSocketServerLeadsToLoginWithSavedPhone() {
        saveLogin("13800000011", "start11");
        // Only the third octet changes, turning 127.0.0.x into 127.0.1.x, which is still a
        // loopback address.
        AppContants.REMOTE_IP = FrameServer.HOST.replaceFirst("^127\\.0\\.0\\.", "127.0.1."); // nothing listens there
        SplashActivity splash = open(SplashActivity.class, new Intent());
        LoginActivity2 login = open(LoginActivity2.class, waitForStart(splash, LoginActivity2.class));
        // The saved phone number must be filled in on the log-in screen.
        assertEquals("13800000011", ((TextView) login.findViewById(R.id.edit_phone)).getText().toString());
    }
}
