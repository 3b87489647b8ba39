/*
 * Shows one user's profile page: a collapsing header with name, level badges, ID, counts, photo
 * banner and voice signature, three swipeable pages (info, dynamics, skills) and a bottom bar to
 * follow or chat. initView reads the viewed user's id from the intent and sends a view notice over
 * the socket. initData then builds the pages, requests the profile over HTTP and asks the socket
 * whether the current user follows this one. The profile arrives in requestDatas and refreshDatas
 * copies it into the views. Follow state is shared through isConcern, which only the socket
 * callbacks at the end set and which lin_order reads.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.PersonInfoBean;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.BlackPersonCmd;
import com.elderix.tutuyue.bean.socket.ConcernCmd;
import com.elderix.tutuyue.bean.socket.LookPersonCmd;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.ViewPagerAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.AppBarStateChangeListener;
import com.elderix.tutuyue.utils.AppUtils;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.EasyAlertDialogHelper;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.JudgeNestedScrollView;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.StatusBarUtils;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.widget.NoVerticalViewPager;
import com.elderix.tutuyue.widget.TitleLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人主要页面
 */
@LayoutId(id = R.layout.person_main_page_activity)
public class PersonMainPageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.iv_concern)
    ImageView ivConcern;
    @BindView(R.id.tv_concern)
    TextView tvConcern;

    /**
     * Only configured here by passing false to setNeedScroll at the end of initView.
     */
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.tv_ziliao)
    TextView tvZiliao;
    @BindView(R.id.tv_dongtai)
    TextView tvDongtai;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.viewpager)
    NoVerticalViewPager viewpager;

    @BindView(R.id.bottom_button_layout)
    LinearLayout bottomButtonLayout;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.img_vip_lev)
    ImageView imgVipLev;
    @BindView(R.id.img_charm_lev)
    ImageView imgCharmLev;
    @BindView(R.id.img_treasure_lev)
    ImageView imgTreasureLev;
    /**
     * Overlay holding videoView; shown when a dynamic's media is played and hidden again by
     * img_back or the back key.
     */
    @BindView(R.id.fl_video_cover)
    FrameLayout flVideoCover;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_caifu_count)
    TextView tvCaifuCount;
    @BindView(R.id.tv_meili_count)
    TextView tvMeiliCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.iv_lianghao)
    ImageView ivLianghao;
    @BindView(R.id.video_view)
    JzvdStd videoView;
    @BindView(R.id.banner)
    BGABanner banner;
    /**
     * Voice signature row; made visible only after musicPlayOnly has prepared the sound and got
     * its length.
     */
    @BindView(R.id.lin_voice)
    LinearLayout linVoice;
    @BindView(R.id.lin_order)
    LinearLayout llOrder;
    @BindView(R.id.lin_chat)
    LinearLayout linChat;
    @BindView(R.id.tv_voice_desc)
    TextView tvVoiceDesc;

    /**
     * Replaced in initView by the intent extra "use_id" and compared with the stored "user_ID" to
     * tell the user's own profile from someone else's.
     */
    private String userId = "";

    private PersonView infoView;
    private DynamicView dynamicView;
    private SkillView skillView;
    /**
     * Stays null until the profile request succeeds, so the report and chat handlers check it
     * before use.
     */
    private PersonInfoBean personInfoBean;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Written only by the socket follow callbacks; lin_order reads it to choose between sending a
     * follow and an unfollow command.
     */
    private boolean isConcern; //是否关注

    /**
     * Builds the pages in the order info, dynamics, skills; tabChange and onViewClicked use
     * positions 0, 1 and 2 for them. It relies on userId having been set by initView.
     */
    @Override
    protected void initData() {
        viewPagerAdapter = new ViewPagerAdapter();
        List<View> list = new ArrayList<>();
        infoView = new PersonView(this);
        // A video URL wins over a sound URL; if both are empty the overlay is still shown but
        // nothing is played.
        dynamicView = new DynamicView(this, new DynamicView.VideoClickListener() {
            @Override
            public void click(PersonInfoBean.UserDynamicBean bean) {
                flVideoCover.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getSkill_video())) {
                    videoView.setUp(bean.getSkill_video(), "");
                    videoView.startVideo();
                } else if (!TextUtils.isEmpty(bean.getSkill_vod_sound())) {
                    videoView.setUp(bean.getSkill_vod_sound(), "");
                    videoView.startVideo();
                }
            }
        });
        skillView = new SkillView(this);
        list.add(infoView);
        list.add(dynamicView);
        list.add(skillView);
        viewPagerAdapter.setData(list, null);
        viewpager.setAdapter(viewPagerAdapter);
        // The profile request and the follow query run independently; their results come back
        // through the BaseObserver below and through onReceiveIsconcern.
        requestDatas(userId);
        SocketApi.isConcern(userId); //查询是否关注
    }


    /**
     * Posts the viewer id and the viewed id, signed, to the personal endpoint; any error or failed
     * result closes the page, so it is never left showing without a profile.
     */
    private void requestDatas(String userId) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("browuserid", (String) SpUtils.get("user_ID", ""));//用户id
        map.put("userid", userId);
        // The arguments are evaluated before put runs, so the signature covers only browuserid and
        // userid, not the sign entry itself.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService()
                .personal(map)
                .compose(CommonTransformer.<PersonInfoBean>compose())
                .subscribe(new BaseObserver<PersonInfoBean>(MyApp.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        toast("加在失败 - - -");
                        PersonMainPageActivity.this.finish();
                    }

                    @Override
                    protected void onSuccess(PersonInfoBean value) {
                        // Stored before refreshDatas runs because refreshDatas reads the field,
                        // not the argument.
                        personInfoBean = value;
                        hideLoading();
                        refreshDatas();
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                        PersonMainPageActivity.this.finish();
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * Copies personInfoBean into the header, banner, voice row and the info and dynamics pages.
     * Everything is inside one try whose catch is empty, so an exception at any step silently
     * skips every later step.
     */
    private void refreshDatas() {
        try {
            tvName.setText(personInfoBean.getName_nick());
            GlideUtils.loadImg(this, personInfoBean.getUser_sex_addres(), imgSex);
            if (TextUtils.isEmpty(personInfoBean.getUser_vip_lev())) {
                imgVipLev.setVisibility(View.GONE);
            } else {
                imgVipLev.setVisibility(View.VISIBLE);
                GlideUtils.loadImg(this, personInfoBean.getUser_vip_lev(), imgVipLev);
            }
            GlideUtils.loadImg(this, personInfoBean.getUser_charm_lev_addres(), imgCharmLev);
            GlideUtils.loadImg(this, personInfoBean.getUser_treasure_lev_addres(), imgTreasureLev);

            // An empty or "0" login id means there is no special number: the page shows "ID号:"
            // plus userId and hides ivLianghao. For login id 8888 it shows "ID号:8888" with the
            // icon.
            if (TextUtils.isEmpty(personInfoBean.getUserloginid()) || personInfoBean.getUserloginid().equals("0")) {
                ivLianghao.setVisibility(View.GONE);
                tvUserId.setText("ID号:" + userId);
            } else {
                tvUserId.setText("ID号:" + personInfoBean.getUserloginid());
                ivLianghao.setVisibility(View.VISIBLE);
            }
            // An empty treasure value shows "财富 0" instead of a bare label; charm below follows
            // the same rule.
            if (!TextUtils.isEmpty( personInfoBean.getUser_treasure())) {
                tvCaifuCount.setText("财富 " + personInfoBean.getUser_treasure());
            }else{
                tvCaifuCount.setText("财富 0");
            }
            if (!TextUtils.isEmpty( personInfoBean.getUser_charm())) {
                tvMeiliCount.setText("魅力 " + personInfoBean.getUser_charm());
            }else{
                tvMeiliCount.setText("魅力 0");
            }
            tvFansCount.setText("粉丝 " + personInfoBean.getAttention());
            // The adapter is set every time, but data is given to the banner only when user_detail
            // is non-null and non-empty.
            banner.setAdapter(new BGABanner.Adapter<ImageView, PersonInfoBean.UserDetailBean>() {

                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, PersonInfoBean.UserDetailBean model, int position) {
                    itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtils.loadImg(PersonMainPageActivity.this, model.getDetail_addres(), itemView, R.drawable.icon_default_cover, R.drawable.icon_default_cover);

                }
            });
            if (personInfoBean.getUser_detail() != null && personInfoBean.getUser_detail().size() > 0) {
                banner.setData(personInfoBean.getUser_detail(), null);
            }
            // Prepares the voice signature only when a sound URL exists; otherwise linVoice stays
            // hidden.
            if (!TextUtils.isEmpty(personInfoBean.getUser_Sig_sound())) {
                musicPlayOnly(personInfoBean.getUser_Sig_sound());
            }
            // The skills page is not filled here; tabChange loads it when position 2 is selected.
            if (infoView != null) {
                infoView.refeshDatas(personInfoBean);
            }
            if (dynamicView != null) {
                dynamicView.initData(personInfoBean);
            }

        } catch (Exception e) {

        }
    }


    /**
     * Hides the player's fullscreen button and keeps the title bar style in step with the app
     * bar's collapse state.
     */
    @Override
    protected void initListener() {

        videoView.fullscreenButton.setVisibility(View.GONE);
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                // Only the fully collapsed state gives the solid title; expanded and in-between
                // states both use the transparent style.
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
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Swipes reach tabChange through here, and tab clicks call it directly as well.
                tabChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Highlights the tab at position and greys the other two. Selecting position 2 calls
     * skillView.requestDatas every time; a click on the skill tab calls this method itself and,
     * when the page actually changes, again through onPageSelected, so the request can run twice
     * for one click.
     */
    private void tabChange(int position) {

        tvZiliao.setTextColor(ContextCompat.getColor(this, position == 0 ? R.color.color_1D9AFF : R.color.color_333333));
        tvDongtai.setTextColor(ContextCompat.getColor(this, position == 1 ? R.color.color_1D9AFF : R.color.color_333333));
        tvSkill.setTextColor(ContextCompat.getColor(this, position == 2 ? R.color.color_1D9AFF : R.color.color_333333));
        if (position == 2) {
            skillView.requestDatas(userId);
        }
    }


    /**
     * Collapsed means dark back and more icons on white; otherwise the light icons on a
     * transparent background over the header.
     */
    private void setTitleState(boolean isCollapsed) {
        //有滑动的时候
        titleLayout.setLeftIcon(isCollapsed ? R.drawable.icon_back : R.drawable.back);
        titleLayout.setRightIcon(isCollapsed ? R.drawable.ic_more_black_option : R.drawable.more);
        titleLayout.setBackgroundResource(isCollapsed ? R.color.white : R.color.transparent);

    }

    @Override
    protected void initView() {

        // The translucent status bar is applied only from Lollipop on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setTranslucentForCoordinatorLayout(this, 0);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // The "use_id" extra has to be present, since userId is dereferenced on the next line.
            userId = intent.getStringExtra("use_id");
            // The follow and chat bar is hidden on the user's own profile.
            if (userId.equals(SpUtils.getString("user_ID", ""))) {
                bottomButtonLayout.setVisibility(View.GONE);
            } else {
                bottomButtonLayout.setVisibility(View.VISIBLE);
            }
            // Sends the view notice on an io thread and only for someone else's profile; the
            // observable never emits, so the consumer stays empty.
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                    if (!userId.equals(SpUtils.getString("user_ID", ""))) {
                        SocketApi.lookPerson(new LookPersonCmd((String) SpUtils.get("user_ID", ""), userId));
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer ignored) throws Exception {

                        }
                    });
        }
        titleLayout.setBackgroundColor(UiUtil.getColor(this, R.color.transparent));
        // Own profile gets only a back button; any other profile also gets a more button that
        // opens the report and block sheet.
        if (userId.equals(SpUtils.get("user_ID", ""))) {
            titleLayout.setTitleBarDividerColor(R.color.transparent)
                    .setLeftTextAndClick(R.string.empty, R.drawable.back, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });

        } else {
            titleLayout.setTitleBarDividerColor(R.color.transparent)
                    .setLeftTextAndClick(R.string.empty, R.drawable.back, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }).setTitleRightView(R.drawable.more, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showReportAndBlack();
                }
            });
        }
        scrollView.setNeedScroll(false);

    }

    /**
     * 更多展示
     */
    private void showReportAndBlack() {

        // Bottom sheet with block, report and cancel; listeners are attached to its holder view
        // after it is shown.
        DialogPlus dialogReport = DialogPlus.newDialog(this)

                .setBackgroundColorResId(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.dialog_report_black))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .create();
        View holderView = dialogReport.getHolderView();
        dialogReport.show();
        holderView.findViewById(R.id.tv_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the block confirmation and closes this sheet.
                showBlackDialog();
                dialogReport.dismiss();
            }
        });
        // 举报
        holderView.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No profile yet, or a userid of 0, means no profile was loaded, so the report
                // screen is not opened.
                if (personInfoBean == null || personInfoBean.getUserid() == 0) {
                    return;
                }
                // The report screen gets a fixed reportId together with the viewed user's id.
                Intent intent = new Intent(PersonMainPageActivity.this, ReportActivity.class);
                intent.putExtra("reportId", "46");
                intent.putExtra("reportUserId", userId);
                startActivity(intent);
                dialogReport.dismiss();
            }
        });
        // 取消
        holderView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dialogReport.dismiss());
    }

    /**
     * Of the icons it is attached to, only icon_black does anything; every click then closes
     * dialogPlus.
     */
    private View.OnClickListener shareClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.icon_black:
                    //拉黑
                    showBlackDialog();

                    break;
                default:
                    break;
            }
            if (dialogPlus != null) {
                dialogPlus.dismiss();
            }
        }
    };
    /**
     * Holds the open share sheet so shareClick can dismiss it.
     */
    DialogPlus dialogPlus;

    private void showShareDialog() {
        // Kept in a field so that shareClick can dismiss the dialog it belongs to.
        dialogPlus = DialogPlus.newDialog(this)
                .setBackgroundColorResId(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.dialog_share))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .create();
        // The same listener is attached to all seven icons.
        View holderView = dialogPlus.getHolderView();
        dialogPlus.show();
        holderView.findViewById(R.id.icon_circle_share).setOnClickListener(shareClick);
        holderView.findViewById(R.id.icon_wx_share).setOnClickListener(shareClick);
        holderView.findViewById(R.id.icon_qq_share).setOnClickListener(shareClick);
        holderView.findViewById(R.id.icon_qq_zone).setOnClickListener(shareClick);
        holderView.findViewById(R.id.iv_share_sina).setOnClickListener(shareClick);
        holderView.findViewById(R.id.icon_report).setOnClickListener(shareClick);
        holderView.findViewById(R.id.icon_black).setOnClickListener(shareClick);
    }


    /**
     * Asks for confirmation; on OK it sends the block command over the socket and shows the
     * success toast at once, without waiting for a reply.
     */
    private void showBlackDialog() {
        EasyAlertDialogHelper.createOkCancelDiolag(this,
                "您确认要拉黑吗?",
                "拉黑将会取消你们的关注关系且无法私信",
                true, new EasyAlertDialogHelper.OnDialogActionListener() {

                    @Override
                    public void doOkAction() {
                        SocketApi.blcakPerson(new BlackPersonCmd((String) SpUtils.get("user_ID", ""), "" + userId));
                        toast("拉黑成功");
                    }

                    @Override
                    public void doCancelAction() {

                    }
                }).show();
    }

    /**
     * This page has no presenter.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        LayoutId layoutId = getClass().getAnnotation(LayoutId.class);
        return layoutId.id();
    }

    /**
     * One player for the page's life: musicPlayOnly resets and reuses it, lin_voice starts it,
     * onDestroy releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Prepares the sound on an io thread, because prepare blocks, and sends its length in whole
     * seconds to the main thread for display. An IOException is only printed and nothing is
     * emitted, so the voice row stays hidden; other errors reach the empty error consumer.
     */
    private void musicPlayOnly(final String music) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(music);
                    mediaPlayer.prepare();
                    e.onNext(mediaPlayer.getDuration() / 1000);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer seconds) throws Exception {
                        //这里可以更新UI 比如播放时间
                        linVoice.setVisibility(View.VISIBLE);
                        // Formats as mm:ss; for example 7 gives "00:07 ″", 45 gives "00:45″", 125
                        // gives m=2 and "02:05 ″", and 754 gives m=12 and "12:34″". Single-digit
                        // seconds add a space before ″.
                        if (seconds < 10) {
                            tvVoiceDesc.setText("00:0" + seconds + " ″");
                        } else if (seconds < 60) {
                            tvVoiceDesc.setText("00:" + seconds + "″");
                        } else if (seconds < (10 * 60)) {
                            int m = seconds / 60;
                            if ((seconds % 60) < 10) {
                                tvVoiceDesc.setText("0" + m + ":0" + (seconds % 60) + " ″");
                            } else {
                                tvVoiceDesc.setText("0" + m + ":" + (seconds % 60) + "″");
                            }
                        } else {
                            int m = seconds / 60;
                            if ((seconds % 60) < 10) {
                                tvVoiceDesc.setText(m + ":0" + (seconds % 60) + " ″");
                            } else {
                                tvVoiceDesc.setText(m + ":" + (seconds % 60) + "″");
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Routes clicks for the tabs, voice row, video overlay close and the follow and chat buttons.
     */
    @OnClick({R.id.tv_ziliao, R.id.tv_dongtai, R.id.tv_skill, R.id.lin_voice, R.id.img_back, R.id.lin_order, R.id.lin_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ziliao:
                tabChange(0);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_dongtai:
                tabChange(1);
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_skill:
                tabChange(2);
                viewpager.setCurrentItem(2);
                break;
            case R.id.lin_voice:
                // Plays the prepared voice signature; the row is only visible once preparation
                // succeeded.
                mediaPlayer.start();
                break;
            case R.id.img_back:
                // Stops playback and hides the overlay, the same as the back key does while it is
                // open.
                Jzvd.releaseAllVideos();
                flVideoCover.setVisibility(View.GONE);
                break;
            case R.id.lin_order:
                // Only sends the command; the button text, icon and isConcern change when the
                // socket reply arrives in the callbacks below.
                if (!isConcern) {
                    SocketApi.concern(new ConcernCmd((String) SpUtils.get("user_ID", ""), userId));
                } else {
                    SocketApi.cancelConcern(new ConcernCmd((String) SpUtils.get("user_ID", ""), userId));
                }

                break;
            case R.id.lin_chat:
                // Chat needs the loaded nickname and picture, so nothing happens before the
                // profile arrives.
                if (personInfoBean != null) {
                    AppUtils.startChat(this, userId, personInfoBean.getName_nick(), personInfoBean.getUser_pic());
                }

                break;

        }
    }

    /**
     * While the video overlay is open, back closes it instead of leaving the page.
     */
    @Override
    public void onBackPressed() {
        if (flVideoCover.getVisibility() == View.VISIBLE) {
            Jzvd.releaseAllVideos();
            flVideoCover.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only on destroy; the field still points to the released player afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the page is paused, but the overlay's visibility is left as it was.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void recConcernRsponse(SocketEvent event) {
        super.recConcernRsponse(event);
        // Only status "200" switches to followed; any other code leaves the button and isConcern
        // unchanged.
        if (event.getStatusCode().equals("200")) {
            isConcern = true;
            tvConcern.setText("已关注");
            ivConcern.setImageResource(R.drawable.icon_concerned);
            toast("关注成功");
        }
    }

    @Override
    protected void recCancelConcernRsponse(SocketEvent event) {
        super.recCancelConcernRsponse(event);
        if (event.getStatusCode().equals("200")) {
            isConcern = false;
            tvConcern.setText("关注");
            ivConcern.setImageResource(R.drawable.icon_concern);
            toast("取消关注成功");
        }
    }

    @Override
    public void onReceiveIsconcern(SocketEvent socketEvent) {
        super.onReceiveIsconcern(socketEvent);
        // Status "0" means not followed; every other code is taken as followed.
        if (socketEvent.getStatusCode().equals("0")) {
            isConcern = false;
            ivConcern.setImageResource(R.drawable.icon_concern);
            tvConcern.setText("关注");
        } else {
            isConcern = true;
            ivConcern.setImageResource(R.drawable.icon_concerned);
            tvConcern.setText("已关注");
        }
    }
}
