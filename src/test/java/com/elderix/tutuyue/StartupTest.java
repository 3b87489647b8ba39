package com.elderix.tutuyue;

import android.content.Intent;

import com.bralaren.gen.DaoSession;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;
import com.elderix.tutuyue.service.CheckVersionService;
import com.elderix.tutuyue.stubserver.State;
import com.elderix.tutuyue.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** Job 1: start-up loads the base config, auto-logs-in with the saved account and caches the base data. */
public class StartupTest extends AppTestBase {

    @Test
    public void wrongSavedPasswordGoesToLoginRightOneToMainAndCachesBaseData() {
        State.User u = account("13800000011", "start11");
        u.bag.put("2", 3);
        u.cars.put("1", State.now() + 86400);
        saveLogin("13800000011", "wrong11");
        SplashActivity splash = open(SplashActivity.class, new Intent());
        waitForStart(splash, LoginActivity2.class);
        DaoSession db = MyApp.getInstances().getDaoSession();
        waitUntil("base config stored", () -> db.getTypeBeanDao().count() == state.skillTypes.size()
                && db.getRoomAdDao().count() == state.roomAds.size()
                && db.getRoomTypeDao().count() == state.roomTypes.size() + 1);
        assertEquals(state.chatRoom()[0] + ":" + state.chatRoom()[1] + ":" + state.chatRoom()[2],
                SpUtils.getString("chat_room_remote_ip", "") + ":" + SpUtils.getString("chat_room_remote_port", "")
                        + ":" + SpUtils.getString("chat_room_id", ""));

        saveLogin("13800000011", "start11");
        splash = open(SplashActivity.class, new Intent());
        waitForStart(splash, MainActivity.class);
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
    }
}
