/*
 * Walks through a wallet recharge and a VIP purchase from the Mine tab. Each tap on pay creates a
 * PayOrder on the stub server that stays unpaid, and the app shows a toast naming that order. At
 * the end, both orders are compared by amount, type and paid flag, and the user's gold and VIP
 * level must be unchanged from the seeded values.
 */
package com.elderix.tutuyue;

import android.support.v7.widget.RecyclerView;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.mine.MyVipActivity;
import com.elderix.tutuyue.mvpactivity.mine.MyWalletActivity;
import com.elderix.tutuyue.mvpactivity.mine.OpenVIPActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 18: recharge and VIP from the Mine tab: the order is made, the billing stand-in leaves it unpaid, nothing is credited. */
public class RechargeVipTest extends AppTestBase {

    @Test
    public void ordersStayUnpaidAndCreditNothing() {
        State.User u = account("13800000154", "pay154");
        // Seeding 70 gold makes any wrongful credit show up in the final check.
        state.adjustGold(u.id, 70, "充值");
        MainActivity main = loginToMain("13800000154", "pay154");
        click(main, R.id.bar_item5);
        click(main, R.id.tv_wallet_center);
        MyWalletActivity wallet = open(MyWalletActivity.class, waitForStart(main, MyWalletActivity.class));
        click(wallet, R.id.tv_recharge);
        RechargeActivity recharge = open(RechargeActivity.class, waitForStart(wallet, RechargeActivity.class));
        RecyclerView amounts = recharge.findViewById(R.id.recycle_view);
        waitUntil("amounts", () -> amounts.getAdapter().getItemCount() == 4);
        // Index 1 is the second amount, 300 gold for 30 yuan, so the order below is recorded with
        // money 30.
        clickItem(amounts, 1, 0);
        assertTrue(visibleText(amounts.findViewHolderForAdapterPosition(1).itemView).contains("300金币\n30元"));
        click(recharge, R.id.tv_pay);
        // The toast is matched by prefix because the order id is known only after the order
        // exists. String.valueOf turns a missing toast into "null" instead of throwing.
        waitUntil("unpaid", () -> orders(u).size() == 1 && String.valueOf(lastToast()).startsWith("支付未完成"));
        assertEquals("支付未完成，订单" + orders(u).get(0).id + "未支付", lastToast());

        // Main still sits behind the closed-off wallet flow, and its Mine tab holds the VIP entry.
        click(main, R.id.tv_vip_center);
        MyVipActivity vip = open(MyVipActivity.class, waitForStart(main, MyVipActivity.class));
        RecyclerView rights = vip.findViewById(R.id.recycle_view);
        waitUntil("rights", () -> rights.getAdapter().getItemCount() == 4);
        click(vip, R.id.tv_open);
        OpenVIPActivity open = open(OpenVIPActivity.class, waitForStart(vip, OpenVIPActivity.class));
        RecyclerView terms = open.findViewById(R.id.recycle_vip);
        waitUntil("terms", () -> terms.getAdapter().getItemCount() == 3);
        // Index 2 is the third term, and its order is recorded as money 298 with type 1.
        clickItem(terms, 2, 0);
        click(open, R.id.tv_pay);
        // The second order's id in the latest toast tells this answer apart from the first order's
        // toast.
        waitUntil("unpaid", () -> orders(u).size() == 2 && String.valueOf(lastToast()).contains(orders(u).get(1).id));

        List<State.PayOrder> made = orders(u);
        // Each order is written as money/type/paid: a recharge of 30 with type 0, then VIP for 298
        // with type 1, both unpaid.
        assertEquals("30/0/false 298/1/false", made.get(0).money + "/" + made.get(0).type + "/" + made.get(0).paid
                + " " + made.get(1).money + "/" + made.get(1).type + "/" + made.get(1).paid);
        assertEquals(70, u.gold);
        assertEquals(0, u.vipLevel);
    }

    /**
     * Orders keep the iteration order of state.payOrders, and the assertions rely on index 0 being
     * the recharge.
     */
    private static List<State.PayOrder> orders(State.User u) {
        List<State.PayOrder> list = new ArrayList<>();
        for (State.PayOrder o : state.payOrders.values()) if (o.userId.equals(u.id)) list.add(o);
        return list;
    }
}
