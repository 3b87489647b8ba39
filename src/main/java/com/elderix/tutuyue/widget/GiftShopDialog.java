/*
 * Shows a bottom-anchored gift picker inside a dialog and reports show, dismiss and send actions
 * to a GiftDialogListener. GiftShopDialog reads its arguments in onCreate, and onCreateView then
 * builds a GiftShopFragment child that carries those values plus the mic list and listener. The
 * fragment pages gift entries eight at a time into GiftPagerFragment grids and tracks one selected
 * gift, recipient and count, which it passes to onGiftSendClicked. The gift catalogue and bag rows
 * are cached in local DAO tables. EventBus coin, bag and room-user events update the balance, the
 * bag rows and the recipient while the fragment is registered.
 */
package com.elderix.tutuyue.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayout;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.Micinfo;
import com.elderix.tutuyue.bean.RoomUser;
import com.elderix.tutuyue.bean.baseKey.GiftExpBean;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.bean.eventbus.CoinChange;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.BaseFragmentPagerAdapter;
import com.elderix.tutuyue.mvpactivity.adapter.GiftCountListAdapter;
import com.elderix.tutuyue.mvpactivity.adapter.GiftListAdapter;
import com.elderix.tutuyue.mvpactivity.adapter.MiclineUserAdapter;
import com.elderix.tutuyue.mvpactivity.main.ChatRoomUsersActivity;
import com.elderix.tutuyue.mvpactivity.mine.DiaExGoldCoinActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.UiUtil;
import com.viewpagerindicator.CirclePageIndicator;
import com.bralaren.gen.BegResponseDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the values from arguments and setters until onCreateView hands them to the child.
 * giftShopFragment is the child built most recently, and reFreshMoney uses it.
 */
public class GiftShopDialog extends DialogFragment {
    private boolean isHaiTalk;

    private String head_url;
    private String nick_name;
    private boolean isLive;
    private GiftDialogListener mGiftDialogListener;
    private GiftShopFragment giftShopFragment;
    private List<Micinfo> micinfos;

    /**
     * Must be called before the view is created for the child to get this listener. show and
     * onDismiss read the field at call time.
     */
    public void setGiftDialogListener(GiftDialogListener mGiftDialogListener) {
        this.mGiftDialogListener = mGiftDialogListener;
    }

    /**
     * The list is passed by reference to the child, which clears the select flag on the caller's
     * entries whose state is "1".
     */
    public void setMicList(List<Micinfo> infos) {
        this.micinfos = infos;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // A touch outside the window cancels the dialog. The attributes are then set to full
        // width, bottom gravity and content height.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the dialog frame, so the layout itself and the bottom placement
        // from onActivityCreated decide how the panel looks.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        Bundle bundle = getArguments();
        // Without arguments the four fields keep their defaults: null strings and false flags, so
        // the child gets a null name and avatar URL.
        if (bundle != null) {
            head_url = bundle.getString("head_url", "");
            nick_name = bundle.getString("nick_name", "");
            isHaiTalk = bundle.getBoolean("is_hai_talk", false);
            isLive = bundle.getBoolean("is_live", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.framelayout_container, container, false);
        // A new child is made on every view creation from the current field values and replaces
        // one restored after re-creation. Later calls to setGiftDialogListener or setMicList do not
        // reach a child that already exists.
        giftShopFragment = GiftShopFragment.getInstance(head_url, nick_name, isHaiTalk, isLive, micinfos);
        giftShopFragment.setOnGiftSendClickListener(mGiftDialogListener);
        // replace swaps out any child already in the container. commitAllowingStateLoss lets the
        // commit proceed even after state has been saved, although the change is then lost if that
        // state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.container, giftShopFragment).commitAllowingStateLoss();
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // onShowDialog fires right after super.show schedules the fragment transaction, so the
        // dialog's view may not exist yet when the listener runs.
        super.show(manager, tag);
        if (mGiftDialogListener != null) {
            mGiftDialogListener.onShowDialog();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mGiftDialogListener != null) {
            mGiftDialogListener.onGiftDisMiss();
        }
    }

    /**
     * Forwards to the child's coin handler, which ignores the CoinChange contents and re-reads the
     * stored goldTotal. Before the first onCreateView there is no child and nothing happens.
     */
    public void reFreshMoney(CoinChange value) {
        if (giftShopFragment != null) {
            giftShopFragment.onReceiveCoinChangeEvent(value);
        }
    }


    public static class GiftShopFragment extends BaseFragment {
        /**
         * Eight gifts per page; with the four-column grid in GiftPagerFragment that makes two rows
         * per page.
         */
        private static final int GIFT_NUM_PER_PAGE = 8;
        /**
         * True while the bag tab is showing. It decides whether bag events refresh the pager and
         * is passed to onGiftSendClicked.
         */
        private boolean isBagShow = false;
        @BindView(R.id.pager)
        ViewPager pager;
        @BindView(R.id.indicator)
        CirclePageIndicator indicator;
        @BindView(R.id.tv_rest_money)
        TextView tvRestMoney;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.flex_box)
        FlexboxLayout flexBox;
        @BindView(R.id.img_head)
        CircleImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_recharge)
        TextView tvRecharge;
        @BindView(R.id.btn_send)
        TextView btnSend;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.lin_count)
        LinearLayout linCount;
        @BindView(R.id.recycle_view_giftcount)
        RecyclerView recycleViewGiftcount;
        @BindView(R.id.lin_gift_count)
        LinearLayout lin_gift_count;
        @BindView(R.id.img_gift_count)
        ImageView imgGiftCount;
        @BindView(R.id.anchor_rv_avatar)
        RecyclerView anchor_rv_avatar;
        @BindView(R.id.lin_get_users)
        LinearLayout lin_get_users;
        Unbinder unbinder;
        GiftCountListAdapter giftCountListAdapter;
        private GiftPagerAdapter mPagerAdapter;
        /**
         * The gift chosen in a grid, or null. A tab click resets it, and btn_send refuses to send
         * while it is null.
         */
        private Gift.GiftValueBean mSelectedGift;
        private String head_url;
        /**
         * Recipient id for sends outside live mode; it stays empty until a RoomUser event supplies
         * one.
         */
        private String sendUserId = "";
        private String nick_name;
        private boolean isHaiTalk;
        private boolean isLive;
        /**
         * Recipient in live mode, set by tapping the mic-user list. It may be the synthetic entry
         * whose userid is "all".
         */
        private Micinfo selectMicInfo;

        private List<Micinfo> micinfos;


        /**
         * Values go into fields, not arguments, so they are not kept if the system re-creates the
         * fragment; the parent builds a fresh one in each onCreateView.
         */
        public static GiftShopFragment getInstance(String head_url, String nick_name, boolean isHaiTalk, boolean isLive, List<Micinfo> micinfos) {
            GiftShopFragment fragment = new GiftShopFragment();
            fragment.head_url = head_url;
            fragment.nick_name = nick_name;
            fragment.isHaiTalk = isHaiTalk;
            fragment.isLive = isLive;
            fragment.micinfos = micinfos;
            return fragment;
        }

        private GiftDialogListener mGiftDialogListener;

        public void setOnGiftSendClickListener(GiftDialogListener mGiftDialogListener) {
            this.mGiftDialogListener = mGiftDialogListener;
        }

        private Gift.GiftValueBean getSelectedGift() {
            return mSelectedGift;
        }

        /**
         * A grid page calls this when an item is tapped. It shows the gift description as a
         * centred toast and stores the gift. It then clears the highlight on every page except the
         * current one, so only one page shows a selection. A null bean throws at getGift_describe;
         * the catch swallows it and mSelectedGift keeps its previous value.
         */
        public void setSelectedGift(Gift.GiftValueBean bean) {
            try {
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showShort(bean.getGift_describe());
                mSelectedGift = bean;
                if (mSelectedGift == null) {
                    return;
                }
                // The cast assumes every page is a GiftPagerFragment, which is the only type
                // generateFragment returns.
                for (int i = 0; i < mPagerAdapter.getCount(); i++) {
                    if (i != pager.getCurrentItem()) {
                        GiftPagerFragment fragment = (GiftPagerFragment) mPagerAdapter.getItem(i);
                        fragment.clearSelectedPosition();
                    }
                }
            } catch (Exception e) {
            }
        }


        @Override
        protected View getContentView() {
            return null;
        }

        /**
         * This fragment supplies a layout id and no prebuilt view, the reverse of
         * GiftPagerFragment.
         */
        @Override
        protected int getLayoutId() {
            return R.layout.fragment_gift_shop;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // The Unbinder kept here is released in onDestroyView, which nulls the bound fields
            // and removes the click listeners.
            unbinder = ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            unbinder.unbind();
        }


        /**
         * Sets up the whole panel in order. It registers for events, attaches an empty pager
         * adapter to the pager and indicator, and shows the cached goldTotal ("0" if none). It
         * then starts the bag download, builds either the live mic list or the single-recipient
         * row, fills the count presets, and finally loads the gift catalogue.
         */
        @Override
        protected void initWidget(View view) {
            EventBus.getDefault().register(this);
            mPagerAdapter = new GiftPagerAdapter();
            pager.setAdapter(mPagerAdapter);
            indicator.setViewPager(pager);
            tvRestMoney.setText(SpUtils.getString("goldTotal", "0"));
            // The download only rewrites the local bag table. The bag tab reads that table when
            // clicked, so the pager is not refreshed here.
            loadBagDataFromNet();
            // In live mode the recipient comes from the mic list rather than the name row. With no
            // mic list the list view is still shown, but it has no adapter.
            if (isLive) {
                if (micinfos != null) {
                    List<Micinfo> datas = new ArrayList<>();
                    // setSelect(false) changes the caller's Micinfo objects, so each opening
                    // starts with no mic highlighted.
                    for (int i = 0; i < micinfos.size(); i++) {
                        if (micinfos.get(i).getState().equals("1")) {
                            micinfos.get(i).setSelect(false);
                            datas.add(micinfos.get(i));

                        }

                    }

                    // The "all" entry is added at the front only when at least one mic has state
                    // "1". For mics in states "1", "0", "1" the list becomes [all, first, third].
                    if (datas.size() > 0) {
                        Micinfo micinfo = new Micinfo();
                        micinfo.setUsernmae("全麦");
                        micinfo.setWeizi("-1");
                        micinfo.setUserid("all");
                        micinfo.setSelect(false);
                        datas.add(0, micinfo);
                    }


                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    anchor_rv_avatar.setLayoutManager(linearLayoutManager);
                    MiclineUserAdapter userAdapter = new MiclineUserAdapter(datas, getContext());
                    anchor_rv_avatar.setAdapter(userAdapter);
                    userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Tapping the "all" entry marks every entry selected; tapping any
                            // other entry clears them all and marks only that one. Either way
                            // selectMicInfo becomes the tapped entry, so a send for the combined
                            // choice uses userid "all".
                            if (datas.get(position).getUserid().equals("all")) {
                                for (Micinfo micinfo : datas) {
                                    micinfo.setSelect(true);
                                }
                            } else {
                                for (Micinfo micinfo : datas) {
                                    micinfo.setSelect(false);
                                }
                            }
                            datas.get(position).setSelect(true);
                            selectMicInfo = datas.get(position);
                            adapter.setNewData(datas);

                        }
                    });
                }
                anchor_rv_avatar.setVisibility(View.VISIBLE);
                lin_get_users.setVisibility(View.GONE);
            } else {
                // Outside live mode the single-recipient row is shown. Outside HaiTalk it shows
                // the nick name and avatar from arguments; in HaiTalk it shows a prompt until a
                // RoomUser event sets the recipient.
                anchor_rv_avatar.setVisibility(View.GONE);
                lin_get_users.setVisibility(View.VISIBLE);
                if (!isHaiTalk) {
                    tvName.setText(nick_name);
                    GlideUtils.loadImg(getContext(), head_url, imgHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
                } else {
                    tvName.setText("请选择收礼人");
                }
            }
            // Count presets come from the local GiftExpBean table. Choosing one copies its
            // draw_number into tvNum, which btn_send later sends as the count, and collapses the
            // preset panel.
            List<GiftExpBean> giftExpBeanList = MyApp.getInstances().getDaoSession().getGiftExpBeanDao().loadAll();
            recycleViewGiftcount.setLayoutManager(new LinearLayoutManager(getContext()));
            giftCountListAdapter = new GiftCountListAdapter(giftExpBeanList);
            recycleViewGiftcount.setAdapter(giftCountListAdapter);
            giftCountListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    GiftExpBean bean = giftExpBeanList.get(i);
                    tvNum.setText(bean.getDraw_number());
                    lin_gift_count.setVisibility(View.GONE);
                    imgGiftCount.setImageResource(R.drawable.arr_down);
                }
            });

            // loadData may add tab views and set the pager adapter, so it runs only while the
            // fragment is attached.
            if (isAdded()) {
                loadData();
            }

        }


        /**
         * Runs on the main thread. Nothing in the event is used; the balance is re-read from
         * SpUtils, and the null check covers events arriving after unbind cleared tvRestMoney.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onReceiveCoinChangeEvent(CoinChange value) {
            AppLog.e("zs", "金币发生变化");
            if (tvRestMoney != null) {
                tvRestMoney.setText(SpUtils.getString("goldTotal", "0"));
            }

        }


        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onReceiveBagChangeEvent(BagChange value) {
            AppLog.e("zs", "背包发生变化");
            // Only type 2 touches the bag. For an existing row, a count of "0" deletes it and any
            // other count replaces the stored count. A gift not yet in the bag is copied from the
            // catalogue entry whose id matches, with the event's count.
            if (value.getType() == 2) {
                BegResponse temp = MyApp.getInstances().getDaoSession().getBegResponseDao()
                        .queryBuilder().where(BegResponseDao.Properties.Gift_id.eq(value.getGiftId())).unique();
                if (temp != null) {
                    if (value.getNum().equals("0")) {
                        MyApp.getInstances().getDaoSession().getBegResponseDao().delete(temp);
                    } else {
                        temp.setPrice_number(value.getNum());
                        MyApp.getInstances().getDaoSession().getBegResponseDao().update(temp);
                    }
                } else {
                    // The lookup compares each catalogue entry's id, as a string, with the event's
                    // gift id, but it stores the entry's gift_id. The inner loop stops at the
                    // first match. Integer.parseInt throws if gift_money is not a whole number.
                    List<Gift> gifts = MyApp.getInstances().getDaoSession().getGiftDao().loadAll();
                    BegResponse begResponse = new BegResponse();
                    for (Gift gift : gifts) {
                        List<Gift.GiftValueBean> giftValueBeans = gift.getGift_value();
                        for (Gift.GiftValueBean giftValueBean : giftValueBeans) {
                            if ((giftValueBean.getId() + "").equals(value.getGiftId())) {
                                begResponse.setGift_id(giftValueBean.getGift_id());
                                begResponse.setPrice_number(value.getNum());
                                begResponse.setGfit_pic(giftValueBean.getGfit_pic());
                                begResponse.setGift_effects(giftValueBean.getGift_effects());
                                begResponse.setGift_iocn(giftValueBean.getGift_iocn());
                                begResponse.setGift_money(Integer.parseInt(giftValueBean.getGift_money()));
                                begResponse.setGift_name(giftValueBean.getGift_name());
                                MyApp.getInstances().getDaoSession().getBegResponseDao().insert(begResponse);
                                break;
                            }
                        }
                    }

                }
                if (isBagShow) {//当前正在弹出背包界面，实时刷新背包
                    loadBagData();
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onReceiveRoomUserlistEvent(RoomUser user) {
            // Sets the recipient for sends outside live mode. The id goes to sendUserId, and the
            // nick name, read back from tvName, is sent as the recipient name.
            tvName.setText(user.getNickName());
            sendUserId = user.getUserId();
            GlideUtils.loadImg(getContext(), user.getHeadUrl(), imgHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
        }


        @Override
        public void onDestroy() {
            super.onDestroy();
            // The registration from initWidget is dropped here, after onDestroyView, which is why
            // the coin handler checks tvRestMoney for null.
            EventBus.getDefault().unregister(this);
        }

        @Override
        protected void lazyLoad() {

        }

        @OnClick({R.id.tv_name, R.id.lin_count, R.id.lin_get_users, R.id.tv_rest_money, R.id.btn_send, R.id.tv_recharge, R.id.tv_duihuan})
        public void onViewClicked(View view) {
            // A single handler serves all seven clickable views and dispatches on the view id.
            switch (view.getId()) {
                case R.id.tv_rest_money:
                case R.id.tv_recharge:
                    // Tapping the balance or the recharge label opens RechargeActivity.
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task to the top
                    // instead of stacking another.
                    startActivity(new Intent(getActivity(), RechargeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    break;
                case R.id.btn_send:
                    // The parent is the GiftShopDialog because the dialog added this fragment
                    // through its child fragment manager. A send needs a selected gift, and in
                    // live mode also a tapped mic entry; otherwise a toast is shown and nothing is
                    // sent. The count is whatever tvNum shows.
                    GiftShopDialog dialog = (GiftShopDialog) getParentFragment();
                    if (dialog != null) {
                        if (mSelectedGift == null) {
                            ToastUtils.showShort("请选择礼物~");
                            break;
                        }
                        if (mGiftDialogListener != null) {
                            if (isLive) {
                                if (selectMicInfo != null) {
                                    mGiftDialogListener.onGiftSendClicked(dialog, mSelectedGift, tvNum.getText().toString()
                                            , selectMicInfo.getUserid(), selectMicInfo.getUsernmae(), isBagShow);
                                } else {
                                    ToastUtils.showShort("请选择送礼物对象~");

                                    break;
                                }
                            } else {
                                // Outside live mode the recipient is sendUserId with the name
                                // shown in tvName. Before any RoomUser event the id is empty and
                                // the name is either the nick name from arguments or the HaiTalk
                                // prompt.
                                mGiftDialogListener.onGiftSendClicked(dialog, mSelectedGift, tvNum.getText().toString(), sendUserId, tvName.getText().toString(), isBagShow);
                            }
                        }
                    }
                    break;
                case R.id.lin_get_users:
                    // Opening the room user list is limited to HaiTalk; in other modes the tap
                    // does nothing.
                    if (isHaiTalk) {
                        startActivity(new Intent(getActivity(), ChatRoomUsersActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                    }
                    break;
                case R.id.tv_name:
                    if (isHaiTalk) {
                        startActivity(new Intent(getActivity(), ChatRoomUsersActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                    break;
                case R.id.lin_count:
                    // Toggles the count preset panel and its arrow icon; choosing a preset also
                    // closes the panel.
                    if (lin_gift_count.getVisibility() == View.VISIBLE) {
                        lin_gift_count.setVisibility(View.GONE);
                        imgGiftCount.setImageResource(R.drawable.arr_down);
                    } else {
                        lin_gift_count.setVisibility(View.VISIBLE);
                        imgGiftCount.setImageResource(R.drawable.arr_up);
                    }
                    break;
                case R.id.tv_duihuan:
                    goActivity(DiaExGoldCoinActivity.class);
                    break;
            }
        }

        /**
         * Builds the tab row and shows the first gift type. Precondition: giftTypes is non-empty,
         * because giftTypes.get(0) is read unconditionally; loadData calls this only with a
         * non-empty list.
         */
        private void refershDatas(List<Gift> giftTypes) {
            List<TextView> list = new ArrayList<>();
            for (int i = 0; i < giftTypes.size(); i++) {
                if (i <= 2) {//礼物类型显示前三个显示,加上我的背包
                    final TextView textView = new TextView(getContext());
                    if (i == 0) {
                        textView.setTextColor(getResources().getColor(R.color.color_38A6FF));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.white));
                    }
                    textView.setTextSize(14);
                    // Each tab takes a quarter of the screen width, so four tabs fill one row; on
                    // a 1080 px screen each tab is 270 px wide.
                    textView.setWidth(UiUtil.getScreenWidth() / 4);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(15, 0, 15, 0);
                    textView.setText(giftTypes.get(i).getGift_type_name());
                    flexBox.addView(textView);
                    list.add(textView);
                }
            }
            // The bag tab is always added last, so its index is list.size() - 1. With five gift
            // types, indexes 0 to 2 are types and index 3 is the bag.
            final TextView textView = new TextView(getContext());
            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setText("我的背包");
            textView.setWidth(UiUtil.getScreenWidth() / 4);
            textView.setGravity(Gravity.CENTER);
            flexBox.addView(textView);
            list.add(textView);

            for (int i = 0; i < list.size(); i++) {
                final TextView tv = list.get(i);
                final int current = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectedGift = null; // a gift picked on another tab is not sent from this one
                        for (int j = 0; j < list.size(); j++) {
                            list.get(j).setTextColor(getResources().getColor(R.color.white));
                        }
                        // The clicked tab turns blue and the rest turn white. Before any click,
                        // the first tab has color_38A6FF instead.
                        tv.setTextColor(getResources().getColor(R.color.blue));
                        if (current == list.size() - 1) {//我的背包
                            loadBagData();
                            isBagShow = true;
                        } else {
                            isBagShow = false;
                            List<Gift.GiftValueBean> giftValueBeans = giftTypes.get(current).getGift_value();
                            List<List<Gift.GiftValueBean>> giftValueBeanList = new ArrayList<>();

                            // Splits the type's gifts into pages of GIFT_NUM_PER_PAGE. With 19
                            // gifts, i takes 0, 8 and 16, giving pages of 8, 8 and 3. subList
                            // returns views over the type's list, not copies.
                            for (int i = 0; i < giftValueBeans.size(); i += GIFT_NUM_PER_PAGE) {
                                int end = i + GIFT_NUM_PER_PAGE;
                                List<Gift.GiftValueBean> data = (end >= giftValueBeans.size())
                                        ? giftValueBeans.subList(i, giftValueBeans.size())
                                        : giftValueBeans.subList(i, end);
                                giftValueBeanList.add(data);
                            }
                            mPagerAdapter.setData(giftValueBeanList);
                            mPagerAdapter.notifyDataSetChanged();
                            if (pager == null) {
                                return;
                            }
                            // Setting the adapter again makes the ViewPager drop its pages and
                            // rebuild them from the new data. indicator.notifyDataSetChanged then
                            // redraws the page dots.
                            pager.setAdapter(mPagerAdapter);
                            indicator.notifyDataSetChanged();
                        }
                    }
                });
            }

            // The first gift type is shown at start, matching the first tab's starting colour, and
            // isBagShow stays false.
            List<Gift.GiftValueBean> giftValueBeans = giftTypes.get(0).getGift_value();
            List<List<Gift.GiftValueBean>> giftValueBeanList = new ArrayList<>();

            for (int i = 0; i < giftValueBeans.size(); i += GIFT_NUM_PER_PAGE) {
                int end = i + GIFT_NUM_PER_PAGE;
                List<Gift.GiftValueBean> data = (end >= giftValueBeans.size())
                        ? giftValueBeans.subList(i, giftValueBeans.size())
                        : giftValueBeans.subList(i, end);
                giftValueBeanList.add(data);
            }

            mPagerAdapter.setData(giftValueBeanList);
            mPagerAdapter.notifyDataSetChanged();
            if (pager == null) {
                return;
            }
            pager.setAdapter(mPagerAdapter);
            indicator.notifyDataSetChanged();
        }

        /**
         * Rebuilds the pager from every stored bag row, converted to gift entries by
         * CommonUtils.begDataToGiftData and paged like a gift type. An empty or null table
         * installs an empty page list so that the previous type's gifts do not stay on screen. The
         * null checks let bag events call this after the views were unbound.
         */
        private void loadBagData() {
            List<BegResponse> begResponses = MyApp.getInstances().getDaoSession().getBegResponseDao()
                    .queryBuilder().list();
            if (begResponses != null && begResponses.size() > 0) {
                List<Gift.GiftValueBean> giftValueBeans = CommonUtils.begDataToGiftData(begResponses);
                List<List<Gift.GiftValueBean>> giftValueBeanList = new ArrayList<>();
                for (int i = 0; i < giftValueBeans.size(); i += GIFT_NUM_PER_PAGE) {
                    int end = i + GIFT_NUM_PER_PAGE;
                    List<Gift.GiftValueBean> data = (end >= giftValueBeans.size())
                            ? giftValueBeans.subList(i, giftValueBeans.size())
                            : giftValueBeans.subList(i, end);
                    giftValueBeanList.add(data);
                }
                if (mPagerAdapter == null || pager == null || indicator == null) {
                    return;
                }
                mPagerAdapter.setData(giftValueBeanList);
                mPagerAdapter.notifyDataSetChanged();
                if (pager == null) {
                    return;
                }
                pager.setAdapter(mPagerAdapter);
                indicator.notifyDataSetChanged();
            } else {
                List<List<Gift.GiftValueBean>> giftValueBeanList = new ArrayList<>(); //空数据
                if (mPagerAdapter == null || pager == null || indicator == null) {
                    return;
                }
                mPagerAdapter.setData(giftValueBeanList);
                mPagerAdapter.notifyDataSetChanged();
                if (pager == null) {
                    return;
                }
                pager.setAdapter(mPagerAdapter);
                indicator.notifyDataSetChanged();
            }
        }


        /**
         * Uses the locally stored catalogue when it has any rows and asks the server only
         * otherwise. The request map holds userid plus a sign, which CommonUtils.signAfterMd5
         * computes over the map while it contains only userid.
         */
        private void loadData() {
            List<Gift> giftList = MyApp.getInstances().getDaoSession().getGiftDao().loadAll();
            if (giftList != null && giftList.size() > 0) {
                refershDatas(giftList);
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("userid", SpUtils.getString("user_ID", ""));
            map.put("sign", CommonUtils.signAfterMd5(map));
            Http.getHttpService().sysgiftlist(map)
                    .compose(CommonTransformer.compose())
                    .subscribe(new BaseObserver<List<Gift>>(MyApp.getAppContext()) {
                        @Override
                        protected void onSuccess(List<Gift> giftList) {
                            if (giftList != null && giftList.size() > 0) {
                                if (flexBox != null) { // not when the dialog is gone
                                    refershDatas(giftList);
                                }
                                MyApp.getInstances().getDaoSession().getGiftDao().insertInTx(giftList);
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {

                        }

                        @Override
                        protected void onFail(int code, String mgs) {

                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }


        /**
         * Pages are created with GiftShopFragment's child fragment manager, so each
         * GiftPagerFragment's getParentFragment is this GiftShopFragment, which its item click
         * relies on. Page titles are null because the indicator draws dots.
         */
        private class GiftPagerAdapter extends BaseFragmentPagerAdapter<List<Gift.GiftValueBean>> {

            GiftPagerAdapter() {
                super(GiftShopFragment.this.getActivity(), getChildFragmentManager());
            }

            @Override
            public Fragment generateFragment(int i, List<Gift.GiftValueBean> data) {
                GiftPagerFragment giftPagerFragment = GiftPagerFragment.newInstance();
                giftPagerFragment.setData(data);
                return giftPagerFragment;
            }

            @Override
            public CharSequence getPageTitle(int i, List<Gift.GiftValueBean> data) {
                return null;
            }
        }

        /**
         * One page of the gift grid. It returns layout id 0 and builds its RecyclerView in
         * getContentView instead. setData may run before or after the view exists: before, the
         * list waits in mGifts; after, it goes straight to the adapter.
         */
        public static class GiftPagerFragment extends BaseFragment {
            private static final int SPAN_COUNT = 4;

            private RecyclerView recyclerView;
            private GiftListAdapter mAdapter;
            private List<Gift.GiftValueBean> mGifts;

            public static GiftPagerFragment newInstance() {
                return new GiftPagerFragment();
            }

            @Override
            protected int getLayoutId() {
                return 0;
            }

            @Override
            protected void initWidget(View view) {

            }

            @Override
            protected void lazyLoad() {

            }

            @Override
            protected View getContentView() {
                mAdapter = new GiftListAdapter(this);
                recyclerView = new RecyclerView(getActivity());
                recyclerView.setClipToPadding(false);
                // A 1 dp padding converted to pixels, for example 3 px at density 3;
                // setClipToPadding(false) lets items draw into that padding.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
                recyclerView.setPadding(padding, padding, padding, padding);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), SPAN_COUNT));
                mAdapter.setNewData(mGifts);
                recyclerView.setAdapter(mAdapter);
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Highlights the tapped cell on this page, then hands the gift to the
                        // parent, which shows its description and clears the highlights on the
                        // other pages.
                        GiftPagerFragment.this.setSelectedPosition(position);
                        GiftShopFragment parent = (GiftShopFragment) GiftPagerFragment.this.getParentFragment();
                        if (parent != null) {
                            parent.setSelectedGift(GiftPagerFragment.this.mAdapter.getItem(position));
                        }

                    }
                });
                return recyclerView;
            }

            public void setData(List<Gift.GiftValueBean> gifts) {
                mGifts = gifts;
                if (mAdapter != null) {
                    mAdapter.setNewData(mGifts);
                }
            }

            public void setSelectedPosition(int position) {
                if (mAdapter != null) {
                    mAdapter.setSelectedPosition(position);
                    mAdapter.notifyDataSetChanged();
                }
            }

            /**
             * A position of -1 marks no cell as selected.
             */
            public void clearSelectedPosition() {
                if (mAdapter != null) {
                    mAdapter.setSelectedPosition(-1);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * onShowDialog and onGiftDisMiss bracket the dialog's visibility. onGiftSendClicked receives
     * the dialog, the gift, the count text, the recipient id and name, and whether the bag tab was
     * showing.
     */
    public interface GiftDialogListener {
        void onShowDialog();

        void onGiftDisMiss();

        void onGiftSendClicked(GiftShopDialog dialog, Gift.GiftValueBean gift, String count, String user_id, String user_name, boolean isBagShow);
    }

    /**
     * Replaces the whole local bag table with the server's list, using deleteAll followed by
     * insertInTx, and any exception there is swallowed. Errors, failures and the finish callback
     * do nothing, so after a failed request the table keeps its old rows.
     */
    private static void loadBagDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService().userbaglist(map)
                .compose(CommonTransformer.<List<BegResponse>>compose())
                .subscribe(new BaseObserver<List<BegResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<BegResponse> begResponses) {
                        try {
                            MyApp.getInstances().getDaoSession().getBegResponseDao().deleteAll();
                            MyApp.getInstances().getDaoSession().getBegResponseDao().insertInTx(begResponses);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String mgs) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }
}
