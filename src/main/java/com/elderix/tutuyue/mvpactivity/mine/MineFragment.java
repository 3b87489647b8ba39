/*
 * Shows the current user's profile screen and sends taps on it to other screens. Each onResume
 * requests the user's record over HTTP. A non-empty reply replaces the cached row in the local
 * database. A failed or erroring request falls back to that cached row instead. Either way,
 * initData fills the counts, ID, signature, badges and nickname. initData also sets canGoShiming
 * from the verification status, and onClickViewed later reads that flag to decide whether tapping
 * tv_shiming opens the verification screen.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment {
    @BindView(R.id.tv_concern_num)
    TextView tvConcernNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_recent_visitors_num)
    TextView tvRecentVisitorsNum;
    @BindView(R.id.tv_browse_num)
    TextView tvBrowseNum;
    @BindView(R.id.tv_userId)
    TextView tvUserId;
    @BindView(R.id.tv_signature_empty)
    TextView tvSignatureEmpty;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_shiming)
    TextView tvShiming;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_vip_logo)
    ImageView ivVipLogo;
    @BindView(R.id.iv_charm_lev)
    ImageView ivCharmLev;
    @BindView(R.id.iv_treasure_lev)
    ImageView ivTreasureLev;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.iv_head_frmale)
    ImageView ivHeadFrame;
    @BindView(R.id.iv_lianghao)
    ImageView ivLianghao;
    /**
     * Set only by initData from getAudi_Authentication(): true for status 0 or 2, false for 1 or
     * 3. Any other status leaves it as it was. It starts false, so tapping tv_shiming does nothing
     * until data has arrived.
     */
    private boolean canGoShiming = false;


    /**
     * Left empty because the profile is loaded in onResume, which runs every time the fragment
     * comes back to the foreground.
     */
    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Request parameters are the stored user id (an empty string if none was saved) and a
        // signature from CommonUtils.signAfterMd5 over the map. userid must already be in the map
        // before sign is computed.
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("sign", CommonUtils.signAfterMd5(map));

        // Applies CommonTransformer.compose() before subscribing. Each of the BaseObserver
        // callbacks below, except onFinish, ends in initData.
        Http.getHttpService().getUseEditall(map)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<UserData>(MyApp.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // On an exception, shows the last cached profile instead. unique() returns
                        // null when no row exists, and initData then leaves the screen unchanged.
                        UserData raw = MyApp.getInstances().getDaoSession().getUserDataDao().queryBuilder().unique();
                        initData(raw);
                    }

                    @Override
                    protected void onSuccess(UserData userData) {
                        // Only a non-empty reply overwrites the cache. Running deleteAll before
                        // insert leaves a single UserData row, which the unique() queries in the
                        // fallbacks read back.
                        if (ObjectUtils.isNotEmpty(userData)){
                            MyApp.getInstances().getDaoSession().getUserDataDao().deleteAll();
                            MyApp.getInstances().getDaoSession().getUserDataDao().insert(userData);
                        }
                        // Called even when the reply is empty, because initData returns early on
                        // null.
                        initData(userData);
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        // A failure reported by the server takes the same cache fallback as
                        // onError.
                        UserData raw = MyApp.getInstances().getDaoSession().getUserDataDao().queryBuilder().unique();
                        initData(raw);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Fills every profile view from one UserData record. The tvConcernNum check covers a reply
     * that arrives after unbind has nulled the view fields. A null record leaves the screen
     * unchanged.
     */
    private void initData(UserData data) {
        if (tvConcernNum==null || data == null){
            return;
        }
        tvConcernNum.setText(String.valueOf(data.getAttention()));
        tvFansNum.setText(String.valueOf(data.getFans()));
        tvRecentVisitorsNum.setText(String.valueOf(data.getComebrow()));
        tvBrowseNum.setText(String.valueOf(data.getBrow()));

        // Example: a userloginid of null, "" or "0" shows "ID号：" plus userid and hides ivLianghao.
        // A userloginid of "8888" shows "ID号：8888" and makes ivLianghao visible.
        if (TextUtils.isEmpty(data.getUserloginid()) || data.getUserloginid().equals("0")) {
            tvUserId.setText("ID号：" + data.getUserid());
            ivLianghao.setVisibility(View.GONE);
        } else {//有靓号 就显示靓号 没有就显示默认
            tvUserId.setText("ID号：" + data.getUserloginid());
            ivLianghao.setVisibility(View.VISIBLE);
        }
        // Exactly one of the two signature views is visible: the placeholder when the signature is
        // null or empty, otherwise the signature text.
        if (TextUtils.isEmpty(data.getUser_Signature())) {
            tvSignatureEmpty.setVisibility(View.VISIBLE);
            tvSignature.setVisibility(View.GONE);
        } else {
            tvSignatureEmpty.setVisibility(View.GONE);
            tvSignature.setVisibility(View.VISIBLE);
            tvSignature.setText(data.getUser_Signature());
        }

        GlideUtils.loadImg(getContext(), data.getUser_sex_addres(), ivSex);
        // Example: status 2 sets the label to "未认证" and enables the tap, and status 3 hides the
        // label. A value outside 0–3 leaves both the label and canGoShiming unchanged.
        if (data.getAudi_Authentication() == 0 || data.getAudi_Authentication() == 2) {//实名审核状态：0、2 未认证，1 审核中，3 隐藏入口
            tvShiming.setText("未认证");
            canGoShiming = true;
        } else if (data.getAudi_Authentication() == 1) {
            tvShiming.setText("审核中");
            canGoShiming = false;
        } else if (data.getAudi_Authentication() == 3) {
            tvShiming.setVisibility(View.GONE);
            canGoShiming = false;
        }
        // Loads the avatar as a round image, passing ic_default_head for both drawable arguments
        // of GlideUtils.loadCircleImg.
        GlideUtils.loadCircleImg(getContext(), data.getUser_pic(), ivHead,R.drawable.ic_default_head,R.drawable.ic_default_head);

        // The frame, VIP, charm-level and treasure-level images all follow one rule. A non-empty
        // address shows the view and loads the image into it. An empty address hides the view, so
        // no image from an earlier record stays visible.
        if (!TextUtils.isEmpty(data.getUser_employ_frame())){ //有装扮头像框 显示装扮的
            ivHeadFrame.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(getContext(),data.getUser_employ_frame(),ivHeadFrame);
        }else {
            ivHeadFrame.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getUser_vip_pic_addres())) {
            ivVipLogo.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(getContext(), data.getUser_vip_pic_addres(), ivVipLogo);
        } else {
            ivVipLogo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getUser_charm_lev_addres())) {//魅力等级
            ivCharmLev.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(getContext(), data.getUser_charm_lev_addres(), ivCharmLev);
        } else {
            ivCharmLev.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getUser_treasure_lev_addres())) {//财富等级
            ivTreasureLev.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(getContext(), data.getUser_treasure_lev_addres(), ivTreasureLev);
        } else {
            ivTreasureLev.setVisibility(View.GONE);
        }
        // Uses the literal "昵称" when no nickname is set.
        if (TextUtils.isEmpty(data.getName_nike())) {
            tvNickName.setText("昵称");
        } else {
            tvNickName.setText(data.getName_nike());
        }
    }

    /**
     * One handler for every listed clickable view, dispatched on the view id. Each case opens a
     * screen, shows a toast or calls a CommonUtils helper. Each id listed here also needs a
     * matching case in the switch.
     */
    @OnClick({R.id.tv_order_center, R.id.tv_recharge_center, R.id.tv_wallet_center, R.id.tv_vip_center, R.id.rl_concern,
            R.id.rl_fans, R.id.rl_visitors, R.id.rl_browse, R.id.iv_right, R.id.ll_level, R.id.ll_yqjl, R.id.ll_cwds,
            R.id.ll_kefu, R.id.ll_setting, R.id.ll_task, R.id.iv_head,R.id.tv_shiming})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_order_center://订单中心
                goActivity(MyOrderListActivity.class);
                break;
            case R.id.tv_recharge_center://充值中心
                goActivity(ShoppingActivity.class);
                break;
            case R.id.tv_wallet_center://钱包中心
                goActivity(MyWalletActivity.class);
                break;
            case R.id.tv_vip_center://会员中心
                goActivity(MyVipActivity.class);
                break;
            // Follows and fans both open AttentionActivity; the int extra "type" selects the list:
            // 1 here, 2 for fans.
            case R.id.rl_concern://关注
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                goActivity(AttentionActivity.class, bundle1);
                break;
            case R.id.rl_fans://粉丝
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 2);
                goActivity(AttentionActivity.class, bundle2);
                break;
            case R.id.rl_visitors://最近访客
                goActivity(VisitorsActivity.class);
                break;
            case R.id.rl_browse://看过
                goActivity(BrowseActivity.class);
                break;
            case R.id.iv_right://我的主页
                goActivity(MyHomePageActivity.class);
                break;
            case R.id.ll_level://我的等级
                CommonUtils.showToast(getContext(), "用户等级");
                break;
            case R.id.ll_yqjl://邀请好友
                // Drops the tap when CommonUtils.isFastClick() returns true. This case starts its
                // screen through ActivityUtils rather than goActivity.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                ActivityUtils.startActivity(InviteFriendActivity.class);
                break;
            case R.id.ll_cwds://成为大神
                goActivity(BeGodActivity.class);
                break;
            case R.id.ll_kefu://联系客服
                // Opens a single-message screen with fixed id, title and image-address arguments.
                CommonUtils.goSingleMessage(getContext(), "10000", "客服", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574503023602&di=469ac913e61861a389e1c5ec06d8bbb4&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F03%2F48%2F03%2F5badeda127840_610.jpg");
                break;
            case R.id.ll_setting://设置中心
                goActivity(SettingActivity.class);
                break;
            case R.id.ll_task://任务中心
                goActivity(TaskCenterActivity.class);
                break;
            case R.id.iv_head:
                // Opens the person page for the stored user id, or an empty id if none was saved.
                CommonUtils.goPersonMain(getContext(),SpUtils.getString("user_ID", ""));
                break;
            case R.id.tv_shiming://实名认证
                // Opens the verification screen only when the last initData allowed it; otherwise
                // the tap is ignored.
                if (canGoShiming){
                    goActivity(ShimingrenzhengActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initWidget(View view) {

    }

    @Override
    protected View getContentView() {
        return null;
    }


}
