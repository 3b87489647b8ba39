/*
 * Checks three rules of companion cards and posts. A home card must name its skill type and pass
 * that type and its owner's id to the order screen. A person page must page through all of a
 * user's posts. The poster must be able to delete her own post from its detail screen. All the
 * data is placed straight into the stub state before logging in as the poster.
 */
package com.elderix.tutuyue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.personpage.DynamicDetailActivity;
import com.elderix.tutuyue.mvpactivity.personpage.DynamicView;
import com.elderix.tutuyue.mvpactivity.personpage.PersonMainPageActivity;
import com.elderix.tutuyue.mvpactivity.personpage.XiadanActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rules under jobs 5 to 7: a home card names its skill type for ordering; a page lists all its posts, page by page; a poster deletes her own post. */
public class CompanionPostRulesTest extends AppTestBase {

    @Test
    public void homeCardAndOwnPostRules() {
        State.User mate = account("13812120091", "mate91");
        // Skill base id "1" is what the card must turn into the type name asserted below.
        state.addSkill(mate.id, "1", "12", "国服打野");
        State.User me = account("13812120092", "me92");
        state.addSkill(me.id, "4", "8", "哄睡电台");
        // Eleven numbered posts plus the one to delete make twelve, more than a single page, so
        // later rows come only from loading further pages.
        for (int i = 1; i <= 11; i++) state.publish(me.id, "", "2", "res/m.png", "动态" + i + "号");
        State.Post mine = state.publish(me.id, "", "2", "res/m.png", "删掉这条");

        MainActivity main = loginToMain("13812120092", "me92");
        RecyclerView home = main.findViewById(R.id.recycle_home);
        int card = scrollToRow(home, "国服打野");
        assertTrue(visibleText(home.findViewHolderForAdapterPosition(card).itemView).contains("王者荣耀"));
        clickItem(home, card, R.id.iv_order);
        Intent toOrder = waitForStart(main, XiadanActivity.class);
        // The order intent carries the card's type name under skill_type and its owner's id under
        // userId.
        assertEquals("王者荣耀", toOrder.getStringExtra("skill_type"));
        assertEquals(mate.id, toOrder.getStringExtra("userId"));

        // Tapping the avatar on the poster's own card opens her page.
        clickItem(home, scrollToRow(home, "哄睡电台"), R.id.iv_head);
        PersonMainPageActivity page = open(PersonMainPageActivity.class, waitForStart(main, PersonMainPageActivity.class));
        click(page, R.id.tv_dongtai);
        ViewPager tabs = page.findViewById(R.id.viewpager);
        // The ViewPager's child order is not relied on; whichever of the first two children is a
        // DynamicView holds the posts list.
        RecyclerView posts = (tabs.getChildAt(0) instanceof DynamicView ? tabs.getChildAt(0) : tabs.getChildAt(1)).findViewById(R.id.recycle_view);
        scrollToRow(posts, "动态5号");
        // Asking for post 5 and then post 1 makes rows from further down the list appear.
        scrollToRow(posts, "动态1号");
        clickItem(posts, scrollToRow(posts, "删掉这条"), 0);
        DynamicDetailActivity detail = open(DynamicDetailActivity.class, waitForStart(page, DynamicDetailActivity.class));
        waitUntil("detail", () -> visibleText(detail.getWindow().getDecorView()).contains("删掉这条"));

        ((ViewGroup) detail.findViewById(R.id.title_layout)).getChildAt(2).performClick();
        // The menu opened by the title bar's third child is looked up in the detail screen's
        // window.
        View menu = detail.getWindow().getDecorView();
        // The report option is hidden when the post is the viewer's own.
        assertEquals(View.GONE, menu.findViewById(R.id.tv_report).getVisibility());
        menu.findViewById(R.id.tv_black).performClick();
        // button1 is the dialog's positive button, which confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // The test needs both the toast and the post's removal from the stub state.
        waitUntil("post deleted", () -> "删除成功".equals(lastToast()) && !state.posts.containsKey(mine.id));
    }
}
