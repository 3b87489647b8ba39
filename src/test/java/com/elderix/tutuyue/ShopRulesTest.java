/*
 * Checks that opening the shop with nothing in the local goods tables makes the app fetch frames
 * and cars, and that a second visit shows the fetched rows. The log-in here skips caching base
 * data, so both shop tables start at zero. The second pass reads the adapter of whichever tab
 * fragment is visible.
 */
package com.elderix.tutuyue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.bralaren.gen.DaoSession;
import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.mine.ShoppingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Rules under job 20: a shop tab with no goods cached yet asks the server for them. */
public class ShopRulesTest extends AppTestBase {

    @Test
    public void tabsWithNothingCachedFetchTheGoods() {
        MainActivity main = loginToMain("13800000163", "shop163");
        DaoSession db = MyApp.getInstances().getDaoSession();
        // A sum of zero shows that log-in filled neither table, so any rows that appear later come
        // from the shop tabs.
        assertEquals(0, db.getShopUserResponseDao().count() + db.getShopUserFrameResponseDao().count());
        click(main, R.id.bar_item5);
        click(main, R.id.tv_recharge_center);
        ShoppingActivity shop = open(ShoppingActivity.class, waitForStart(main, ShoppingActivity.class));
        click(shop, R.id.tv_2);
        // Both counts of 3 must hold at once, because one table can fill before the other request
        // ends.
        waitUntil("frames and cars fetched", () -> db.getShopUserFrameResponseDao().count() == 3 && db.getShopUserResponseDao().count() == 3);

        click(main, R.id.tv_recharge_center);
        ShoppingActivity again = open(ShoppingActivity.class, waitForStart(main, ShoppingActivity.class));
        click(again, R.id.tv_2);
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            // Only visible fragments are checked, so hidden tab fragments with other lists cannot
            // fail the count.
            if (f.isVisible()) assertEquals(3, ((RecyclerView) f.getView().findViewById(R.id.recycle_view)).getAdapter().getItemCount());
        }
    }
}
