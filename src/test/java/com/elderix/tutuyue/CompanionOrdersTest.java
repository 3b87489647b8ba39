/*
 * Follows one companion flow end to end. A logged-in user opens the become-companion screen from
 * the fifth tab and submits without a skill, which must be refused. A skill is then picked on
 * ServiceSkillActivity and its result is handed back by hand, because each screen here is built on
 * its own and no result passes between them automatically. After the offer is submitted, the stub
 * state places an order from a second user. The test then finds that order in the order list and
 * its detail screen.
 */
package com.elderix.tutuyue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.mine.BeGodActivity;
import com.elderix.tutuyue.mvpactivity.mine.MyOrderListActivity;
import com.elderix.tutuyue.mvpactivity.mine.OrderDetailActivity;
import com.elderix.tutuyue.mvpactivity.publish.ServiceSkillActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 25: become a companion with a skill, then see the order placed with it in my orders and its detail. */
public class CompanionOrdersTest extends AppTestBase {

    @Test
    public void offersSkillThenSeesOrderAndDetail() {
        State.User buyer = account("13800000252", "god252");
        buyer.gold = 1000;
        MainActivity main = loginToMain("13800000251", "god251");
        State.User u = state.findByPhone("13800000251");
        click(main, R.id.bar_item5);
        click(main, R.id.ll_cwds);
        BeGodActivity god = open(BeGodActivity.class, waitForStart(main, BeGodActivity.class));
        type(god, R.id.edit_price, "25");
        type(god, R.id.edit_desc, "语音陪聊，声音温柔");
        click(god, R.id.tv_submit);
        // Price and description alone are refused at once for lack of a skill.
        assertEquals("请选择技能", lastToast());

        click(god, R.id.tv_skill_type);
        Intent toSkills = waitForStart(god, ServiceSkillActivity.class);
        ServiceSkillActivity skills = open(ServiceSkillActivity.class, toSkills);
        // Tapping adapter row 1, the second skill type, sets the result that the lines below pass
        // back.
        clickItem(skills.findViewById(R.id.recycle_skill_type), 1, 0);
        ShadowActivity picked = Shadows.shadowOf(skills);
        // Feeds the skills screen's result code and data into the companion screen as if it had
        // returned.
        Shadows.shadowOf(god).receiveResult(toSkills, picked.getResultCode(), picked.getResultIntent());
        click(god, R.id.tv_submit);
        // Finishing the companion screen is taken as the sign the offer was accepted.
        waitUntil("skill offered", god::isFinishing);
        State.Skill s = state.skill(u.id, "");
        State.Item type = null;
        // The skill type is found by matching the stored skill's baseId, for use in the order and
        // the detail check.
        for (State.Item t : state.skillTypes) if (t.id.equals(s.baseId)) type = t;
        assertEquals("25 语音陪聊，声音温柔", s.price + " " + s.body);

        // Quantity "2" at the price of 25 gives the 50-gold total awaited on the detail screen.
        State.Order o = state.placeOrder(buyer.id, u.id, type.id, "2026-12-18 20:00", "2", "");
        click(main, R.id.tv_order_center);
        MyOrderListActivity orders = open(MyOrderListActivity.class, waitForStart(main, MyOrderListActivity.class));
        RecyclerView list = orders.findViewById(R.id.recycle_view);
        waitUntil("order listed", () -> visibleText(list).contains("订单号：" + o.id));
        String row = visibleText(list);
        // visibleText puts each text view on its own line, so each role label is followed by that
        // user's nick.
        assertTrue(row, row.contains("大神\n" + u.nick + "\n") && row.contains("老板\n" + buyer.nick + "\n"));
        // The tapped row is the one whose text holds the order id.
        clickItem(list, rowWith(list, o.id), 0);
        OrderDetailActivity detail = open(OrderDetailActivity.class, waitForStart(orders, OrderDetailActivity.class));
        waitUntil("detail", () -> visibleText(detail.getWindow().getDecorView()).contains("合计：50金币"));
        String shown = visibleText(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(type.name + "\n") && shown.contains("订单号：" + o.id) && shown.contains(buyer.nick));
    }
}
