/*
 * Shows one user's skill profile page. It reads the ids from the launching Intent, fetches the
 * profile with a signed request, and fills the header, level icons, tags, rating, comments and
 * voice signature. Clicks lead to chat, ordering, gift sending, a follow toggle and voice
 * playback. Follow and gift commands go out over SocketApi, and their replies come back through
 * the overridden rec… callbacks, which update isConcern or play the gift stored in currentMsgbean.
 * skillUserDetailBean stays null until a response is accepted, and several click branches check it
 * before doing anything.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.SkillUserDetailBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.ConcernCmd;
import com.elderix.tutuyue.bean.socket.GetCoinCmd;
import com.elderix.tutuyue.bean.socket.GiftSendData;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.main.adapter.CommentAdapter;
import com.elderix.tutuyue.mvpactivity.messages.SingleMessageActivity;
import com.elderix.tutuyue.mvpactivity.personpage.XiadanActivity;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.AppBarStateChangeListener;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.JudgeNestedScrollView;
import com.elderix.tutuyue.utils.NetworkUtil;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.StatusBarUtils;
import com.elderix.tutuyue.utils.TimeUtil;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.widget.BiaoqianView2;
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.GiftShopDialog;
import com.elderix.tutuyue.widget.RecycleViewDivider;
import com.elderix.tutuyue.widget.StarBar;
import com.elderix.tutuyue.widget.TitleLayout;
import com.elderix.tutuyue.widget.giftanim.GiftAnimUtil;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 技能用户详情页
 */
@LayoutId(id = R.layout.skill_user_detail_activity)
public class SkillUserDetailActivity extends BaseActivity {


    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.img_cover)
    ImageView img_cover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_skill_level)
    ImageView ivSkillLevel;
    @BindView(R.id.iv_treasure_lev)
    ImageView ivTreasureLev;
    @BindView(R.id.iv_charm_lev)
    ImageView ivCharmLev;
    @BindView(R.id.tv_Id)
    TextView tvId;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_skill_name)
    TextView tvSkillName;
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.star)
    StarBar star;
    @BindView(R.id.tv_skill_price)
    TextView tvSkillPrice;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.tv_concern)
    TextView tvConcern;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.comment_recycle_view)
    RecyclerView commentRecycleView;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.svgAnim)
    SvgaGiftAnimView svgaGiftAnimView;
    @BindView(R.id.rel_parent)
    RelativeLayout parent;
    @BindView(R.id.lin_voice)
    LinearLayout linVoice;
    @BindView(R.id.tv_voice_long)
    TextView tvVoiceLong;
    @BindView(R.id.flex_box)
    FlexboxLayout flexBox;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.bottom_button_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.lin_concern)
    LinearLayout mLlConcern;

    /**
     * Built in initView over the same commentBeans list, and refreshData relies on it already
     * existing when it calls setNewData.
     */
    CommentAdapter commentAdapter;
    /**
     * The list shared with commentAdapter; refreshData appends the loaded comments to it and hands
     * it back to the adapter.
     */
    List<SkillUserDetailBean.UserComment> commentBeans = new ArrayList<>();


    /**
     * Each of these three is replaced in initData by a getStringExtra value. skill_base_id is used
     * only as an extra forwarded to XiadanActivity.
     */
    private String skill_id = "";
    private String user_id = "";
    private String skill_base_id = "";
    /**
     * Follow state. It starts from userattention in refreshData, picks concern or cancelConcern on
     * a click, and is changed only by a "200" follow or unfollow reply.
     */
    private boolean isConcern;
    private GiftAnimUtil giftAnimUtil;
    /**
     * Null until onSuccess accepts a response whose user_all_id is not "0"; the chat, order and
     * gift clicks test it first.
     */
    private SkillUserDetailBean skillUserDetailBean;


    /**
     * One object reused for every gift. It is refilled on each send click and read when the send
     * reply arrives, so the animation shows whichever gift was filled last.
     */
    MsgBean currentMsgbean = new MsgBean();//当前发送的礼物消息
    /**
     * True while a gift send awaits its socket reply. Both reply handlers set it false, so the 12
     * s timer posted at send time leaves the loading view alone.
     */
    private boolean mIsTimeOut;


    @Override
    protected void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            skill_id = intent.getStringExtra("skill_id");
            user_id = intent.getStringExtra("user_id");
            skill_base_id = intent.getStringExtra("skill_base_id");

            // When the viewed user is the signed-in user (stored as user_ID), the bottom action
            // buttons and the follow row are hidden, so no chat, order, gift or follow can target
            // oneself.
            if (user_id.equals(SpUtils.getString("user_ID",""))){
                mLinearLayout.setVisibility(View.GONE);
                mLlConcern.setVisibility(View.GONE);
            }else {
                mLinearLayout.setVisibility(View.VISIBLE);
                mLlConcern.setVisibility(View.VISIBLE);
            }

        }



        // Runs even when there is no Intent, in which case the ids keep their "" defaults.
        requestDatas(user_id, skill_id);


    }


    /**
     * Posts the typeskill request and shows loading until onFinish. On success the response is
     * stored and drawn; a rejected response, onError or onFail all finish the activity.
     */
    private void requestDatas(String user_id, String skill_id) {

        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userid", (String) SpUtils.get("user_ID", ""));
        map.put("browuserid", user_id);
        map.put("skill_id", skill_id);
        // The signature is computed before "sign" is put in the map, so it covers only userid,
        // browuserid and skill_id.
        map.put("sign", CommonUtils.signAfterMd5(map));

        Http.getHttpService().typeskill(map).compose(CommonTransformer.<SkillUserDetailBean>compose())
                .subscribe(new BaseObserver<SkillUserDetailBean>(MyApp.getAppContext()) {


                    @Override
                    protected void onError(ApiException e) {
                        SkillUserDetailActivity.this.finish();
                    }

                    @Override
                    protected void onSuccess(SkillUserDetailBean skillUserDetailBean) {

                        try {
                            // A user_all_id of "0" means no such user. A null id throws inside the
                            // try and ends the same way: toast, hide the page, finish.
                            if (skillUserDetailBean != null && !skillUserDetailBean.getUser_all_id().equals("0")) {

                                SkillUserDetailActivity.this.skillUserDetailBean = skillUserDetailBean;

                                // Made visible only after a valid response, so the collapsing
                                // header is not shown empty.
                                if (collapsingToolbarLayout.getVisibility() != View.VISIBLE) {
                                    collapsingToolbarLayout.setVisibility(View.VISIBLE);
                                }

                                refreshData();

                            } else {
                                toast("获取失败");
                                coordinatorLayout.setVisibility(View.GONE);
                                finish();
                            }
                        }catch (Exception e){
                            toast("获取失败");
                            coordinatorLayout.setVisibility(View.GONE);
                            finish();
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                        SkillUserDetailActivity.this.finish();

                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * Copies skillUserDetailBean into the views. The whole body sits in one try, so the first
     * exception stops the remaining fields from being filled; views already set keep their values
     * and the error is only printed.
     */
    private void refreshData() {

        try {

            titleLayout.setTitle(skillUserDetailBean.getSkill_base_id_exp());// 技能名称
            GlideUtils.loadImg(this, skillUserDetailBean.getUser_pic(), imgHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
            GlideUtils.loadImg(this, skillUserDetailBean.getSkill_pic(), img_cover, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
            // 头像图片、技能封面
            tvName.setText(skillUserDetailBean.getName_nick()); // 昵称
            // 图标区：性别、技能等级、魅力等级、财富等级

            if (!TextUtils.isEmpty(skillUserDetailBean.getUser_sex_addres())) {
                // Each of the four icons is loaded and made visible only when its address is
                // non-empty; otherwise the icon keeps whatever visibility the layout gives it.
                GlideUtils.loadImg(this, skillUserDetailBean.getUser_sex_addres(), ivSex);
                if (ivSex.getVisibility() != View.VISIBLE) {
                    ivSex.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(skillUserDetailBean.getUser_vip_pic_addres())) {
                GlideUtils.loadImg(this, skillUserDetailBean.getUser_vip_pic_addres(), ivSkillLevel);
                if (ivSkillLevel.getVisibility() != View.VISIBLE) {
                    ivSkillLevel.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(skillUserDetailBean.getUser_charm_lev_addres())) {
                GlideUtils.loadImg(this, skillUserDetailBean.getUser_charm_lev_addres(), ivCharmLev);
                if (ivCharmLev.getVisibility() != View.VISIBLE) {
                    ivCharmLev.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(skillUserDetailBean.getUser_treasure_lev_addres())) {
                GlideUtils.loadImg(this, skillUserDetailBean.getUser_treasure_lev_addres(), ivTreasureLev);
                if (ivTreasureLev.getVisibility() != View.VISIBLE) {
                    ivTreasureLev.setVisibility(View.VISIBLE);
                }
            }


            tvId.setText("ID号:" + skillUserDetailBean.getUser_all_id());  // 用户ID
            tvAbout.setText(skillUserDetailBean.getUser_Signature()); // 用户签名

            // login_time is a string of seconds turned into milliseconds, e.g. "120" becomes
            // 120000 before formatting. A non-numeric value throws NumberFormatException, which
            // skips the rest of refreshData.
            tvState.setText(skillUserDetailBean.getUser_login_state_exp() + "|" + TimeUtil.getTimeShowString(Long.valueOf(skillUserDetailBean.getLogin_time()) * 1000, false)); //用户状态 | 上次登录时间

            tvSkillName.setText(skillUserDetailBean.getSkill_base_id_exp()); //技能标签名称
            if (!TextUtils.isEmpty(skillUserDetailBean.getSkill_lev_exp())){
                GlideUtils.loadImg(this, skillUserDetailBean.getSkill_lev_exp(), imgLevel);
            }


            tvOrderCount.setText("接单" + skillUserDetailBean.getAccpet_order_number() + "次"); // 接单次数

            // The (int) cast drops any fraction, so a score of 4.8 shows 4 of the 5 stars; the bar
            // is display only because clicks are turned off.
            int rating = (int) skillUserDetailBean.getUser_score(); // 用户评分

            star.setClickAble(false);
            star.setStarCount(5);
            star.setRating(rating);

            tvSkillPrice.setText(skillUserDetailBean.getSkill_price() + "金币/小时"); // 技能价格
            tvDesc.setText(skillUserDetailBean.getSkill_name());


            // Any nonzero userattention counts as followed.
            isConcern = skillUserDetailBean.getUserattention()!=0;
            if (isConcern) {
                tvConcern.setText("已关注");
            } else {
                tvConcern.setText("+关注");
            }

            tvServiceTime.setText("周一至周日｜" + skillUserDetailBean.getService_time() + "可接单");

            // The voice row appears only if preparing this address later succeeds.
            if (!TextUtils.isEmpty(skillUserDetailBean.getUser_Sig_sound())) {
                musicPlayOnly(skillUserDetailBean.getUser_Sig_sound());
            }

            // One tag view is added per entry; flexBox is not cleared first, so these add to
            // whatever it already holds.
            for (SkillUserDetailBean.UserTagBean userTagBean : skillUserDetailBean.getUser_tag()) {
                BiaoqianView2 biaoqianView = new BiaoqianView2(this, userTagBean.getTag_url(), userTagBean.getTag_number());

                flexBox.addView(biaoqianView);
            }

            // The count shown is the size of the loaded list. The items are appended to
            // commentBeans, which is the list the adapter already holds.
            tvCommentCount.setText("评论 (" + skillUserDetailBean.getUser_comment().size() + ")");
            commentBeans.addAll(skillUserDetailBean.getUser_comment());
            commentAdapter.setNewData(commentBeans);

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * One player shared by three places: musicPlayOnly prepares it on an io thread, the lin_voice
     * click starts it, and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();// 创建MediaPlayer

    /**
     * This only prepares the sound and reports its length; playback starts from the lin_voice
     * click. On any failure, such as a bad address or the page closing (and releasing the player)
     * during prepare, nothing is emitted, so the voice row stays hidden.
     */
    private void musicPlayOnly(String soundUrl) {

        // reset() lets a player that was already used take a new data source. prepare() blocks,
        // which is why this runs on Schedulers.io(). The duration is emitted in whole seconds,
        // e.g. 75400 ms becomes 75. Only one value is ever emitted.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(soundUrl);
                    mediaPlayer.prepare();
                    emitter.onNext(mediaPlayer.getDuration() / 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer voicePlayTime) throws Exception {
                        linVoice.setVisibility(View.VISIBLE);
                        // Formats seconds as mm:ss followed by a double-prime sign: 7 → "00:07 ″",
                        // 45 → "00:45″", 75 → minutes 1, rest 15 → "01:15″", 605 → "10:05 ″".
                        // Every branch that adds a leading zero to the seconds also puts a space
                        // before the sign. From 600 s on, the minutes get no leading zero.
                        if (voicePlayTime < 10) {
                            tvVoiceLong.setText("00:0" + voicePlayTime + " \u2033");
                        } else if (voicePlayTime < 60) {
                            tvVoiceLong.setText("00:" + voicePlayTime + "\u2033");
                        } else if (voicePlayTime < 600) {
                            int fen = voicePlayTime / 60;
                            if (voicePlayTime % 60 < 10) {
                                tvVoiceLong.setText("0" + fen + ":0" + voicePlayTime % 60 + " \u2033");
                            } else {
                                tvVoiceLong.setText("0" + fen + ":" + voicePlayTime % 60 + "\u2033");
                            }
                        } else {
                            int fen = voicePlayTime / 60;
                            if (voicePlayTime % 60 < 10) {
                                tvVoiceLong.setText(fen + ":0" + voicePlayTime % 60 + " \u2033");
                            } else {
                                tvVoiceLong.setText(fen + ":" + voicePlayTime % 60 + "\u2033");
                            }
                        }

                    }
                });


    }

    /**
     * The player is released after super.onDestroy(); a prepare still running on the io thread
     * then fails inside musicPlayOnly's catch and emits nothing. The SVGA view is cleared so a
     * running effect stops with the page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null){
            mediaPlayer.release();
        }
        if (svgaGiftAnimView != null) {
            svgaGiftAnimView.clear();
        }
    }

    @Override
    protected void initListener() {
        // Only the fully COLLAPSED state gives the solid white title bar; the expanded and
        // in-between states both keep it transparent over the cover image.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {

                if (state == State.EXPANDED) {
                    //展开状态
                    setTitleState(false);
                } else if (state == State.COLLAPSED) {
                    //折叠状态

                    setTitleState(true);
                } else {
                    //中间状态
                    setTitleState(false);
                }
            }
        });
    }

    /**
     * Collapsed uses the icon_back drawable, #333333 text and a white background; otherwise the
     * back drawable, white text and a transparent background.
     */
    private void setTitleState(boolean isCollapsed) {
        titleLayout.setLeftIcon(isCollapsed ? R.drawable.icon_back : R.drawable.back);
        titleLayout.setTitleTextColor(isCollapsed ? R.color.color_333333 : R.color.white);
        titleLayout.setBackgroundResource(isCollapsed ? R.color.white : R.color.transparent);


    }

    @Override
    protected void initView() {

        // The translucent status bar over the CoordinatorLayout is applied only on API 21 and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setTranslucentForCoordinatorLayout(this, 0);
        }

        titleLayout.setBackgroundColor(UiUtil.getColor(this, R.color.transparent));

        // This title is overwritten with the skill name by refreshData once data loads; the back
        // control finishes the page.
        titleLayout.setTitleBarDividerColor(R.color.transparent)
                .setTitle("和平精英")
                .setTitleTextColor(R.color.white)
                .setLeftTextAndClick(R.string.empty, R.drawable.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        scrollView.setNeedScroll(false);

        commentRecycleView.setHasFixedSize(true);
        commentRecycleView.setLayoutManager(new LinearLayoutManager(this));
        commentRecycleView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 1, R.color.dark_grayf8f8));
        // The adapter wraps commentBeans itself, so later additions to that list are what it
        // displays.
        commentAdapter = new CommentAdapter(commentBeans, this);
        commentRecycleView.setAdapter(commentAdapter);
        // Gifts without an effect file are animated by this helper inside the rel_parent layout;
        // gifts with one go to svgaGiftAnimView instead.
        giftAnimUtil = new GiftAnimUtil(this, parent);

    }

    @Override
    protected int getLayoutId() {
        LayoutId annotation = getClass().getAnnotation(LayoutId.class);
        return annotation.id();
    }


    /**
     * The most recently built gift dialog; each gift click replaces it with a new instance.
     */
    GiftShopDialog fragment;


    /**
     * Dispatches clicks on five views by their id.
     */
    @OnClick({R.id.btn_chat, R.id.btn_order, R.id.btn_send_gift, R.id.lin_concern, R.id.lin_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chat:
                // Chat needs the loaded nickname and avatar, so taps before data arrives are
                // ignored.
                if (skillUserDetailBean == null) return;
                Intent chatIntent = new Intent(SkillUserDetailActivity.this,SingleMessageActivity.class);
                chatIntent.putExtra("send_user_id", user_id);
                chatIntent.putExtra("send_user_name", skillUserDetailBean.getName_nick());
                chatIntent.putExtra("send_user_headurl", skillUserDetailBean.getUser_pic());
                startActivity(chatIntent);
                break;
            case R.id.btn_order:
                // Ordering needs loaded data with start_bit set. Both missing data and start_bit
                // false show the same "skill removed" toast.
                if (skillUserDetailBean != null && skillUserDetailBean.isStart_bit()){
                    Intent intent = new Intent(this, XiadanActivity.class);
                    intent.putExtra("userId", user_id);
                    intent.putExtra("skill_type", skillUserDetailBean.getSkill_base_id_exp());
                    intent.putExtra("skill_price", skillUserDetailBean.getSkill_price());
                    intent.putExtra("skillTypeBaseId", skill_base_id + "");
                    intent.putExtra("skill_cover",skillUserDetailBean.getSkill_pic());
                    startActivity(intent);
                }else {
                    toast("该技能已下架");
                }

                break;
            case R.id.btn_send_gift:

                // The gift dialog needs the loaded avatar and nickname, so it does nothing before
                // data arrives. Network and fast-click checks run before a new dialog is built.
                if (skillUserDetailBean == null) return;
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    toast("网络连接异常，请检查您的网络状态");
                    return;
                }
                if (CommonUtils.isFastClick()) {
                    return;
                }

                fragment = new GiftShopDialog();
                Bundle bundle = new Bundle();
                bundle.putString("head_url", skillUserDetailBean.getUser_pic());
                bundle.putString("nick_name", skillUserDetailBean.getName_nick());
                fragment.setArguments(bundle);


                fragment.setGiftDialogListener(new GiftShopDialog.GiftDialogListener() {
                    @Override
                    public void onShowDialog() {
                    }

                    @Override
                    public void onGiftDisMiss() {

                    }

                    @Override
                    public void onGiftSendClicked(GiftShopDialog dialogFragment, Gift.GiftValueBean selectGift, String number, String recipientId, String recipientName, boolean isSpendBag) {

                        // The send timestamp is built from the current time in milliseconds by
                        // CommonUtils.convertStringN.
                        long time = System.currentTimeMillis();
                        String currentTime = CommonUtils.convertStringN(time);//时间戳

                        showLoading();
                        // Loading stays up until a send reply clears mIsTimeOut. If none arrives
                        // within 12000 ms, the posted runnable hides loading itself.
                        mIsTimeOut = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mIsTimeOut) {

                                    hideLoading();
                                    mIsTimeOut = true;
                                }
                            }
                        }, 12000);
                        // The sender side of the animation (avatar, name, id) comes from the
                        // signed-in user's data, and the receiver name from the loaded profile.
                        UserData userData = getUser_2();
                        //构造动画所需要的信息
                        currentMsgbean.setGiftRecName(skillUserDetailBean.getName_nick());//收礼人
                        currentMsgbean.setGiftEffect(selectGift.getGift_effects()); //礼物特效
                        currentMsgbean.setGiftCount(number);//礼物数量
                        currentMsgbean.setGiftName(selectGift.getGift_name());//礼物名称
                        currentMsgbean.setGiftPic(selectGift.getGfit_pic());//礼物图片
                        currentMsgbean.setHeadUrl(userData.getUser_pic());//头像
                        currentMsgbean.setUserName(userData.getName_nike());// 昵称
                        currentMsgbean.setUserSendId(userData.getUserid());// id
                        String myUserId = (String) SpUtils.get("user_ID", "");//我id
                        String otherUserId = user_id; //对方用户id
                        // Type 4 is sent when the gift is spent from the bag, type 2 otherwise.
                        int type = isSpendBag?4:2;//赠送礼物

                        // Uses gift_id when it is non-empty; otherwise falls back to the numeric
                        // id turned into a string.
                        String giftId = TextUtils.isEmpty(selectGift.getGift_id()) ? selectGift.getId() + "" : selectGift.getGift_id() + "";

                        // number must parse as a decimal int. Otherwise parseInt throws after
                        // loading is already shown, and only the 12 s timer hides it.
                        SocketApi.sendGiftCmd(new GiftSendData(myUserId, otherUserId, currentTime, type, giftId, Integer.parseInt(number)));

                    }
                });
                fragment.show(getSupportFragmentManager(), null);


                break;
            case R.id.lin_concern: //关注

                // The command is chosen from isConcern. The flag is not changed here; only the
                // matching socket reply changes it.
                if (!isConcern) {

                    SocketApi.concern(new ConcernCmd((String) SpUtils.get("user_ID", ""), user_id));
                } else {
                    SocketApi.cancelConcern(new ConcernCmd((String) SpUtils.get("user_ID", ""), user_id));
                }

                break;

            case R.id.lin_voice: // 语音签名播放

                // Starts the player prepared by musicPlayOnly. The row is made visible only after
                // prepare succeeded, so taps reach here only with a prepared player.
                mediaPlayer.start();

                break;
        }
    }

    /**
     * Only status "200" marks the user as followed; any other code leaves the flag and the label
     * unchanged.
     */
    @Override
    protected void recConcernRsponse(SocketEvent event) {
        super.recConcernRsponse(event);
        if (event.getStatusCode().equals("200")) {

            isConcern = true;
            tvConcern.setText("已关注");
            toast("关注成功");
        }

    }

    /**
     * The unfollow counterpart: only "200" clears the flag and restores the "+关注" label.
     */
    @Override
    protected void recCancelConcernRsponse(SocketEvent event) {
        super.recCancelConcernRsponse(event);
        if (event.getStatusCode().equals("200")) {

            isConcern = false;
            tvConcern.setText("+关注");
            toast("取消关注成功");
        }
    }

    /**
     * Any reply ends the wait, hiding loading and clearing mIsTimeOut. On "300" the coin total is
     * requested again and the gift in currentMsgbean plays: the SVGA effect if it has one,
     * otherwise the common animation. Codes not listed are ignored without a message.
     */
    @Override
    protected void recSendMsgResponce(SocketEvent messageEvent) {
        super.recSendMsgResponce(messageEvent);

        hideLoading();
        mIsTimeOut = false;

        switch (messageEvent.getStatusCode()) {
            case "300"://成功
                //刷新用户金币总数
                SocketApi.getCoinCmd(new GetCoinCmd(SpUtils.getString("user_ID", ""), "0"));

                if (!TextUtils.isEmpty(currentMsgbean.getGiftEffect())) {
                    svgaGiftAnimView.showAnim(currentMsgbean);
                    Log.e("zs", "礼物特效" + currentMsgbean.getGiftEffect());
                } else {
                    giftAnimUtil.addCommonData(currentMsgbean);
                }
                break;

            case "301":
                toast("用户已不存在");
                break;
            case "309": //礼物数量错误
                toast("礼物数量错误");
                break;
            case "307"://余额不足
                toast("余额不足,请充值");
                break;
            case "308"://礼物不存在
                toast("礼物ID错误");
                break;
            case "311":
                toast("无此礼物信息");
                break;

        }
    }

    /**
     * Reply to a gift sent from the bag. It handles the same codes as recSendMsgResponce, but 307
     * and 308 report that the bag lacks the item or the balance.
     */
    @Override
    protected void recBagSendMsgResponce(SocketEvent messageEvent) {
        super.recBagSendMsgResponce(messageEvent);
        hideLoading();
        mIsTimeOut = false;

        switch (messageEvent.getStatusCode()) {
            case "300"://成功
                //刷新用户金币总数
                SocketApi.getCoinCmd(new GetCoinCmd(SpUtils.getString("user_ID", ""), "0"));

                if (!TextUtils.isEmpty(currentMsgbean.getGiftEffect())) {
                    svgaGiftAnimView.showAnim(currentMsgbean);
                    Log.e("zs", "礼物特效" + currentMsgbean.getGiftEffect());
                } else {
                    giftAnimUtil.addCommonData(currentMsgbean);
                }
                break;

            case "301":
                toast("用户已不存在");
                break;
            case "309": //礼物数量错误
                toast("礼物数量错误");
                break;
            case "307"://余额不足
                toast("背包余额不足");
                break;
            case "308"://礼物不存在
                toast("背包无此礼物");
                break;
            case "311":

                toast("无此礼物信息");

                break;

        }
    }

    /**
     * This page uses no presenter, so it returns null.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


}
