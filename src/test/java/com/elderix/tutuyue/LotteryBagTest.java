package com.elderix.tutuyue;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bralaren.gen.DaoSession;
import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.NewLotteryFragment;
import com.elderix.tutuyue.mvpactivity.mine.MyBagActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.stubserver.State;
import com.elderix.tutuyue.utils.ChatRoomSocketManger;

import org.junit.Test;
import org.robolectric.Shadows;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 19: the first-recharge gift box, the lottery and the bag. No screen of the app holds the lottery page, so it is put on the
 * main screen, with the chat-room socket connected as a live room connects it.
 */
public class LotteryBagTest extends AppTestBase {

    @Test
    public void drawsOnceForGoldAndFindsThePrizeInTheBag() {
        State.User u = account("13800000158", "luck158");
        state.adjustGold(u.id, 50, "充值");
        state.addToBag(u.id, "2", 3);
        MainActivity main = loginToMain("13800000158", "luck158");
        cacheBaseData();
        DaoSession db = MyApp.getInstances().getDaoSession();
        waitUntil("prizes and bag cached", () -> db.getActiDataBeanDao().count() == 6 && db.getActiMoneyDataDao().count() == 1
                && db.getBegResponseDao().count() == 1 && db.getGiftDao().count() > 0
                && db.getSysGfitBoxBeanDao().count() == 3 && db.getShopUserResponseDao().count() == 3);

        // the server offers the gift box of the first 6 yuan recharge
        waitUntil("the app online", () -> socket.isOnline(u.id));
        socket.notifyUser(u.id, "R0", "2");
        View decor = main.getWindow().getDecorView();
        waitUntil("gift box offered", () -> decor.findViewById(R.id.tv_desc_task) != null);
        String box = visibleText(decor.findViewById(R.id.tv_desc_task).getRootView());
        assertTrue(box, box.contains("首充6元领取2000金币大礼包\n") && box.contains("2000\n玫瑰\nx3\n") && !box.contains("单车"));
        sleep();
        decor.findViewById(R.id.iv_recharge).performClick();
        waitForStart(main, RechargeActivity.class);
        ChatRoomSocketManger.getInstance().connect();
        waitUntil("chat room socket", () -> ChatRoomSocketManger.getInstance().getLocalSocketClient().isConnected());
        NewLotteryFragment lottery = new NewLotteryFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lottery).commitNow();
        View page = lottery.getView();
        assertEquals("抽10次 200金币 50", text(page, R.id.tv_time_10) + " " + text(page, R.id.tv_time_10_price) + " " + text(page, R.id.tv_money));

        tap(page, R.id.lin_10);
        tap(page, R.id.btn_action);
        waitUntil("recharge offered", () -> dialogText().contains("当前余额不足"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        assertEquals(50, u.gold);

        tap(page, R.id.lin_1);
        tap(page, R.id.btn_action);
        waitUntil("prize shown", () -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return dialogText().contains("x1");
        });
        assertEquals(30, u.gold);
        String prize = u.bag.keySet().stream().filter(id -> !id.equals("2") || u.bag.get("2") == 4).findFirst().get();
        String name = state.find(state.gifts, prize).name;
        assertTrue(dialogText(), dialogText().contains(name + "x1"));
        assertEquals("30", text(page, R.id.tv_money));

        ChatRoomSocketManger.getInstance().disconnect();
        tap(page, R.id.iv_bag);
        MyBagActivity bag = open(MyBagActivity.class, waitForStart(main, MyBagActivity.class));
        RecyclerView list = bag.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        String shown = visibleText(list);
        assertTrue(shown, shown.contains(name + "x" + u.bag.get(prize)) && shown.contains("玫瑰x" + u.bag.get("2")));
    }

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

    private static void tap(View root, int id) {
        sleep();
        root.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
