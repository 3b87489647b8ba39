/*
 * Walks wallet flows from the Mine tab for new accounts whose gold, diamonds and records are set
 * on the server state before log-in. The main test checks the withdrawal checks and the finance
 * check, a ten-diamond withdrawal, a diamonds-to-gold exchange and the three record lists. The
 * other tests check bad exchange amounts and retrying a record page that failed. Each screen is
 * opened from the intent the screen before it started. text and records read only what is shown.
 */
package com.elderix.tutuyue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.mine.CaiwuRZActivity;
import com.elderix.tutuyue.mvpactivity.mine.DiaExGoldCoinActivity;
import com.elderix.tutuyue.mvpactivity.mine.ExchangeMoneyActivity;
import com.elderix.tutuyue.mvpactivity.mine.ExpensesRecordActivity;
import com.elderix.tutuyue.mvpactivity.mine.IncomeRecordActivity;
import com.elderix.tutuyue.mvpactivity.mine.MyWalletActivity;
import com.elderix.tutuyue.stubserver.FrameServer;
import com.elderix.tutuyue.stubserver.State;
import com.elderix.tutuyue.url.UrlHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 17: the wallet from the Mine tab: finance check, withdrawal, diamonds to gold and the records. */
public class WalletTest extends AppTestBase {

    @Test
    public void withdrawsAfterFinanceCheckAndExchangesDiamonds() {
        State.User u = account("13800000151", "wallet151");
        state.adjustDiamonds(u.id, 300, "礼物收入");
        state.adjustGold(u.id, 100, "充值");
        state.adjustGold(u.id, -20, "赠送礼物");
        MainActivity main = loginToMain("13800000151", "wallet151");
        click(main, R.id.bar_item5);
        click(main, R.id.tv_wallet_center);
        MyWalletActivity w = open(MyWalletActivity.class, waitForStart(main, MyWalletActivity.class));
        // Gold is 100 − 20 = 80 and diamonds are 300, as set above.
        waitUntil("balances", () -> (text(w, R.id.tv_gold_count) + " " + text(w, R.id.tv_diamond_count)).equals("80 300"));

        click(w, R.id.tv_withdraw);
        // An empty amount is refused before any request, so the toast is read without waiting.
        assertEquals("请输入提现数量", lastToast());
        type(w, R.id.edit_money, "10");
        click(w, R.id.tv_withdraw);
        // The finance-check prompt comes back from a request, so the test waits for it.
        waitUntil("finance check asked for", () -> "请先完成财务认证".equals(lastToast()));

        click(w, R.id.tv_caiwu);
        CaiwuRZActivity check = open(CaiwuRZActivity.class, waitForStart(w, CaiwuRZActivity.class));
        click(check, R.id.radio_alipay);
        click(check, R.id.tv_submit);
        // Submitting with no account is refused at once.
        assertEquals("账号不能为空！", lastToast());
        type(check, R.id.edit_account, "pay151@example.com");
        click(check, R.id.tv_submit);
        waitUntil("finance check sent", check::isFinishing);
        // After submit, the server holds the typed account, the payment type name and state 1.
        assertEquals("pay151@example.com 支付宝 1", u.bankCard + " " + u.bankAddress + " " + u.bankState);

        click(w, R.id.tv_withdraw);
        // ten diamonds withdrawn; the wallet shows the new balance (M14)
        waitUntil("withdrawal asked", () -> "提现申请已提交".equals(lastToast()) && text(w, R.id.tv_diamond_count).equals("290"));
        // 300 − 10 = 290, on the server as well as on the wallet screen.
        assertEquals(290, u.diamonds);

        click(w, R.id.tv_exchange_gold);
        DiaExGoldCoinActivity ex = open(DiaExGoldCoinActivity.class, waitForStart(w, DiaExGoldCoinActivity.class));
        click(ex, R.id.tv_sure);
        assertEquals("兑换金币不能为空", lastToast());
        type(ex, R.id.edit_num, "500");
        click(ex, R.id.tv_sure);
        // 500 is more than the 290 diamonds, so the exchange is refused.
        waitUntil("too few diamonds", () -> "余额不足".equals(lastToast()));
        type(ex, R.id.edit_num, "50");
        click(ex, R.id.tv_sure);
        // 50 diamonds are taken, leaving 290 − 50 = 240.
        waitUntil("exchanged", () -> "兑换成功".equals(lastToast()) && text(ex, R.id.tv_diamond_count).equals("当前余额：240"));
        // Gold went from 80 to 130, so the 50 diamonds gave 50 gold.
        assertEquals(130, u.gold);
        // The wallet screen behind the exchange screen must show the new balances as well.
        waitUntil("wallet shows the new balances",
                () -> (text(w, R.id.tv_gold_count) + " " + text(w, R.id.tv_diamond_count)).equals("130 240"));

        clickText(ex.findViewById(R.id.coin_title), "兑换记录");
        // The exchange record list must show the amount 50.
        assertTrue(records(ex, ExchangeMoneyActivity.class).contains("50"));
        click(w, R.id.tv_income_record);
        String income = records(w, IncomeRecordActivity.class);
        // Each shown row reads amount, newline, kind; the 300 diamonds and 100 gold were added
        // before log-in.
        assertTrue(income, income.contains("300\n钻石收益") && income.contains("100\n金币收益"));
        click(w, R.id.tv_expenses_record);
        // The 20 gold spent on a gift must appear in the expense records.
        assertTrue(records(w, ExpensesRecordActivity.class).contains("20\n赠送礼物"));
    }

    @Test
    public void exchangeTellsAWrongNumber() {
        State.User u = account("13800071701", "wallet7171");
        state.adjustDiamonds(u.id, 30, "礼物收入");
        MainActivity main = loginToMain("13800071701", "wallet7171");
        click(main, R.id.bar_item5);
        click(main, R.id.tv_wallet_center);
        MyWalletActivity w = open(MyWalletActivity.class, waitForStart(main, MyWalletActivity.class));
        click(w, R.id.tv_exchange_gold);
        DiaExGoldCoinActivity ex = open(DiaExGoldCoinActivity.class, waitForStart(w, DiaExGoldCoinActivity.class));
        // This 20-digit amount is beyond long range, and the test expects the too-few-diamonds
        // toast rather than a format error.
        type(ex, R.id.edit_num, "99999999999999999999");
        click(ex, R.id.tv_sure);
        waitUntil("too few diamonds", () -> "余额不足".equals(lastToast()));
        type(ex, R.id.edit_num, "-5");
        click(ex, R.id.tv_sure);
        // A negative amount gets the format-error toast.
        waitUntil("format error", () -> "格式错误".equals(lastToast()));
        // Neither refused exchange may change the 30 diamonds.
        assertEquals(30, u.diamonds);
    }

    @Test
    public void recordListsLoadTheNextPageAfterAFailedOne() {
        State.User u = account("13800071702", "wallet7172");
        for (String kind : new String[]{"income", "expense", "exchange"}) {
            // Each kind gets eleven records. The one made first is the oldest, and its amount 4321
            // marks it so the scroll can find it.
            state.record(u.id, kind, "4321", "", 0); // the oldest, alone on page 2
            // Ten newer records fill page 1.
            for (int i = 0; i < 10; i++) state.record(u.id, kind, "1", "", 0);
        }
        MainActivity main = loginToMain("13800071702", "wallet7172");
        click(main, R.id.bar_item5);
        click(main, R.id.tv_wallet_center);
        MyWalletActivity w = open(MyWalletActivity.class, waitForStart(main, MyWalletActivity.class));
        click(w, R.id.tv_income_record);
        nextPageAfterAFailure(open(IncomeRecordActivity.class, waitForStart(w, IncomeRecordActivity.class)));
        click(w, R.id.tv_expenses_record);
        nextPageAfterAFailure(open(ExpensesRecordActivity.class, waitForStart(w, ExpensesRecordActivity.class)));
        click(w, R.id.tv_exchange_gold);
        DiaExGoldCoinActivity ex = open(DiaExGoldCoinActivity.class, waitForStart(w, DiaExGoldCoinActivity.class));
        clickText(ex.findViewById(R.id.coin_title), "兑换记录");
        nextPageAfterAFailure(open(ExchangeMoneyActivity.class, waitForStart(ex, ExchangeMoneyActivity.class)));
    }

    /** Page 1 shows; page 2 fails with the network gone, the row at the end says so, and a tap on it brings page 2. */
    private static void nextPageAfterAFailure(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 11); // ten rows and the load-more row
        // The server address is saved so that only the page 2 request fails; it is restored before
        // the retry.
        String server = UrlHelper.BASE_URL;
        UrlHelper.BASE_URL = "http://" + FrameServer.HOST + ":1/"; // nothing listens
        // Scrolling to the end asks for page 2, which fails; the returned position is the
        // failed-load row.
        int end = scrollToRow(list, "加载失败，点击重试");
        // Restoring the address before the tap lets the retry reach the server.
        UrlHelper.BASE_URL = server;
        clickItem(list, end, 0);
        // Finding the 4321 row shows that page 2 arrived after the retry.
        scrollToRow(list, "4321");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the record list the screen starts and returns its rows as shown, once they came. */
    private static String records(Activity from, Class<? extends Activity> screen) {
        Activity a = open(screen, waitForStart(from, screen));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        String[] shown = {""};
        waitUntil("rows of " + screen.getSimpleName(), () -> {
            // The list is measured and laid out on each check, 1080 wide and at most 1920 high, so
            // newly arrived rows are bound before their text is read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            shown[0] = visibleText(list);
            // The rows count only once text is shown and the empty-list placeholder is gone.
            return list.getAdapter().getItemCount() > 0 && !shown[0].isEmpty() && !shown[0].contains("暂无内容");
        });
        return shown[0];
    }
}
