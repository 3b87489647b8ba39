/*
 * Shows the user's avatar and the frame the user currently wears above three tabs, and each tab
 * switches to a fragment that is created on first use. Purchase socket events are forwarded to
 * whichever of those fragments exist. mCurrentFragmentIndex tracks the visible tab: 0 is the frame
 * fragment on tv_1, 1 is CarFragment on tv_2, and 2 is LianghaoFragment on tv_3. Fragments call
 * back through notifyHeadFrame and playAnim to update the frame preview and play an animation.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.EasyAlertDialogHelper;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;

public class ShoppingActivity extends BaseActivity {
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_frame)
    ImageView ivFrame;
    @BindView(R.id.svgAnim)
    SvgaGiftAnimView svgaGiftAnimView;

    @BindView(R.id.iv_head)
    ImageView ivHead;

    /**
     * Starts at 0 because initView shows the frame fragment first. It must match the fragment
     * actually shown, or a tab tap would return early and show nothing new.
     */
    private int mCurrentFragmentIndex = 0;
    private UserEmployFrameFragment userEmployFrameFragment;
    private LianghaoFragment lianghaoFragment;
    private CarFragment carFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping;
    }

    @Override
    protected void initView() {
        tv1.setSelected(true);
        tv2.setSelected(false);
        tv3.setSelected(false);

        userEmployFrameFragment = new UserEmployFrameFragment();
        // The last argument is true only when the fragment has just been created; later visits to
        // a tab pass false with the existing instance.
        showFragment(userEmployFrameFragment, mCurrentFragmentIndex, true);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.iv_back, R.id.iv_yiwen, R.id.tv_more})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                // The selection states are set before the early return, so tapping the visible tab
                // still leaves it highlighted and nothing else changes.
                tv1.setSelected(true);
                tv2.setSelected(false);
                tv3.setSelected(false);
                if (mCurrentFragmentIndex == 0) {
                    return;
                }
                mCurrentFragmentIndex = 0;
                if (userEmployFrameFragment == null) {
                    userEmployFrameFragment = new UserEmployFrameFragment();
                    showFragment(userEmployFrameFragment, mCurrentFragmentIndex, true);
                } else {
                    showFragment(userEmployFrameFragment, mCurrentFragmentIndex, false);
                }

                break;
            case R.id.tv_2:
                tv1.setSelected(false);
                tv2.setSelected(true);
                tv3.setSelected(false);
                if (mCurrentFragmentIndex == 1) {
                    return;
                }
                mCurrentFragmentIndex = 1;
                if (carFragment == null) {
                    carFragment = new CarFragment();
                    showFragment(carFragment, mCurrentFragmentIndex, true);
                } else {
                    showFragment(carFragment, mCurrentFragmentIndex, false);
                }
                break;
            case R.id.tv_3:
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(true);
                if (mCurrentFragmentIndex == 2) {
                    return;
                }
                mCurrentFragmentIndex = 2;
                if (lianghaoFragment == null) {
                    lianghaoFragment = new LianghaoFragment();
                    showFragment(lianghaoFragment, mCurrentFragmentIndex, true);
                } else {
                    showFragment(lianghaoFragment, mCurrentFragmentIndex, false);
                }
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_more:
                goActivity(MyDressActivity.class);
                break;

            case R.id.iv_yiwen:
                // The dialog body comes from the text_lianghao_sm string resource.
                EasyAlertDialogHelper.showOneButtonDiolag(this, "\u9753\u53f7\u8bf4\u660e", UiUtil.getString(this, R.string.text_lianghao_sm), "\u77e5\u9053\u4e86", false,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                break;

            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        // Reads the single stored UserData row to show the circular avatar, falling back to the
        // default head image, and the frame the user currently wears.
        UserData userData = daoSession.getUserDataDao().queryBuilder().unique();
        GlideUtils.loadCircleImg(this, userData.getUser_pic(), ivHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
        GlideUtils.loadImg(this, userData.getUser_employ_frame(), ivFrame);
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void receviceBuyLianghao(SocketEvent socketEvent) {
        // Each socket handler lets the base class act first, then passes the event on only if that
        // fragment has been created, since a tab that was never visited has no fragment.
        super.receviceBuyLianghao(socketEvent);
        if (lianghaoFragment != null)
            lianghaoFragment.receviceBuyLianghao(socketEvent);
    }

    @Override
    public void receviceBuyHeadFrame(SocketEvent socketEvent) {
        super.receviceBuyHeadFrame(socketEvent);
        if (userEmployFrameFragment != null)
            userEmployFrameFragment.receviceBuyHeadFrame(socketEvent);
    }

    @Override
    public void receviceBuyCar(SocketEvent socketEvent) {
        super.receviceBuyCar(socketEvent);
        if (carFragment != null)
            carFragment.receviceBuyCar(socketEvent);
    }

    /**
     * Lets a fragment refresh the frame drawn over the avatar.
     */
    public void notifyHeadFrame(String url) {
        GlideUtils.loadImg(this, url, ivFrame);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the animation view on destroy, guarded against a null field.
        if (svgaGiftAnimView != null)
            svgaGiftAnimView.clear();
    }

    public void playAnim(MsgBean msgBean){
        // Stops any running animation before starting the one described by msgBean, so only one
        // plays at a time.
        svgaGiftAnimView.stop();
        svgaGiftAnimView.showAnim(msgBean);
    }
}
