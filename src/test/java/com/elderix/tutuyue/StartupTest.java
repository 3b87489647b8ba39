package com.elderix.tutuyue;

import android.content.Intent;

import com.bralaren.gen.DaoSession;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;
import com.elderix.tutuyue.service.CheckVersionService;
import com.elderix.tutuyue.stubserver.FrameServer;
import com.elderix.tutuyue.stubserver.State;
import com.elderix.tutuyue.utils.AppContants;
import com.elderix.tutuyue.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import android.widget.TextView;

import static org.junit.Assert.assertEquals;

/** Job 1: start-up loads the base config, auto-logs-in with the saved account (or not) and caches the base data. */
public class StartupTest extends AppTestBase {

    @Test
    public void savedLogInOpensMainAndCachesBaseDataWrongOneOpensLogin() {
        State.User u = account("13800000011", "start11");
        u.bag.put("2", 3);
        u.cars.put("1", State.now() + 86400);
        saveLogin("13800000011", "start11");
        SplashActivity splash = open(SplashActivity.class, new Intent());
        waitForStart(splash, MainActivity.class);
        DaoSession db = MyApp.getInstances().getDaoSession();
        assertEquals(state.skillTypes.size() + " " + state.roomAds.size() + " " + (state.roomTypes.size() + 1),
                db.getTypeBeanDao().count() + " " + db.getRoomAdDao().count() + " " + db.getRoomTypeDao().count());
        assertEquals(String.join(":", state.chatRoom()), SpUtils.getString("chat_room_remote_ip", "") + ":"
                + SpUtils.getString("chat_room_remote_port", "") + ":" + SpUtils.getString("chat_room_id", ""));
        assertEquals(u.id, SpUtils.getString("user_ID", ""));
        assertEquals(u.nick, db.getUserDataDao().loadAll().get(0).getName_nike());

        Intent service = Shadows.shadowOf(splash).getNextStartedService();
        assertEquals(CheckVersionService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(CheckVersionService.class, service).create().handleIntent();
        waitUntil("base data cached", () -> db.getSysGfitBoxBeanDao().count() == state.giftBoxes.size()
                && db.getTalkFaceBeanDao().count() == 1 && db.getGiftDao().count() == 2
                && db.getBegResponseDao().count() == 1 && db.getRoomPicBeanDao().count() == state.roomPics.size()
                && db.getRoomTypeBeanDao().count() == state.roomTypes.size()
                && db.getShopUserResponseDao().count() == state.cars.size()
                && db.getShopUserFrameResponseDao().count() == state.frames.size());
        assertEquals(state.faces.size(), db.getTalkFaceBeanDao().loadAll().get(0).getGift_value().size());
        int gifts = 0;
        for (Gift g : db.getGiftDao().loadAll()) gifts += g.getGift_value().size();
        assertEquals(state.gifts.size(), gifts);
        BegResponse bag = db.getBegResponseDao().loadAll().get(0);
        assertEquals("玫瑰 3", bag.getGift_name() + " " + bag.getNumber());

        saveLogin("13800000011", "wrong11");
        waitForStart(open(SplashActivity.class, new Intent()), LoginActivity2.class);
    }

    @Test
    public void unreachableSocketServerLeadsToLoginWithSavedPhone() {
        saveLogin("13800000011", "start11");
        AppContants.REMOTE_IP = FrameServer.HOST.replaceFirst("^127\\.0\\.0\\.", "127.0.1."); // nothing listens there
        SplashActivity splash = open(SplashActivity.class, new Intent());
        LoginActivity2 login = open(LoginActivity2.class, waitForStart(splash, LoginActivity2.class));
        assertEquals("13800000011", ((TextView) login.findViewById(R.id.edit_phone)).getText().toString());
    }
}
