/*
 * Shows the detail page of one user post, with its author header, text, optional skill row, a
 * picture or playable media, and a pager holding a comment page and a gift page. initData reads
 * the post and author ids from the launching intent and calls requestDatas, which fetches the post
 * over HTTP with a signed parameter map. Its success callback fills the header and media through
 * refreshDatas, then passes the post to commentView and asks giftView to load; both views are
 * created in initView, so the callback relies on initView having run. Likes, deletion and comment
 * notifications go out through SocketApi, while new comments are posted over HTTP.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.PersonInfoBean;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.bean.socket.ZanCmd;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.ViewPagerAdapter;
import com.elderix.tutuyue.mvpactivity.main.ShowImageActivity;
import com.elderix.tutuyue.mvpactivity.main.SkillUserDetailActivity;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.EasyAlertDialogHelper;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.TimeUtil;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.widget.BottomCommentDialog;
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.GiftShopDialog;
import com.elderix.tutuyue.widget.TitleLayout;
import com.elderix.tutuyue.widget.giftanim.GiftAnimUtil;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@LayoutId(id = R.layout.dynamic_detail_activity)
public class DynamicDetailActivity extends BaseActivity{

        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
    @BindView(R.id.tv_zan_count)
        TextView tvZanCount;
        @BindView(R.id.rel_parent)
    RelativeLayout parent;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.layout_nine_grid)
    ImageView mImageView;
    @BindView(R.id.frm_video)
    FrameLayout frmVideo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.lin_collect)
    LinearLayout linCollect;
    @BindView(R.id.lin_comment)
    LinearLayout linComment;
    @BindView(R.id.svgAnim)
    SvgaGiftAnimView svgaGiftAnimView;
    @BindView(R.id.ll_skill)
    LinearLayout llSkill;
    @BindView(R.id.tv_skill_name)
    TextView tvSkillName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.fl_video_cover)
    FrameLayout flVideoCover;
    @BindView(R.id.video_view)
    JzvdStd videoView;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.frm_nodata)
    FrameLayout frm_nodata;

    @BindView(R.id.iv_dy_sh)
    ImageView ivDysh;

    /**
     * Declared but not read or assigned anywhere in this class.
     */
    GiftShopDialog fragment;

    /**
     * Page 0 of the pager; it receives the loaded post, is asked for more rows when the scroll
     * view reaches its end, and is refreshed after a comment posts.
     */
    private DynamicCommentView commentView;
    /**
     * Page 1 of the pager; it loads its own data from the user and order ids once the post request
     * succeeds.
     */
    private DynamicGiftView  giftView;

    private ViewPagerAdapter viewPagerAdapter;         // viewpager 适配器
    private GiftAnimUtil giftAnimUtil;
    /**
     * Both ids start empty but are replaced in initData by getStringExtra, which yields null when
     * the extra is absent.
     */
    private String orderId="";
    private String user_id="";
    /**
     * Null until requestDatas succeeds; click handlers and comment check it before use.
     */
    private PersonInfoBean.UserDynamicBean userDynamicBean;
    /**
     * Whether the current user has liked the post; it starts from the "zan" extra and becomes true
     * after a like tap, choosing the red or gray heart.
     */
    private   boolean iszan;


    private boolean mIsTimeOut;
    MsgBean currentMsgbean=new MsgBean();


    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * The "dySh" extra controls a status badge: exactly "0" shows ivDysh, while null or any other
     * value hides it.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            orderId = intent.getStringExtra("order_id");
            user_id = intent.getStringExtra("user_id");
            // A missing "zan" extra counts as not liked.
            iszan= intent.getBooleanExtra("zan",false);
            String dySh = intent.getStringExtra("dySh");
            if (null!=dySh && dySh.equals("0")) {
                ivDysh.setVisibility(View.VISIBLE);
            } else {

                ivDysh.setVisibility(View.GONE);
            }
        }
        requestDatas();

    }

    /**
     * Shows the loading state, signs the request and handles the three outcomes differently: a
     * null body or an ApiException closes the activity, while onFail keeps it open and shows the
     * no-data frame.
     */
    private void requestDatas() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userid",user_id);
        map.put("order_id",orderId);
        // The signature is computed over userid and order_id and added last, so it never signs
        // itself; entries put after this line would not be covered.
        map.put("sign",CommonUtils.signAfterMd5(map));

        Http.getHttpService().Dynamicdetails(map)
                .compose(CommonTransformer.<PersonInfoBean.UserDynamicBean>compose())
                .subscribe(new BaseObserver<PersonInfoBean.UserDynamicBean>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(PersonInfoBean.UserDynamicBean result) {
                        hideLoading();
                        if(result!=null){
                            userDynamicBean=result;
                            // The post is shown before the child pages are told about it, and all
                            // three steps run only for a non-null result.
                            refreshDatas();
                            commentView.initData(userDynamicBean);
                            giftView.requestDatas(user_id,orderId);
                        }else{
                            // A successful call that returns no post is treated as nothing to
                            // show, so the screen closes.
                            finish();
                        }
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        hideLoading();
                        // Null-checked because a failure can arrive after the view is gone.
                        if (frm_nodata!=null){
                            frm_nodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                        finish();
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * Fills the static parts of the page from userDynamicBean, so it must only run after that
     * field is set.
     */
    private void refreshDatas() {
        GlideUtils.loadImg(this,userDynamicBean.getUser_pic(),imgHead,R.drawable.ic_default_head,R.drawable.ic_default_head);
        tvName.setText(userDynamicBean.getName_nike());
        // create_time holds seconds and is multiplied by 1000 for milliseconds, e.g. "1700000000"
        // becomes 1700000000000; Long.valueOf throws NumberFormatException for a null or
        // non-numeric value.
        tvTime.setText(TimeUtil.getTimeShowString(Long.valueOf(userDynamicBean.getCreate_time())*1000,false));
        tvContent.setText(userDynamicBean.getSkill_body());
        // The skill row appears only when the post names a skill; the price label appends the unit
        // text, so a price of 50 reads "50金币/30分钟".
        if (TextUtils.isEmpty(userDynamicBean.getSkill_base_exp())) {
            llSkill.setVisibility(View.GONE);
        } else {
            llSkill.setVisibility(View.VISIBLE);
            tvSkillName.setText(userDynamicBean.getSkill_base_exp());
            tvPrice.setText(userDynamicBean.getSkill_price()+"金币/30分钟");
        }


        // Media choice has a fixed priority: a video URL first, then the sound URL, both shown in
        // the video frame over the cover picture; only when both are empty is the picture shown in
        // the single image view.
        if (!TextUtils.isEmpty(userDynamicBean.getSkill_video())) {
            mImageView.setVisibility(View.GONE);
            frmVideo.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(this, userDynamicBean.getSkill_pic(), imgVideoCover,  R.drawable.banner_default, R.drawable.banner_default);
        }else if(!TextUtils.isEmpty(userDynamicBean.getSkill_vod_sound())){
            mImageView.setVisibility(View.GONE);
            frmVideo.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(this, userDynamicBean.getSkill_pic(), imgVideoCover,  R.drawable.banner_default, R.drawable.banner_default);
        }else{
            frmVideo.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);

            GlideUtils.loadImg(this, userDynamicBean.getSkill_pic(), mImageView,  R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        }

        // The tab label is a fixed word rather than a count.
        tvCommentCount.setText("评论");
        if(iszan){
            imgZan.setImageResource(R.drawable.collect_red);
        }else{
            imgZan.setImageResource(R.drawable.collect_gray);
        }

    }

    /**
     * The page listener's callbacks are empty, so swiping between pages changes no other state
     * here.
     */
    @Override
    protected void initListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Position 0 gets the dark color and any other position the gray one; in this class it is only
     * called with 0.
     */
    private void tabChange(int position) {
        tvCommentCount.setTextColor(ContextCompat.getColor(this,position==0?R.color.color_333333:R.color.color_AEAEAE));
    }

    @Override
    protected void initView() {
        // The end of the scroll is detected by exact equality between scrollY and child height
        // minus viewport height: with a 2000 px child and an 800 px viewport, more comments load
        // only when scrollY reaches 1200, and only while page 0 is showing.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                if (viewpager.getCurrentItem() == 0){
                    commentView.loadMore();
                }
            }
        });
        titleLayout.setBackgroundColor(UiUtil.getColor(this,R.color.white));
        titleLayout.setTitleBarDividerColor(R.color.dark_grayf8f8)
                .setTitle("动态详情")
                .setTitleTextColor(R.color.dark_gray_text_color)
                .setLeftTextAndClick(R.string.empty, R.drawable.icon_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitleRightView(R.drawable.ic_more_black_option, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReportAndBlack();
                    }
                });
        // Hiding the fullscreen button keeps playback inside the in-page overlay.
        videoView.fullscreenButton.setVisibility(View.GONE);



        viewPagerAdapter=new ViewPagerAdapter();
        List<View> viewList=new ArrayList<>();


        // The order of views in the list gives the page indexes used elsewhere: comments at 0 and
        // gifts at 1.
        commentView=new DynamicCommentView(DynamicDetailActivity.this);
        giftView=new DynamicGiftView(DynamicDetailActivity.this);

        viewList.add(commentView);
        viewList.add(giftView);

        viewPagerAdapter.setData(viewList,null);
        viewpager.setAdapter(viewPagerAdapter);

        giftAnimUtil=new GiftAnimUtil(this,parent);

}

    /**
     * Builds a bottom sheet whose single action depends on ownership: when the stored user_ID
     * equals user_id the sheet offers delete labeled "删除", otherwise only report labeled "举报".
     */
    private void showReportAndBlack() {
        final DialogPlus reportAndBlackDialog = DialogPlus.newDialog(this)
                .setBackgroundColorResId(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.dialog_report_black))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .create();
        View contentView = reportAndBlackDialog.getHolderView();
        reportAndBlackDialog.show();
        TextView tvBlack = contentView.findViewById(R.id.tv_black);
        TextView tvReport = contentView.findViewById(R.id.tv_report);
        // The divider between the two actions is hidden because only one of them stays visible.
        contentView.findViewById(R.id.view_line).setVisibility(View.GONE);
        View tv_cancel = contentView.findViewById(R.id.tv_cancel);
        if(SpUtils.getString("user_ID","").equals(user_id)){
            tvReport.setVisibility(View.GONE);
            tvBlack.setText("删除");
        }else{
            tvBlack.setVisibility(View.GONE);
            tvReport.setText("举报");
        }

        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
                reportAndBlackDialog.dismiss();
            }
        });
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen receives a fixed reportId together with the post author's id.
                Intent intent = new Intent(DynamicDetailActivity.this, ReportActivity.class);
                intent.putExtra("reportId","44");
                intent.putExtra("reportUserId",user_id);
                startActivity(intent);
                reportAndBlackDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(v -> reportAndBlackDialog.dismiss());

    }
    /**
     * Confirming sends the delete command over the socket with the current user's id, a fixed "1"
     * and the post's order id, then shows the success toast at once; the activity stays open
     * afterwards.
     */
    private void showDeleteDialog() {
        EasyAlertDialogHelper.createOkCancelDiolag(DynamicDetailActivity.this,
                "您确认要删除动态吗?", "", true,
                new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        SocketApi.sendDelDynamic(SpUtils.getString("user_ID",""),"1",orderId);
                        toast("删除成功");
                    }
                }).show();
    }


    @Override
    protected int getLayoutId() {
        // getAnnotation returns null when the class lacks @LayoutId, so this call requires the
        // annotation on the class.
        return getClass().getAnnotation(LayoutId.class).id();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing all players here stops any video still playing when the screen closes.
        Jzvd.releaseAllVideos();
    }


    @OnClick({R.id.lin_collect,R.id.tv_comment_count, R.id.lin_comment, R.id.img_back, R.id.frm_video, R.id.layout_nine_grid, R.id.ll_skill, R.id.img_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                CommonUtils.goPersonMain(this,user_id);
                break;
            case R.id.ll_skill:
                try{
                    // Opening the skill page needs a loaded post with a skill id; any exception
                    // from building or starting the intent is caught and ignored.
                    if(userDynamicBean!=null&&!TextUtils.isEmpty(userDynamicBean.getSkill_id())){
                        Intent intent = new Intent(DynamicDetailActivity.this, SkillUserDetailActivity.class);
                        intent.putExtra("skill_id", userDynamicBean.getSkill_id());
                        intent.putExtra("user_id", userDynamicBean.getUser_all_id() + "");
                        startActivity(intent);
                    }
                }catch (Exception e){

                }

                break;
            case R.id.layout_nine_grid:
                // Nothing opens before the post has loaded or when there is no picture URL.
                // Otherwise the viewer gets a one-element list and starts at position 0.
                if(userDynamicBean==null||TextUtils.isEmpty(userDynamicBean.getSkill_pic())){
                    return;
                }
                Intent intent = new Intent(DynamicDetailActivity.this, ShowImageActivity.class);
                Bundle bundle = new Bundle();
                ArrayList<String> list =new ArrayList<>();
                list.add(userDynamicBean.getSkill_pic());
                bundle.putStringArrayList("urlList", list);
                intent.putExtras(bundle);
                intent.putExtra("currentPosition", 0);
                startActivity(intent);
                break;
            case R.id.img_back:
                // The back button on the overlay stops every player and hides the overlay,
                // returning to the cover picture.
                Jzvd.releaseAllVideos();
                flVideoCover.setVisibility(View.GONE);
                break;
            case R.id.frm_video:{        // 视频
                // Tapping the cover shows the overlay and loads the same media that refreshDatas
                // chose for the cover, video before sound, then starts playback.
                if(userDynamicBean!=null){
                    flVideoCover.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(userDynamicBean.getSkill_video())){
                        videoView.setUp(userDynamicBean.getSkill_video(), "");
                    } else if (!TextUtils.isEmpty(userDynamicBean.getSkill_vod_sound())) {
                        videoView.setUp(userDynamicBean.getSkill_vod_sound(), "");
                    }
                    videoView.startVideo();
                }
            }

                break;
            case R.id.tv_comment_count:
                tabChange(0);
                viewpager.setCurrentItem(0);
                break;
            case R.id.lin_comment:
                showCommentDialog();
                break;
            case R.id.lin_collect:
                // A like is sent only while iszan is false, so repeated taps send nothing; the
                // heart turns red and the flag is set right after sending, without waiting for a
                // reply.
                if(!iszan){
                    SocketApi.zan(new ZanCmd((String) SpUtils.get("user_ID", ""),""+user_id,""+orderId));
                    imgZan.setImageResource(R.drawable.collect_red);
                    iszan=true;
                }
                break;
            default:
                break;
        }
    }


    private void showCommentDialog() {
        // Only text sending is handled: the sendPic and dismiss callbacks are left empty, so
        // picking a sticker posts nothing.
        BottomCommentDialog dialog = new BottomCommentDialog(this,false,true,true,"写评论~",new BottomCommentDialog.SendListener() {

            @Override
            public void sendPic(TalkFaceBean.GiftValueBean bean) {
            }

            @Override
            public void send(String content) {
                comment(content);
            }
        });
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * Posts a comment with the current user as commenter and fixed zero label and score, signing
     * the map after all fields are present.
     */
    private void comment(String content) {
        // Without the loaded post there is nothing to comment on.
        if(userDynamicBean==null){
            return;
        }
        showLoading();
        // 提交动态评论
        Map<String, String> map=new HashMap<>();
        map.put("dynamicID",userDynamicBean.getOrder_id()+""); //动态ID
        map.put("labelID","0"); //标签ID  默认0
        map.put("commentID", SpUtils.getString("user_ID", ""));
        map.put("gradeSum","0");   //综合评分
        map.put("commentBodyCont",content);
        map.put("sign",CommonUtils.signAfterMd5(map));


        Http.getHttpService().Comments(map)
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(Object result) {
                        // After the HTTP call succeeds, the post owner is notified over the
                        // socket, and the comment page reloads so the new entry can appear once it
                        // passes review.
                        toast("评论成功，等待审核！");
                        SocketApi.sendCommetSucc(SpUtils.getString("user_ID",""),userDynamicBean.getUser_all_id()+"",userDynamicBean.getOrder_id()+"");
                        commentView.onRefresh();
                    }

                    // Failure and error callbacks do nothing themselves; the loading state is
                    // cleared only in onFinish.
                    @Override
                    protected void onFail(int errorCode, String msg) {
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });

    }



}
