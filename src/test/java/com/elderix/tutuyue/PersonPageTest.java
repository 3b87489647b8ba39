package com.elderix.tutuyue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.messages.SingleMessageActivity;
import com.elderix.tutuyue.mvpactivity.personpage.PersonMainPageActivity;
import com.elderix.tutuyue.mvpactivity.personpage.ReportActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 6: a person's page from the home list: info, posts, gifts, follow, report and chat. */
public class PersonPageTest extends AppTestBase {

    @Test
    public void showsPersonFollowsReportsAndOpensChat() {
        State.User him = account("13812120061", "him61");
        him.signature = "爱打游戏";
        him.city = "杭州";
        state.addSkill(him.id, "3", "25", "英雄联盟陪练");
        state.publish(him.id, "", "2", "res/a.png", "今天上分了");
        State.User fan = account("13812120062", "fan62");
        fan.gold = 100;
        state.sendGift(fan.id, him.id, "2", 3, false, null);
        State.User me = account("13812120063", "me63");

        MainActivity main = loginToMain("13812120063", "me63");
        RecyclerView list = main.findViewById(R.id.recycle_home);
        clickItem(list, scrollToRow(list, "英雄联盟陪练"), R.id.iv_head);
        Intent toPage = waitForStart(main, PersonMainPageActivity.class);
        assertEquals(him.id, toPage.getStringExtra("use_id"));

        PersonMainPageActivity page = open(PersonMainPageActivity.class, toPage);
        View root = page.getWindow().getDecorView();
        waitUntil("profile", () -> visibleText(root).contains("Nick0061") && visibleText(root).contains("今天上分了"));
        String shown = visibleText(root);
        assertTrue(shown, shown.contains("爱打游戏") && shown.contains("杭州") && shown.contains("玫瑰") && shown.contains("X3"));

        click(page, R.id.lin_order);
        waitUntil("followed", () -> "关注成功".equals(lastToast()));
        assertTrue(me.follows.contains(him.id));
        assertEquals("已关注", ((android.widget.TextView) page.findViewById(R.id.tv_concern)).getText().toString());

        ((ViewGroup) page.findViewById(R.id.title_layout)).getChildAt(2).performClick();
        root.findViewById(R.id.tv_report).performClick();
        ReportActivity report = open(ReportActivity.class, waitForStart(page, ReportActivity.class));
        RecyclerView reasons = report.findViewById(R.id.recycle_view);
        waitUntil("reasons", () -> rowWith(reasons, "广告骚扰") >= 0);
        click(report, R.id.tv_submit);
        assertEquals("请选择举报原因", lastToast());
        clickItem(reasons, rowWith(reasons, "广告骚扰"), 0);
        type(report, R.id.edit_content, "一直发广告");
        click(report, R.id.tv_submit);
        waitUntil("report sent", () -> report.isFinishing());
        assertEquals("举报成功，我们会尽快处理", lastToast());
        String[] sent = state.feedbacks.get(state.feedbacks.size() - 1);
        assertEquals(me.id, sent[0]);
        assertTrue(sent[1], sent[1].contains(him.id + "：广告骚扰，一直发广告"));

        click(page, R.id.lin_chat);
        Intent chat = waitForStart(page, SingleMessageActivity.class);
        assertEquals(him.id, chat.getStringExtra("send_user_id"));
        assertEquals("Nick0061", chat.getStringExtra("send_user_name"));
    }
}
