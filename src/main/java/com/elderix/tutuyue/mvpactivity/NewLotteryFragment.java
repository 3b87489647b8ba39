/*
 * Runs a lottery screen: the user picks 1, 10 or 100 draws, taps to request a draw over the chat
 * socket, and sees a prize panel spin to the positions the server sends. The won gifts then appear
 * in a dialog while the local bag table is updated. An M32 socket event supplies the stop
 * positions, and a type 1 BagChange event puts the won gifts into result. The panel's stop
 * callback and the BagChange handler both call endDraw, which proceeds only once result is set, so
 * whichever arrives second shows the outcome. isOperate locks the draw button through this cycle.
 */
package com.elderix.tutuyue.mvpactivity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.ActiDataBean;
import com.elderix.tutuyue.bean.ActiMoneyData;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.adapter.LotteryResultAdapter;
import com.elderix.tutuyue.mvpactivity.mine.MyBagActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.ChatRoomSocketApi;
import com.elderix.tutuyue.utils.EasyAlertDialogHelper;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.LottrView.LuckyMonkeyPanelView;
import com.bralaren.gen.ActiDataBeanDao;
import com.bralaren.gen.BegResponseDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLotteryFragment extends BaseFragment implements LuckyMonkeyPanelView.AnimListener {
    @BindView(R.id.lucky_panel)
    LuckyMonkeyPanelView luckyPanel;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.lin_1)
    LinearLayout linearLayout1;
    @BindView(R.id.lin_10)
    LinearLayout linearLayout10;
    @BindView(R.id.lin_100)
    LinearLayout linearLayout100;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time_1)
    TextView tvTime1;
    @BindView(R.id.tv_time_1_price)
    TextView tvTime1Price;
    @BindView(R.id.tv_time_10)
    TextView tvTime10;
    @BindView(R.id.tv_time_10_price)
    TextView tvTime10Price;
    @BindView(R.id.tv_time_100)
    TextView tvTime100;
    @BindView(R.id.tv_time_100_price)
    TextView tvTime100Price;

    /**
     * Sent as the draw count with each request. The option tiles set it only to 1, 10 or 100; it
     * starts at 1 to match the tile that initWidget selects.
     */
    private int times = 1;//抽奖次数

    /**
     * Frame animation of the last result dialog, kept so onDestroy can stop it. It stays null
     * until a result dialog has been shown.
     */
    private AnimationDrawable mAnimationDrawable;
    //设置转盘抽奖结果
    private String result = "";
    /**
     * True from the tap that sends a draw until endDraw runs or an M66 refuses it; while true the
     * draw button does nothing.
     */
    private boolean isOperate;//上锁
    /**
     * Set by endDraw when the panel stops while result is still empty. onReceiveBagChangeEvent
     * reads it to run endDraw once the gifts arrive.
     */
    private boolean isWaitResult;//转盘已停，中奖结果(M30)未到
    /**
     * Bound to the looper of the thread that builds the fragment; used to delay the panel stops
     * after an M32 event.
     */
    Handler handler = new Handler();

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_lottery_fragment;
    }

    @Override
    protected void initWidget(View root) {
        // Paired with the unregister in onDestroy; socket and bag events reach this fragment only
        // in between.
        EventBus.getDefault().register(this);
        linearLayout1.setSelected(true);
        linearLayout10.setSelected(false);
        linearLayout100.setSelected(false);

        // Only the first price row is used, to label the three tiles with draw counts and gold
        // prices. With no rows the tiles keep their layout text.
        List<ActiMoneyData> li = MyApp.getInstances().getDaoSession().getActiMoneyDataDao().loadAll();

        if (li != null && li.size() > 0) {
            ActiMoneyData data = li.get(0);
            tvTime1.setText(String.format("抽%s次", data.getOne_acti()));
            tvTime1Price.setText(String.format("%s金币", data.getOne_acti_money()));
            tvTime10.setText(String.format("抽%s次", data.getTwo_acti()));
            tvTime10Price.setText(String.format("%s金币", data.getTwo_acti_money()));
            tvTime100.setText(String.format("抽%s次", data.getThree_acti()));
            tvTime100Price.setText(String.format("%s金币", data.getThree_acti_money()));
        }
        // The gold balance comes from stored preferences and defaults to "0"; endDraw refreshes it
        // the same way.
        tvMoney.setText(SpUtils.getString("goldTotal", "0"));
    }

    @Override
    protected void lazyLoad() {
        // Gives the panel its prize cells from the local table and registers this fragment, so the
        // panel's end-of-spin callback reaches stop() and thus endDraw.
        List<ActiDataBean> listActi = MyApp.getInstances().getDaoSession().getActiDataBeanDao().loadAll();
        luckyPanel.setItemRes(listActi);
        luckyPanel.setAnimListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the result dialog's frame animation; any exception here is ignored so teardown
        // continues.
        try {
            if (mAnimationDrawable != null) {
                mAnimationDrawable.stop();
            }
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.btn_action, R.id.lin_1, R.id.lin_10, R.id.lin_100, R.id.iv_bag, R.id.iv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                //开始抽奖
                if (isOperate) {
                    return;
                }
                isOperate = true;
                // The request carries the stored user id (empty if none) and the chosen count. The
                // reply arrives later as socket events, not here.
                ChatRoomSocketApi.sendLottery(SpUtils.getString("user_ID", ""), String.valueOf(times));


                break;
            case R.id.lin_1:
                // Each tile sets the count and marks only itself selected, so exactly one tile
                // shows as chosen.
                times = 1;
                linearLayout1.setSelected(true);
                linearLayout10.setSelected(false);
                linearLayout100.setSelected(false);

                break;
            case R.id.lin_10:
                times = 10;
                linearLayout1.setSelected(false);
                linearLayout10.setSelected(true);
                linearLayout100.setSelected(false);
                break;
            case R.id.lin_100:
                times = 100;
                linearLayout1.setSelected(false);
                linearLayout10.setSelected(false);
                linearLayout100.setSelected(true);
                break;
            case R.id.iv_bag:
                goActivity(MyBagActivity.class);
                break;
            case R.id.iv_rule:
                showRule();
                break;
        }
    }

    /**
     * Waits 3 s, starts the panel, then hands off to stopanim; the Handler uses the calling
     * thread's looper.
     */
    private void startanim() {
        new Handler().postDelayed(() -> {
            luckyPanel.startGame();
            stopanim();
        }, 3000);

    }

    private void stopanim() {
        new Handler().postDelayed(() -> {
            Random rand = new Random();
            // (9 - 0) + 1 gives nextInt(10), so the stop index is 0 to 9. The button unlocks when
            // the stop is requested, not when the panel halts.
            int randomNum = rand.nextInt((9 - 0) + 1) + 0;
            luckyPanel.tryToStop(randomNum);
            isOperate = false;
        }, 2000);

    }

    /**
     * 抽奖相关的Socket消息监听
     *
     * @param event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLotteryrrResultEvent(SocketEvent event) {
        // Only socket events with id 5 are handled: M32 starts a spin, M66 carries a status code
        // for the request, and Z3 is only logged.
        if (event.getEventId() == 5) {
            if (event.getCmId().equals("M32")) {
                AppLog.e("中奖结果" + (event.getMsg()));
                // An M32 that arrives while the panel is still spinning is dropped, so one spin
                // runs at a time.
                if (luckyPanel.isGameRunning()) {
                    return;
                }
                // Locks the button even when the spin was not started by a tap here.
                isOperate = true;
                luckyPanel.startGame();
                // The message lists stop positions joined by "-". For example, "4" stops at cell 4
                // after 1000 ms, "3-7-1" stops through three cells after 150 ms, and "1-2-3-4"
                // after 100 ms.
                final String[] runningList = event.getMsg().split("-");
                if (runningList.length == 1) {
                    handler.postDelayed(() -> {
                        // The delayed stop may run after the views are unbound, which sets
                        // luckyPanel to null.
                        if (luckyPanel != null)
                            luckyPanel.tryToStop(Integer.parseInt(runningList[0]));
                    }, 1000);

                } else if (runningList.length > 1) {
                    handler.postDelayed(() -> {
                        if (luckyPanel != null)
                            luckyPanel.tryToStopArray(runningList);
                    }, (runningList.length > 3 ? 100 : 150));
                }

            } else if (event.getCmId().equals("M66")) {
                // An M66 with no status code is ignored and leaves the lock on. Any other code
                // unlocks the button, and only "501" opens the recharge prompt.
                if (TextUtils.isEmpty(event.getStatusCode())) return;
                isOperate = false;
                switch (event.getStatusCode()) {
                    case "501":
                        if (event.getCmId().equals("M66")) {
                            //请充值
                            showRechargeDialog();
                        }

                        break;
                }
            } else if (event.getCmId().equals("Z3")) {
                AppLog.e("金币数" + event.getMsg() + "");
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBagChangeEvent(BagChange event) {
        Log.e("zs", "背包发生变化");
        // Only type 1 is kept. Each later event overwrites result, so endDraw sees the latest one;
        // when the panel stopped before it came, the draw ends now.
        if (event.getType() == 1) {
            result = event.getGiftList();
            if (isWaitResult) {
                endDraw();
            }
        }

    }

    /**
     * 弹出充值弹窗
     */
    private void showRechargeDialog() {
        // Asks whether to recharge: OK opens RechargeActivity, and cancel just closes the dialog.
        EasyAlertDialogHelper.createOkCancelDiolag(getContext(), "余额不足", "当前余额不足，是否前往充值", "前往", "取消", true, new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doOkAction() {
                goActivity(RechargeActivity.class);
            }

            @Override
            public void doCancelAction() {

            }
        }).show();
    }

    /**
     * 更改背包
     */
    private void changeBeg(BagChange event) {
        // Adds the event's num to this gift's bag row. With a stored count of "2", num "5" stores
        // "7", while num "-3" gives -1 and deletes the row. An empty stored count counts as 0.
        BegResponse begResponse = MyApp.getInstances().getDaoSession().getBegResponseDao().queryBuilder().where(BegResponseDao.Properties.Gift_id.eq(event.getGiftId())).unique();
        if (begResponse != null) {
            // A count that is not an integer throws inside this try and leaves the row unchanged.
            try {
                if (Integer.parseInt(TextUtils.isEmpty(begResponse.getPrice_number()) ? "0" : begResponse.getPrice_number()) + Integer.parseInt(event.getNum()) <= 0) {
                    MyApp.getInstances().getDaoSession().getBegResponseDao().delete(begResponse);
                } else {
                    begResponse.setPrice_number(String.valueOf(Integer.parseInt(event.getNum()) + Integer.parseInt(TextUtils.isEmpty(begResponse.getPrice_number()) ? "0" : begResponse.getPrice_number())));
                    MyApp.getInstances().getDaoSession().getBegResponseDao().update(begResponse);
                }
            } catch (Exception e) {

            }
        } else {
            // With no bag row yet, the gift's details are copied from the first matching gift
            // value in each group into a new row holding num as its count.
            List<Gift> list = MyApp.getInstances().getDaoSession().getGiftDao().loadAll();
            BegResponse begResponseNew = new BegResponse();
            for (Gift gift : list) {
                for (Gift.GiftValueBean giftValueBean : gift.getGift_value()) {
                    if (("" + giftValueBean.getId()).equals(event.getGiftId())) {
                        begResponseNew.setGift_id("" + giftValueBean.getId());
                        begResponseNew.setPrice_number(event.getNum());
                        begResponseNew.setGfit_pic(giftValueBean.getGfit_pic());
                        begResponseNew.setGift_effects(giftValueBean.getGift_effects());
                        begResponseNew.setGift_iocn(giftValueBean.getGift_iocn());
                        begResponseNew.setGift_money(Integer.parseInt(giftValueBean.getGift_money()));
                        begResponseNew.setGift_name(giftValueBean.getGift_name());
                        MyApp.getInstances().getDaoSession().getBegResponseDao().insert(begResponseNew);
                        // The break ends the search within the current group only; the outer loop
                        // goes on to the remaining groups.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Finishes a draw once the panel has stopped and result holds the won gifts. It is called from
     * stop() and from onReceiveBagChangeEvent, and only the second of the two calls proceeds.
     */
    public void endDraw() {
        try {
            // An empty result means the gifts have not arrived yet, so the flag is set and the
            // BagChange handler will call back. A non-empty result clears the flag.
            isWaitResult = TextUtils.isEmpty(result);
            if (isWaitResult) {
                return;
            }
            // The lock is released before parsing, so the button unlocks even if parsing below
            // throws.
            isOperate = false;
            AppLog.e("endDraw" + result);
            List<ActiDataBean> beans = new ArrayList<>();
            // result is a comma-separated list of gift id:count pairs. For "12:3,7:1" the loop
            // yields two beans, gift 12 with number "3" and gift 7 with number "1", and adds 3 and
            // 1 to those bag rows. A result with one pair takes this first branch and gets the
            // same per-pair handling.
            if (!result.contains(",")) {
                String[] singleDraw = result.split(":");
                String id = singleDraw[0];
                String count = singleDraw[1];
                ActiDataBean actiDataBean = MyApp.getInstances().getDaoSession()
                        .getActiDataBeanDao().queryBuilder().where(ActiDataBeanDao.Properties.Gift_id.eq(id)).unique();
                // A gift id missing from the prize table, or a pair without ":", throws here; the
                // outer catch logs it and result is left set.
                actiDataBean.setNumber(count);
                beans.add(actiDataBean);
                changeBeg(new BagChange(1, id, count));
            } else {
                String[] split = result.split(",");
                for (int k = 0; k < split.length; k++) {
                    String[] singleDraw = split[k].split(":");
                    String id = singleDraw[0];
                    String count = singleDraw[1];
                    ActiDataBean actiDataBean = MyApp.getInstances().getDaoSession()
                            .getActiDataBeanDao().queryBuilder().where(ActiDataBeanDao.Properties.Gift_id.eq(id)).unique();
                    actiDataBean.setNumber(count);
                    beans.add(actiDataBean);
                    changeBeg(new BagChange(1, id, count));
                }
            }
            // result is cleared only after every pair is handled, so the next draw starts empty
            // and this draw is not shown again.
            result = "";
            showLotteryResultDialog(getContext(), beans);
            if (tvMoney != null) {
                // tvMoney is null once the views are unbound. The balance shown is whatever
                // preferences hold at this point.
                tvMoney.setText(SpUtils.getString("goldTotal", "0"));
            }
        } catch (Exception e) {
            AppLog.e(e.getMessage());
        }
    }

    /**
     * 抽奖结果弹框
     */
    private void showLotteryResultDialog(Context context, List<ActiDataBean> beans) {
        try {
            // Builds a full-width dialog centred on screen. Any exception while building it is
            // swallowed, and then no dialog appears.
            Dialog resultDialog = new Dialog(context, R.style.Theme_dialog);
            resultDialog.setContentView(R.layout.dialog_lottery_result);
            Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高像素
            Window window = resultDialog.getWindow();

            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.width = d.getWidth(); // 宽度为屏幕宽度
            resultDialog.getWindow().setAttributes(lp); // 设置生效
            RecyclerView recycleView = resultDialog.findViewById(R.id.recycle_view);
            LinearLayout ll_view = resultDialog.findViewById(R.id.ll_view);
            ImageView iv_anim = resultDialog.findViewById(R.id.iv_anim);
            try {
                // The animation is kept in mAnimationDrawable for onDestroy. Stopping it first
                // lets start play it from the beginning.
                mAnimationDrawable = (AnimationDrawable) iv_anim.getBackground();
                mAnimationDrawable.stop();
                if (!mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.start();
                }
            } catch (Exception e) {
            }
            recycleView.setHasFixedSize(true);
            LinearLayoutManager gridLayoutManager = null;
            // Columns follow the gift count: 1 uses a list, 2 or 4 use two columns, 3, 5, 6 or 9
            // use three, and 7, 8, 10, 11 or 12 use four. Any other count leaves the layout
            // manager null.
            if (beans.size() == 1) {
                gridLayoutManager = new LinearLayoutManager(context);
            } else if (beans.size() == 2 || beans.size() == 4) {
                gridLayoutManager = new GridLayoutManager(context, 2);
            } else if (beans.size() == 3 || beans.size() == 9 || beans.size() == 6 || beans.size() == 5) {
                gridLayoutManager = new GridLayoutManager(context, 3);
            } else if (beans.size() == 7 || beans.size() == 11 || beans.size() == 8 || beans.size() == 12 || beans.size() == 10) {
                gridLayoutManager = new GridLayoutManager(context, 4);
            }
            recycleView.setLayoutManager(gridLayoutManager);
            LotteryResultAdapter adapter = new LotteryResultAdapter(beans);
            recycleView.setAdapter(adapter);
            // Tapping the content, touching outside or pressing back closes the dialog.
            ll_view.setOnClickListener(view -> {
                resultDialog.dismiss();
            });
            resultDialog.setCanceledOnTouchOutside(true);
            resultDialog.setCancelable(true);
            resultDialog.show();
        } catch (Exception e) {

        }
    }


    /**
     * Panel callback when a spin ends. runOnUiThread makes endDraw run on the UI thread, whatever
     * thread the panel calls this from.
     */
    @Override
    public void stop() {
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                endDraw();
            }
        });
    }

    /**
     * Shows the rules layout in a dialog that tv_cancel, an outside touch or back dismisses.
     */
    private void showRule() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Custom_Progress);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rule_invite, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

    }


}
