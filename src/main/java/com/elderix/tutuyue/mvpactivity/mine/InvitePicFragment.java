/*
 * Renders one invitation poster and turns it into an image for sharing or saving. initWidget sizes
 * the poster container from the screen width and fills in the current user's avatar, nickname and
 * ID from the local database. It then loads the poster picture and, for type "1", "2" or "3",
 * shows only that invite-code block with its QR code. share and saveBitmap both capture
 * relativeLayout as a bitmap through CommonUtils.viewSaveToImage. share first forces a measure and
 * layout pass and then sends the bitmap through ShareAction, while saveBitmap writes a JPEG under
 * the external DCIM folder and adds it to the media store.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.UiUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class InvitePicFragment extends BaseFragment {


    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rl_top)
    RelativeLayout relativeLayout;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_userId)
    TextView tvUserId;
    @BindView(R.id.tv_invite_code1)
    TextView tvInviteCode1;
    @BindView(R.id.tv_invite_code2)
    TextView tvInviteCode2;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.ll_type3)
    LinearLayout llType3;
    @BindView(R.id.tv_invite_code3)
    TextView tvInviteCode3;
    @BindView(R.id.iv_qrcode3)
    ImageView ivCode3;
    @BindView(R.id.iv_qrcode1)
    ImageView ivCode1;
    @BindView(R.id.iv_qrcode2)
    ImageView ivCode2;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_pic;
    }

    @Override
    protected void initWidget(View root) {
        // With no arguments nothing is sized or filled in; InviteActivity sets arguments on every
        // fragment it creates.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The poster keeps a 302:652 width-to-height ratio after 70dp of horizontal margin is
            // removed. For example, a 1080 px screen with dip2px(70) = 210 gives width 870 and
            // height 870 * 652 / 302 = 1878, because integer division drops the remainder.
            int width = UiUtil.getScreenWidth() - UiUtil.dip2px(70);
            int height = width * 652 / 302;
            FrameLayout.LayoutParams includeLayoutParams = new FrameLayout.LayoutParams(
                    width, height);
            relativeLayout.setLayoutParams(includeLayoutParams);
            RelativeLayout.LayoutParams picLayoutParams = new RelativeLayout.LayoutParams(width, height);
            ivPic.setLayoutParams(picLayoutParams);
            // Expects one stored user row; unique() returns that single match of the unfiltered
            // query.
            UserData userData = MyApp.getInstances().getDaoSession().getUserDataDao().queryBuilder().build().unique();
            GlideUtils.loadCircleImg(getContext(), userData.getUser_pic(), ivHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
            tvNick.setText(userData.getName_nike());
            tvUserId.setText(String.format("ID：%s", userData.getUserid()));
            // The user ID serves as the invite code, and all three code blocks get it, so
            // whichever block is shown is filled.
            tvInviteCode1.setText(userData.getUserid());
            tvInviteCode2.setText(userData.getUserid());
            tvInviteCode3.setText(userData.getUserid());
            String picUrl = bundle.getString("picUrl", "");
            // A missing type defaults to "1"; any value other than "1", "2" or "3" leaves all
            // three blocks at their layout-defined visibility.
            String type = bundle.getString("type", "1");
            String qrCodeUrl = bundle.getString("qrCodeUrl", "");
            AppLog.e("type = " + type + "picUrl = " + picUrl);
            GlideUtils.loadImg(getContext(), picUrl, ivPic);
            if (ObjectUtils.equals(type, "1")) {
                GlideUtils.loadImg(getContext(), qrCodeUrl, ivCode1);
                llType1.setVisibility(View.VISIBLE);
                llType2.setVisibility(View.GONE);
                llType3.setVisibility(View.GONE);
            } else if (ObjectUtils.equals(type, "2")) {
                GlideUtils.loadImg(getContext(), qrCodeUrl, ivCode2);
                llType1.setVisibility(View.GONE);
                llType2.setVisibility(View.VISIBLE);
                llType3.setVisibility(View.GONE);
            } else if (ObjectUtils.equals(type, "3")) {
                GlideUtils.loadImg(getContext(), qrCodeUrl, ivCode3);
                llType1.setVisibility(View.GONE);
                llType2.setVisibility(View.GONE);
                llType3.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    public void share(SHARE_MEDIA platform) {
        try {
            // Repeats the initWidget size so layoutView gives the container a definite width
            // before capture, even if it has not been through a normal layout pass.
            int width = UiUtil.getScreenWidth() - UiUtil.dip2px(70);
            int height = width * 652 / 302;
            layoutView(relativeLayout, width, height);
            Bitmap bitmap = CommonUtils.viewSaveToImage(relativeLayout);
            // The same bitmap serves as both the shared image and its thumbnail.
            UMImage image = new UMImage(getContext(), bitmap);
            image.setThumb(new UMImage(getContext(), bitmap));
            new ShareAction(getActivity()).withMedia(image)
                    .setPlatform(platform)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    })
                    .share();
        } catch (Exception e) {
            AppLog.e("异常：" + e.getMessage());
        }
    }

    /**
     * Forces measure and layout at the given width. Height is measured AT_MOST 10000 px, so the
     * final height is what the content requests, up to that cap, and not necessarily the height
     * argument.
     */
    private void layoutView(View v, int width, int height) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        /** 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。
         * 按示例调用layout函数后，View的大小将会变成你想要设置成的大小。
         */
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }


    public void saveBitmap() {
        try {
            // Unlike share, this captures the view at its current layout without calling
            // layoutView first.
            Bitmap bitmap = CommonUtils.viewSaveToImage(relativeLayout);
            // The file name never changes, so each save replaces the previous image.
            saveBitmap(bitmap, "invite.jpg", true);
        } catch (Exception e) {
            AppLog.e("异常：" + e.getMessage());
        }
    }


    private File saveBitmap(Bitmap bm, String picName, boolean showToast) {
        String filePath;
        // One exact, case-sensitive brand string gets DCIM/Camera; every other brand writes
        // directly into DCIM.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picName;
        } else {  // Meizu 、HUAWEI 、Lenovo 、vivo、etc
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + picName;
        }
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. When compress returns false, the media-store insert and the
            // toast are skipped and the code falls through to the scan broadcast below.
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
// 保存图片后插入系统图库
                MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(), picName, null);
                if (showToast) {
                    // The toast shows the full absolute path of the saved file.
                    ToastUtils.showShort("保存成功：" + file.getAbsolutePath());
                }
                return file;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when compress returned false or an exception was caught; it asks the media
        // scanner to scan the path, and the method returns null.
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
        return null;
    }
}
