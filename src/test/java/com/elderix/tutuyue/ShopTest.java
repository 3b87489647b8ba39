/*
 * Takes one account with 1500 gold through the shop. It fails to buy a 2000-gold frame, then buys
 * a 500-gold frame, a 100-gold car and a 520-gold pretty id, and finally wears the frame on the
 * dress screen. Each step acts on the list inside the visible tab fragment, found through visible
 * and list. It then checks the server-side user record u. The gold ends at 1500 − 500 − 100 − 520
 * = 380.
 */
package com.elderix.tutuyue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bralaren.gen.DaoSession;
import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.mine.MyDressActivity;
import com.elderix.tutuyue.mvpactivity.mine.ShoppingActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 20: the shop from the Mine tab: head frames, cars and pretty ids for gold (too little gold is the mistake), then dress. */
public class ShopTest extends AppTestBase {

    @Test
    public void buysFrameCarAndPrettyIdThenWearsTheFrame() {
        State.User u = account("13800000153", "shop153");
        state.adjustGold(u.id, 1500, "充值");
        MainActivity main = loginToMain("13800000153", "shop153");
        cacheBaseData();
        DaoSession db = MyApp.getInstances().getDaoSession();
        // The shop lists come from the local DB, so the test waits for three cars and three frames
        // to be cached before it opens the shop.
        waitUntil("shop cached", () -> db.getShopUserResponseDao().count() == 3 && db.getShopUserFrameResponseDao().count() == 3);
        click(main, R.id.bar_item5);
        click(main, R.id.tv_recharge_center);
        ShoppingActivity shop = open(ShoppingActivity.class, waitForStart(main, ShoppingActivity.class));

        clickItem(list(shop), 2, 0); // the crown, 2000 gold
        // The price is read from the buy bar of the visible tab, which confirms the crown row was
        // selected before buy is pressed.
        assertEquals("2000/30天", ((TextView) visible(shop).getView().findViewById(R.id.ll_buy).findViewById(R.id.tv_price)).getText().toString());
        click(shop, R.id.tv_buy);
        waitUntil("recharge offered", () -> dialogText().contains("当前余额不足，是否前往充值"));
        // The refused purchase must leave the server's frame map empty.
        assertTrue(u.frames.isEmpty());
        // The recharge dialog is dismissed so that later clicks reach the shop.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        clickItem(list(shop), 1, 0); // the wreath, 500 gold
        click(shop, R.id.tv_buy);
        waitUntil("frame bought", () -> u.frames.containsKey("2") && "购买成功！".equals(lastToast()));

        click(shop, R.id.tv_2);
        clickItem(list(shop), 0, 0); // the bike, 100 gold
        clickText(visible(shop).getView(), "购买");
        waitUntil("car bought", () -> u.cars.containsKey("1"));

        click(shop, R.id.tv_3);
        RecyclerView pretty = list(shop);
        java.util.List<?> onSale = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) pretty.getAdapter()).getData();
        waitUntil("pretty ids listed", () -> !onSale.isEmpty());
        // n is taken before buying so that the wait can confirm the sold id left the list, leaving
        // n − 1 rows.
        int row = -1, n = onSale.size();
        // Rows are matched by number rather than position; if more than one row matches, the last
        // match wins.
        for (int i = 0; i < n; i++) if ("52013".equals(((com.elderix.tutuyue.bean.LianghaoResponse) onSale.get(i)).getNumber_id())) row = i;
        clickItem(pretty, row, R.id.tv_buy); // 52013, 520 gold
        waitUntil("pretty id bought", () -> "52013".equals(u.loginId) && onSale.size() == n - 1);
        // 1500 − 500 − 100 − 520 = 380; the refused 2000-gold purchase took nothing.
        assertEquals(380, u.gold);

        click(shop, R.id.tv_more);
        MyDressActivity dress = open(MyDressActivity.class, waitForStart(shop, MyDressActivity.class));
        click(dress, R.id.tv_use);
        // Pressing use before any row is picked must give the choose-a-frame toast at once.
        assertEquals("请选择头像框", lastToast());
        RecyclerView mine = dress.findViewById(R.id.recycle_view);
        // The only owned frame is the wreath, and the empty-list placeholder text must be gone.
        waitUntil("my frames", () -> mine.getAdapter().getItemCount() == 1 && !visibleText(mine).contains("暂无内容"));
        clickItem(mine, 0, 0);
        click(dress, R.id.tv_use);
        waitUntil("frame worn", () -> "装扮成功".equals(lastToast()));
        // The server now records the wreath's id "2" as the frame in use.
        assertEquals("2", u.frameInUse);
    }

    /**
     * Returns the first visible fragment in the shop's fragment manager and fails the test if
     * there is none.
     */
    private static Fragment visible(ShoppingActivity shop) {
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        throw new AssertionError("no tab shown");
    }

    /**
     * Every tab uses the same list id, so the lookup is scoped to the visible fragment's view.
     */
    private static RecyclerView list(ShoppingActivity shop) {
        return visible(shop).getView().findViewById(R.id.recycle_view);
    }
}
