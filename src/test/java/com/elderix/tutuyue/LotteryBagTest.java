/*
 * Runs one end-to-end lottery scenario against the stub server's shared `state`: it seeds a user
 * with 50 gold and three roses, logs in and waits until the lottery, bag and gift-box data are in
 * the local database. It then relaunches through the live tab and checks the first-recharge gift
 * box. Next it enters a room and opens the lottery from the room menu, where a ten-draw attempt is
 * refused and a single draw goes through even when tapped twice. Finally it finds the prize in the
 * bag screen. The private helpers space and settle each tap.
 */
package com.elderix.tutuyue;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bralaren.gen.DaoSession;
import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.live.LivePushActivity;
import com.elderix.tutuyue.mvpactivity.mine.MyBagActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;
import org.robolectric.Shadows;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 19: the first-recharge gift box, the lottery from a live room's menu, and the bag. */
public class LotteryBagTest extends AppTestBase {

    @org.junit.After
    public void leaveChatRoom() {
        // Drops the chat-room socket the test opened by entering a room, so the singleton
        // manager's connection does not carry into the next test.
        com.elderix.tutuyue.utils.ChatRoomSocketManger.getInstance().disconnect();
    }

    @Test
    public void drawsOnceForGoldAndFindsThePrizeInTheBag() {
        State.User u = account("13800000158", "luck158");
        // 50 gold covers one draw but not ten: a single draw costs 20 (50 becomes 30 below), and
        // ten draws cost 200.
        state.adjustGold(u.id, 50, "充值");
        // The user starts with three of gift "2", the rose; the prize lookup further down depends
        // on this starting count of 3.
        state.addToBag(u.id, "2", 3);
        State.Room room = state.createRoom(u.id, "抽奖小屋", "hi", "", "1", "0");
        u.signWeek = State.signWeek();
        // `getDayOfWeek().getValue()` runs from 1 (Monday) to 7, so on a Wednesday this sets
        // `signed[2]`.
        u.signed[java.time.LocalDate.now().getDayOfWeek().getValue() - 1] = true; // signed in today: no sign dialog in front
        MainActivity first = loginToMain("13800000158", "luck158");
        cacheBaseData();
        DaoSession db = MyApp.getInstances().getDaoSession();
        // Each count must match what the stub server serves, so these exact numbers change
        // whenever its seed data does.
        waitUntil("prizes and bag cached", () -> db.getActiDataBeanDao().count() == 6 && db.getActiMoneyDataDao().count() == 1
                && db.getBegResponseDao().count() == 1 && db.getGiftDao().count() > 0
                && db.getSysGfitBoxBeanDao().count() == 3 && db.getShopUserResponseDao().count() == 3);

        // the app opened again: a moment after log-in the server offers the gift box of the first 6 yuan recharge
        first.finish();
        MainActivity main = LiveTabTest.liveTab("13800000158", "luck158");
        View decor = main.getWindow().getDecorView();
        waitUntil("gift box offered", () -> decor.findViewById(R.id.tv_desc_task) != null);
        String box = visibleText(decor.findViewById(R.id.tv_desc_task).getRootView());
        // The box must list the 2000-gold reward and three roses, and must not contain the bicycle
        // item.
        assertTrue(box, box.contains("首充6元领取2000金币大礼包\n") && box.contains("2000\n玫瑰\nx3\n") && !box.contains("单车"));
        // `tap` waits 1001 ms before each click, and this raw `performClick` is given the same gap
        // before it.
        sleep();
        decor.findViewById(R.id.iv_recharge).performClick();
        waitForStart(main, RechargeActivity.class);
        RecyclerView rooms = main.findViewById(R.id.recycle_room);
        waitUntil("room listed", () -> LiveTabTest.row(rooms, "抽奖小屋") > 0);
        clickItem(rooms, LiveTabTest.row(rooms, "抽奖小屋"), 0);
        LivePushActivity push = open(LivePushActivity.class, waitForStart(main, LivePushActivity.class));
        waitUntil("in the room", () -> room.online.contains(u.id));
        click(push, R.id.img_menu);
        clickText(dialogView(), "抽奖");
        View page = dialogView();
        waitUntil("lottery shown", () -> page.findViewById(R.id.btn_action) != null);
        // The three views are joined with spaces: the ten-draw label, its price and the current
        // balance of 50.
        assertEquals("抽10次 200金币 50", text(page, R.id.tv_time_10) + " " + text(page, R.id.tv_time_10_price) + " " + text(page, R.id.tv_money));

        tap(page, R.id.lin_10);
        tap(page, R.id.btn_action);
        waitUntil("recharge offered", () -> dialogText().contains("当前余额不足"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // The refused ten-draw attempt must leave the balance untouched.
        assertEquals(50, u.gold);

        tap(page, R.id.lin_1);
        // Both taps run while the test holds `state`'s monitor. Per the comment, this keeps the
        // server from answering in between, so the second tap arrives before the first draw's
        // result.
        synchronized (state) { // the server is slow to answer: a second tap comes first, and still one draw is made
            tap(page, R.id.btn_action);
            tap(page, R.id.btn_action);
        }
        waitUntil("prize shown", () -> {
            // Each poll advances the main looper by 200 ms, so the result dialog posted after the
            // server's answer can appear.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return dialogText().contains("x1");
        });
        // 50 − 20 for one draw = 30. A second, duplicate draw would have left 10.
        assertEquals(30, u.gold);
        // Picks the prize id. It is any bag entry other than "2", or "2" itself if roses went from
        // 3 to 4. For example, {2:3, 7:1} yields "7" and {2:4} yields "2".
        String prize = u.bag.keySet().stream().filter(id -> !id.equals("2") || u.bag.get("2") == 4).findFirst().get();
        String name = state.find(state.gifts, prize).name;
        assertTrue(dialogText(), dialogText().contains(name + "x1"));
        assertEquals("30", text(page, R.id.tv_money));

        tap(page, R.id.iv_bag);
        MyBagActivity bag = open(MyBagActivity.class, waitForStart(push, MyBagActivity.class));
        RecyclerView list = bag.findViewById(R.id.recyclerView);
        // The list is measured and laid out at 1080×1920 so it creates and binds its rows before
        // their text is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        String shown = visibleText(list);
        assertTrue(shown, shown.contains(name + "x" + u.bag.get(prize)) && shown.contains("玫瑰x" + u.bag.get("2")));
    }

    /**
     * Pauses just over one second and turns an interruption into an unchecked exception.
     */
    private static void sleep() {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits, clicks, then runs everything queued on the main looper, so the click's immediate
     * effects are visible when `tap` returns.
     */
    private static void tap(View root, int id) {
        sleep();
        root.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
