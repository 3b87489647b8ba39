/*
 * Browses the home tab by type, opens a companion's detail, sends gifts and places an order,
 * checking gold at each step. Skills, tags and a commented post are set on the server first, so
 * the list, the tags and the comment count are all known. The buyer starts with 1000 gold. Twenty
 * roses take it to 800 and the two-unit order at 20 a unit takes it to 760, so every balance check
 * depends on the steps before it.
 */
package com.elderix.tutuyue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.main.SkillUserDetailActivity;
import com.elderix.tutuyue.mvpactivity.personpage.XiadanActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: the home tab's types and companions, a companion's detail, and placing an order. */
public class HomeOrderTest extends AppTestBase {

    @Test
    public void picksCompanionByTypeAndPlacesOrder() {
        State.User mate = account("13812120051", "mate51");
        State.User other = account("13812120052", "other52");
        // The companion has a skill of type "1" and one of type "2"; another user has a type "2"
        // skill, so the filtered list can be checked against rows that must not appear.
        state.addSkill(mate.id, "1", "15", "王者上分");
        state.addSkill(other.id, "2", "30", "不相干");
        state.addSkill(mate.id, "2", "20", "带你吃鸡");
        mate.tags.add("1");
        mate.tags.add("3");
        other.tags.addAll(java.util.Arrays.asList("1", "2", "3"));
        // The companion's post gets one comment, which the detail later shows as "评论 (1)".
        state.comment(String.valueOf(state.publish(mate.id, "2", "2", "res/p.png", "来玩").id), other.id, "0", "5", "很会带");
        State.User me = account("13812120053", "buyer53");
        me.gold = 1000;

        MainActivity main = loginToMain("13812120053", "buyer53");
        RecyclerView types = main.findViewById(R.id.recycle_home_type);
        RecyclerView list = main.findViewById(R.id.recycle_home);
        scrollToRow(list, "王者上分");
        String typeNames = visibleText(types);
        assertTrue(typeNames, typeNames.startsWith("全部\n王者荣耀"));
        // Six type entries, headed by the "全部" entry.
        assertEquals(6, types.getAdapter().getItemCount());
        clickItem(types, 2, 0);
        clickItem(list, scrollToRow(list, "带你吃鸡"), 0);
        // After choosing the type at position 2, the companion's "王者上分" skill is gone from the
        // list.
        assertTrue(visibleText(list).contains("和平精英") && !visibleText(list).contains("王者上分"));
        // two tags show two tag icons next to a row of three; the third slot is hidden
        android.view.View card = list.findViewHolderForAdapterPosition(rowWith(list, "带你吃鸡")).itemView;
        assertEquals(android.view.View.GONE, card.findViewById(R.id.iv_tag3).getVisibility());

        // a tap on the gift button while the detail is still on its way (the stand-in answers
        // once its state is let go) does nothing
        SkillUserDetailActivity detail;
        synchronized (state) {
            detail = open(SkillUserDetailActivity.class, waitForStart(main, SkillUserDetailActivity.class));
            click(detail, R.id.btn_send_gift);
        }
        // Nothing can be checked until the detail has loaded after the lock is released; the
        // comment count marks that.
        waitUntil("detail", () -> ((android.widget.TextView) detail.findViewById(R.id.tv_comment_count)).getText().toString().equals("评论 (1)"));
        String shown = visibleText(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("20金币/小时") && shown.contains("带你吃鸡") && shown.contains("很会带"));
        // The companion has tags "1" and "3", so the detail shows two tag views.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.flex_box)).getChildCount());

        // a gift of the chosen count: 20 roses charge and give 20
        cacheBaseData();
        click(detail, R.id.btn_send_gift);
        android.view.View gifts = dialogView();
        RecyclerView grid = LiveRoomTest.firstList(gifts.findViewById(R.id.pager));
        android.view.View cell = grid.findViewHolderForAdapterPosition(LiveTabTest.row(grid, "玫瑰")).itemView;
        LiveRoomTest.touch(grid, (cell.getLeft() + cell.getRight()) / 2f, (cell.getTop() + cell.getBottom()) / 2f);
        LiveTabTest.tap(gifts.findViewById(R.id.lin_count));
        RecyclerView counts = gifts.findViewById(R.id.recycle_view_giftcount);
        clickItem(counts, LiveTabTest.row(counts, "20"), 0);
        LiveTabTest.tap(gifts.findViewById(R.id.btn_send));
        // 20 roses take the balance from 1000 to 800, that is 10 gold each.
        waitUntil("20 roses given", () -> Integer.valueOf(20).equals(mate.giftsReceived.get("2")));
        assertEquals(800, me.gold);
        // 20 kisses (1980 gold) are too dear
        cell = grid.findViewHolderForAdapterPosition(LiveTabTest.row(grid, "香吻")).itemView;
        LiveRoomTest.touch(grid, (cell.getLeft() + cell.getRight()) / 2f, (cell.getTop() + cell.getBottom()) / 2f);
        LiveTabTest.tap(gifts.findViewById(R.id.btn_send));
        // The balance is 800 at this point, below the kisses' price.
        waitUntil("too dear", () -> "余额不足,请充值".equals(lastToast()));
        click(detail, R.id.btn_order);

        XiadanActivity order = open(XiadanActivity.class, waitForStart(detail, XiadanActivity.class));
        assertTrue(visibleText(order.getWindow().getDecorView()).contains("和平精英"));
        click(order, R.id.iv_plus);
        click(order, R.id.iv_plus);
        // Two plus and one minus leave a count of 2, which the server order later holds.
        click(order, R.id.iv_minus);
        click(order, R.id.tv_submit);
        assertEquals("请选择开始时间", lastToast());
        click(order, R.id.tv_time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Only the time is checked here: the stored order time ends in "21:30".
        picker.updateTime(21, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(order, R.id.edit_remark, "晚上开黑");
        // Two units at 20 gold an hour make 40.
        assertTrue(visibleText(order.getWindow().getDecorView()).contains("合计：40金币"));
        click(order, R.id.tv_submit);
        waitUntil("order placed", () -> "下单成功".equals(lastToast()) && order.isFinishing());

        State.Order placed = null;
        // Keeps the last order whose buyer is this user; if none were found, `placed` stays null
        // and the next line throws.
        for (State.Order o : state.orders.values()) if (o.userId.equals(me.id)) placed = o;
        assertEquals(mate.id, placed.acceptId);
        assertEquals("2", placed.number);
        assertEquals("晚上开黑", placed.remark);
        assertTrue(placed.time, placed.time.endsWith("21:30"));
        // The order's 40 gold comes off the 800 left after the roses.
        assertEquals(760, me.gold);
    }
}
