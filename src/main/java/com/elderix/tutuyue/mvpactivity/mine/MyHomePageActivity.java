/*
 * Shows the signed-in user's own profile page from the single user record cached in the local DAO
 * database, with no presenter. initView fills the header, the counts, the detail rows, the photo
 * gallery and the voice-signature row, and hooks the app bar so the title bar restyles as it
 * collapses. The one MediaPlayer field is shared: musicPlayOnly prepares it on an IO thread, a tap
 * on the voice row starts it, and onDestroy releases it. Each onResume asks SocketApi for the edit
 * status, and checkEditStatus(SocketEvent) sets the edit button's label from a status message.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.media.MediaPlayer;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.AppBarStateChangeListener;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.JudgeNestedScrollView;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.TimeUtil;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.widget.TitleLayout;
import com.soubw.jgallery.JGallery;
import com.soubw.jgallery.config.PageTransformer;
import com.soubw.jgallery.listener.OnJGalleryClickListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

public class MyHomePageActivity extends BaseActivity {

    @BindView(R.id.jGallery)
    JGallery jGallery;

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.tv_ziliao)
    TextView tvZiliao;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_hobbit)
    TextView tvHobbit;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.tv_caifu_count)
    TextView tvTreasureCount;
    @BindView(R.id.tv_meili_count)
    TextView tvCharmCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.img_vip_lev)
    ImageView ivUserVipLev;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.img_sex)
    ImageView ivSex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_treasure_lev)
    ImageView ivTreasureLev;
    @BindView(R.id.img_charm_lev)
    ImageView ivCharmLev;
    @BindView(R.id.lin_voice)
    LinearLayout llVoice;
    @BindView(R.id.tv_voice_desc)
    TextView tvVoiceDura;
    @BindView(R.id.video_view)
    JzvdStd videoView;
    @BindView(R.id.fl_video_cover)
    FrameLayout flVideoCover;

    /**
     * Created with the activity and used for its whole life: prepared in musicPlayOnly, started
     * from onClickViewed, released in onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rel_ban)
    RelativeLayout rel_ban;
    @BindView(R.id.iv_lianghao)
    ImageView ivLianghao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_home_page;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // With no presenter, every value on this screen comes straight from the local user record
        // in initView.
        return null;
    }

    @Override
    protected void initView() {
        // The title bar starts transparent over the expanded header; setTitleState later switches
        // it to white when the app bar collapses.
        titleLayout.setBackgroundColor(UiUtil.getColor(this,R.color.transparent));
        titleLayout.setTitleBarDividerColor(R.color.transparent)
                .setLeftTextAndClick(R.string.empty, R.drawable.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bar's left back arrow closes the screen.
                        finish();

                    }
                });


        //加载资料
        UserData userData = MyApp.getInstances().getDaoSession().getUserDataDao().queryBuilder().unique();
        // unique() expects at most one cached user row; all the rest of initView reads from this
        // one object.
        tvName.setText(userData.getName_nike());
        GlideUtils.loadImg(this, userData.getUser_sex_addres(), ivSex);

        // Each level badge follows the same rule: an empty image address hides it, otherwise it is
        // shown and Glide loads it.
        if (TextUtils.isEmpty(userData.getUser_vip_pic_addres())){
            ivUserVipLev.setVisibility(View.GONE);
        }else {
            ivUserVipLev.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(this, userData.getUser_vip_pic_addres(), ivUserVipLev);
        }

        if (TextUtils.isEmpty(userData.getUser_charm_lev_addres())){
            ivCharmLev.setVisibility(View.GONE);
        }else {
            ivCharmLev.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(this, userData.getUser_charm_lev_addres(), ivCharmLev);
        }

        if (TextUtils.isEmpty(userData.getUser_treasure_lev_addres())){
            ivTreasureLev.setVisibility(View.GONE);
        }else {
            ivTreasureLev.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(this, userData.getUser_treasure_lev_addres(), ivTreasureLev);
        }

        //判断是否有靓号
        if (TextUtils.isEmpty(userData.getUserloginid()) || userData.getUserloginid().equals("0")) {
            tvUserId.setText("ID号：" + userData.getUserid());
            ivLianghao.setVisibility(View.GONE);
        } else {
            ivLianghao.setVisibility(View.VISIBLE);
            tvUserId.setText("ID号：" + userData.getUserloginid());
        }
        // An empty treasure or charm value shows 0 instead of a blank count.
        if (!TextUtils.isEmpty(userData.getUser_treasure())) {
            tvTreasureCount.setText("财富 " + userData.getUser_treasure());
        } else {
            tvTreasureCount.setText("财富 0");
        }
        if (!TextUtils.isEmpty(userData.getUser_charm())) {
            tvCharmCount.setText("魅力"+ userData.getUser_charm());
        } else {
            tvCharmCount.setText("魅力 0");
        }
        tvFansCount.setText("粉丝" + userData.getFans());

        // true picks the male label, false the female one.
        tvSex.setText("性别：" + (userData.getUser_sex() ? "男" : "女"));
        try {
            // The stored birthday is in seconds, so it is multiplied by 1000 to get milliseconds.
            // If it does not parse as a number, the exception is swallowed and the birthday row
            // keeps its layout text.
            tvBirth.setText("生日：" + TimeUtil
                    .getDateStringNoH(Long.valueOf(userData.getUser_birthday()) * 1000));
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(userData.getUser_interest())) {
            tvHobbit.setText("兴趣：未设置");
        } else {
            tvHobbit.setText("兴趣："+ userData.getUser_interest());
        }

        if (TextUtils.isEmpty(userData.getUser_job())){
            tvJob.setText("职位：未设置");
        }else {
            tvJob.setText("职位："+ userData.getUser_job());
        }

        if (TextUtils.isEmpty(userData.getUser_Signature())){
            tvSign.setText("签名：未设置");
        }else {
            tvSign.setText("签名："+ userData.getUser_Signature());
        }
        // With no voice clip the row is hidden. Otherwise musicPlayOnly loads the clip and shows
        // the row with its length only if loading succeeds.
        if(TextUtils.isEmpty(userData.getUser_Sig_sound())){
            llVoice.setVisibility(View.GONE);
        }else {
            musicPlayOnly(userData.getUser_Sig_sound());
        }

        List<UserData.DetailAdress> userPics = userData.getUser_detail();
        // The gallery takes three parallel arrays indexed by picture: URL, display type and
        // placeholder drawable.
        if (userPics != null && userPics.size() > 0) {
            String[] urls = new String[userPics.size()];
            Object[] types = new Object[userPics.size()];
            Object[] placeholders = new Object[userPics.size()];

            for (int i = 0; i < userPics.size(); i++) {
                urls[i] = userPics.get(i).getDetail_addres();
                types[i] = "NORMAL_IMAGE";
                placeholders[i] = R.drawable.icon_default_cover;
            }
            jGallery.setData(urls, types, placeholders);
            jGallery.setPageTransformer(PageTransformer.Default);
            jGallery.setOnJGalleryClickListener(new OnJGalleryClickListener() {
                @Override
                public void OnClick(View view, int position) {

                }

            });
        } else {
            // With no pictures, the gallery still gets one entry: an empty URL with the default
            // cover as placeholder, so the header is never empty.
            String[] urls = new String[1];
            Object[] types = new Object[1];
            Object[] placeholders = new Object[1];
            urls[0] = "";
            types[0] = "NORMAL_IMAGE";
            placeholders[0] = R.drawable.icon_default_cover;
            jGallery.setData(urls, types, placeholders);
            jGallery.setPageTransformer(PageTransformer.Default);
            jGallery.setOnJGalleryClickListener(new OnJGalleryClickListener() {
                @Override
                public void OnClick(View view, int position) {

                }

            });
        }


//        判断Appbar展开状态
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // Only the fully collapsed state uses the white, dark-icon style; expanded and
                // in-between states both keep the transparent style.
                if (state == State.EXPANDED) {
                    setTitleState(false);
                } else if (state == State.COLLAPSED) {
                    setTitleState(true);
                } else {
                    setTitleState(false);
                }
            }

        });

    }


    /**
     * Collapsed: dark icons on a white bar so they stand out on the white background. Otherwise:
     * light icons on a transparent bar over the header image.
     */
    private void setTitleState(boolean isCollapsed) {
        if (isCollapsed) {
            titleLayout.setLeftIcon(R.drawable.icon_back);
            titleLayout.setRightIcon(R.drawable.ic_more_black_option);
            titleLayout.setBackgroundResource(R.color.white);
        } else {
            titleLayout.setLeftIcon(R.drawable.back);
            titleLayout.setRightIcon(R.drawable.more);
            titleLayout.setBackgroundResource(R.color.transparent);
        }
    }


    @OnClick({R.id.tv_edit, R.id.lin_voice, R.id.img_back})
    public void onClickViewed(View view) {

        // The three cases are the three views bound to this method in the binding class.
        switch (view.getId()) {
            case R.id.tv_edit:
                goActivity(EditPerInfoActivity.class);
                break;
            case R.id.lin_voice:
                // Plays the clip that musicPlayOnly prepared; the row only becomes visible from
                // that method after a successful prepare.
                mediaPlayer.start();
                break;
            case R.id.img_back:
                // Stops every Jzvd player and hides the video overlay, the same as a back press
                // while the overlay is open.
                Jzvd.releaseAllVideos();
                flVideoCover.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Prepares the clip on an IO thread because prepare() blocks, then shows its length on the
     * main thread. If loading throws IOException, or IllegalStateException once the screen has
     * released the player, nothing is emitted and the row is not made visible. The subscription
     * ends when the screen is destroyed.
     */
    private void musicPlayOnly(final String path) {
        // bindDisposable holds the subscription so it can be ended with the screen rather than
        // update views after it is gone.
        bindDisposable(Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                try {
                    // reset returns the player to its idle state so setDataSource is allowed even
                    // if the player was used before.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepare();
                    // The duration is in milliseconds and integer division cuts it to whole
                    // seconds, e.g. 75400 ms emits 75.
                    emitter.onNext(mediaPlayer.getDuration() / 1000);
                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer seconds) throws Exception {
                        llVoice.setVisibility(View.VISIBLE);
                        // Formats as mm:ss with zero padding. 7 gives "00:07 ″", 75 gives minutes
                        // 1 and remainder 15, so "01:15″", and 605 reaches the last branch as
                        // "10:05 ″". From 600 seconds up, minutes are not padded.
                        if (seconds < 10) {
                            tvVoiceDura.setText("00:0" + seconds + " ″");
                        } else if (seconds < 60) {
                            tvVoiceDura.setText("00:" + seconds + "″");
                        } else if (seconds < 600) {
                            int minutes = seconds / 60;
                            if (seconds % 60 < 10) {
                                tvVoiceDura.setText("0" + minutes + ":0" + (seconds % 60) + " ″");
                            } else {
                                tvVoiceDura.setText("0" + minutes + ":" + (seconds % 60) + "″");
                            }
                        } else {
                            int minutes = seconds / 60;
                            if (seconds % 60 < 10) {
                                tvVoiceDura.setText(minutes + ":0" + (seconds % 60) + " ″");
                            } else {
                                tvVoiceDura.setText(minutes + ":" + (seconds % 60) + "″");
                            }
                        }
                    }
                }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released so the native decoder behind it is freed once the screen is gone.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        if (jGallery!=null){
            jGallery=null;
        }
    }



    @Override
    public void onBackPressed() {
        // While the video overlay is open, back closes the video first; only the next back press
        // leaves the screen.
        if (flVideoCover.getVisibility() == View.VISIBLE) {
            Jzvd.releaseAllVideos();
            flVideoCover.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front, so the edit label can change after the
        // user returns from the edit screen.
        SocketApi.checkEditStatus();
    }


    @Override
    public void checkEditStatus(SocketEvent socketEvent) {
        super.checkEditStatus(socketEvent);
        try {
            // "200" and "202" each set a different edit-button label, and any other message leaves
            // it as it is. A null message makes the string switch throw; that is caught and
            // ignored.
            switch (socketEvent.getMsg()) {
                case "200":
                    tvEdit.setText("编辑资料");
                    break;
                case "202":
                    tvEdit.setText("编辑资料（审核中）");
                    break;
            }
        } catch (Exception e) {
        }

    }
}
