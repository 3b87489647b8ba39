/*
 * Shows a swipeable set of invitation posters and lets the user share or save the one on screen.
 * initView reads every SharePicBean row from the local database and builds one InvitePicFragment
 * per row, passing the row's picture, layout type and QR code URL as arguments. It hands these
 * fragments to the ViewPager, and a page listener keeps currentFragment pointing at the visible
 * page. The top-right menu opens a bottom dialog whose five buttons call share on that fragment
 * for four SHARE_MEDIA targets or call saveBitmap. onActivityResult forwards results to UMShareAPI
 * so the share flow can finish.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.baseKey.SharePicBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bottom share dialog; showShareDialog replaces it with a new instance each time, and it is
     * dismissed after any of its buttons is clicked.
     */
    private Dialog dialog;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * The page that share and save act on; stays null when the database held no rows, and then the
     * dialog buttons do nothing.
     */
    InvitePicFragment currentFragment;

    /**
     * Fragments in database order; index i backs ViewPager page i.
     */
    List<InvitePicFragment> invitePicFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Column mapping: group_key becomes the poster image URL, group_values becomes the layout
        // type ("1", "2" or "3" picks the block in InvitePicFragment), and group_values_one
        // becomes the QR code image URL.
        List<SharePicBean> sharePicBeans = daoSession.getSharePicBeanDao().loadAll();
        for (SharePicBean sharePicBean : sharePicBeans) {
            InvitePicFragment fragment = new InvitePicFragment();
            Bundle bundle = new Bundle();
            bundle.putString("picUrl", sharePicBean.getGroup_key());
            bundle.putString("type", sharePicBean.getGroup_values());
            bundle.putString("qrCodeUrl", sharePicBean.getGroup_values_one());
            fragment.setArguments(bundle);
            invitePicFragments.add(fragment);
        }
        // onPageSelected does not fire for the initial page, so the first fragment is set here by
        // hand.
        if (invitePicFragments.size() > 0) {
            currentFragment = invitePicFragments.get(0);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return invitePicFragments.get(position);
            }

            @Override
            public int getCount() {
                // Equal to invitePicFragments.size(), since one fragment was added per bean.
                return sharePicBeans.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentFragment in step with swipes; the emptiness check avoids indexing
                // an empty list.
                if (ObjectUtils.isNotEmpty(invitePicFragments)) {
                    currentFragment = invitePicFragments.get(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


    @OnClick({R.id.menu_return, R.id.menu_more})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.menu_return:
                finish();
                break;
            case R.id.menu_more:
                showShareDialog();
                break;
        }
    }

    private void showShareDialog() {

        dialog = new Dialog(this, R.style.Custom_Progress);
        dialog.setContentView(R.layout.dialog_share_invite);
        Display display = getWindowManager().getDefaultDisplay();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);// 屏幕最底部
        // Stretches the dialog to the display width so that, with bottom gravity, it appears as a
        // full-width sheet; the change takes effect only once setAttributes writes it back.
        params.width = display.getWidth();
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        RadioButton radioButton01 = dialog.findViewById(R.id.rb1);
        RadioButton radioButton02 = dialog.findViewById(R.id.rb2);
        RadioButton radioButton03 = dialog.findViewById(R.id.rb3);
        RadioButton radioButton04 = dialog.findViewById(R.id.rb4);
        RadioButton radioButton05 = dialog.findViewById(R.id.rb5);
        radioButton05.setVisibility(View.VISIBLE);
        // Every button reports to this activity's onClick, which maps rb1 to rb4 to WEIXIN_CIRCLE,
        // WEIXIN, QQ and QZONE, and rb5 to saving the poster image.
        radioButton01.setOnClickListener(this);
        radioButton02.setOnClickListener(this);
        radioButton03.setOnClickListener(this);
        radioButton04.setOnClickListener(this);
        radioButton05.setOnClickListener(this);

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb1:
                if (currentFragment != null) {
                    currentFragment.share(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                break;
            case R.id.rb2:
                if (currentFragment != null) {
                    currentFragment.share(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.rb3:
                if (currentFragment != null) {
                    currentFragment.share(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.rb4:
                if (currentFragment != null) {
                    currentFragment.share(SHARE_MEDIA.QZONE);
                }
                break;
            case R.id.rb5:
                if (currentFragment != null) {
                    currentFragment.saveBitmap();
                }
                break;
        }

        // The dialog closes after every button, whether or not a fragment was available to act on.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result on to UMShareAPI so it can handle results coming back from share
        // screens it opened through ShareAction.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
