/*
 * Collects a real-name verification request: the user types a name and an ID number, then picks a
 * front photo and a back photo through a chooser dialog. Each chosen photo is uploaded at once,
 * and the URL the upload returns is kept. The shared field type records which side is being
 * picked: a tap sets it, and the picker result and the upload read it, so the tap must come before
 * the picker opens. Submit checks that both fields are filled and that both URLs were set by
 * successful uploads. It then sends a signed request and, on success, marks the stored user row
 * and closes the screen.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.CustomAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 实名认证页面
 */
public class ShimingrenzhengActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    EditText mEtName;
    @BindView(R.id.edit_sfz)
    EditText mEtSFZ;
    @BindView(R.id.iv_zm)
    ImageView ivZm;
    @BindView(R.id.iv_fm)
    ImageView ivFm;

    /**
     * Holds the current picker result. It is cleared before each picker opens, so the picker gets
     * no preselection, and refilled in onActivityResult, where element 0 is the only photo used.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 0 means the front side (iv_zm) and 1 means the back side (iv_fm).
     */
    private int type;

    /**
     * URL returned by the upload of the front photo. It stays null until an upload for side 0
     * succeeds, and submit refuses to continue while it is empty.
     */
    private String imgZmUrl;
    /**
     * URL returned by the upload of the back photo. It is set only by a successful upload with
     * side 1.
     */
    private String imgFmUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shiming;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @OnClick({R.id.iv_zm, R.id.iv_fm, R.id.tv_submit})
    public void onClickViewed(View view) {
        // Both photo taps set type before opening the chooser, so the later result and upload know
        // which side they belong to.
        switch (view.getId()) {
            case R.id.iv_fm:
                type = 1;
                selectList.clear();
                showPictureClick();
                break;
            case R.id.iv_zm:
                type = 0;
                selectList.clear();
                showPictureClick();
                break;
            case R.id.tv_submit:
                // The four checks run in order and stop at the first empty value, each with its
                // own toast. A photo counts only once its upload has returned a URL, not merely
                // when it was picked.
                if (TextUtils.isEmpty(getEditName())) {
                    toast("\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                    return;
                }
                if (TextUtils.isEmpty(getEditSFZ())) {
                    toast("\u8eab\u4efd\u8bc1\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                    return;
                }
                if (TextUtils.isEmpty(imgZmUrl)) {
                    toast("\u6b63\u9762\u8eab\u4efd\u8bc1\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\uff01");
                    return;
                }
                if (TextUtils.isEmpty(imgFmUrl)) {
                    toast("\u53cd\u9762\u8eab\u4efd\u8bc1\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\uff01");
                    return;
                }

                // The loading shown here is hidden in onFinish of the request below.
                showLoading();
                Map<String, String> map = new HashMap<>();
                map.put("useid", SpUtils.getString("user_ID", ""));
                map.put("realname", getEditName());
                map.put("idnumber", getEditSFZ());
                map.put("frontpic", imgZmUrl);
                map.put("reversepic", imgFmUrl);
                // The sign is computed over the five entries already in the map, so it has to be
                // added last; a field put after this line would not be covered by the signature.
                map.put("sign", CommonUtils.signAfterMd5(map));

                Http.getHttpService()
                        .realNameAuth(map)
                        .compose(CommonTransformer.compose())
                        .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                            @Override
                            protected void onError(ApiException e) {

                            }

                            @Override
                            protected void onSuccess(Object o) {
                                ShimingrenzhengActivity.this.toast("\u63d0\u4ea4\u6210\u529f\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85\u5ba1\u6838\uff01");

                                // On success the single stored UserData row is read and its
                                // audi_Authentication value is set to 1. The table is then emptied
                                // and the row reinserted, so the local copy reflects the submitted
                                // request without another fetch.
                                UserData userData = MyApp.getInstances().getDaoSession().getUserDataDao().queryBuilder().unique();
                                userData.setAudi_Authentication(1);
                                MyApp.getInstances().getDaoSession().getUserDataDao().deleteAll();
                                MyApp.getInstances().getDaoSession().getUserDataDao().insert(userData);

                                ShimingrenzhengActivity.this.finish();
                            }

                            @Override
                            protected void onFail(int code, String msg) {

                            }

                            @Override
                            protected void onFinish() {
                                ShimingrenzhengActivity.this.hideLoading();
                            }
                        });
                break;
        }
    }

    /**
     * Both getters trim, so input made only of spaces counts as empty in the submit checks.
     */
    private String getEditName() {
        return mEtName.getText().toString().trim();
    }

    private String getEditSFZ() {
        return mEtSFZ.getText().toString().trim();
    }

    /**
     * Offers two choices, and each opens the picker with its own request code, which
     * onActivityResult uses to tell them apart.
     */
    private void showPictureClick() {
        final CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("");
        dialog.addItem("\u62cd\u7167", () -> open_Camera());
        dialog.addItem("\u4ece\u624b\u673a\u76f8\u518c\u9009\u62e9", () -> getPicFrom());
        dialog.show();
    }

    private void getPicFrom() {
        // Opens the gallery picker, limited to one image, with compression on, so the result
        // carries the compressed path that upLoadPic reads. The result comes back under
        // CHOOSE_REQUEST.
        PictureSelector.create(ShimingrenzhengActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(158, 100)
                .withAspectRatio(158, 100)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .previewEggs(true)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void open_Camera() {
        // Opens the camera for a single image, also compressed, and the result comes back under
        // REQUEST_CAMERA.
        PictureSelector.create(ShimingrenzhengActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(0)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(158, 100)
                .withAspectRatio(158, 100)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .previewEggs(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .scaleEnabled(true)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches do the same work. They replace selectList with the result and stop if it
        // is empty, which leaves the URL for that side as it was. Otherwise they show the original
        // path in the image view for the current side, using that side's default drawable as
        // placeholder and error image, and then upload it.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList.clear();
            selectList.addAll(PictureSelector.obtainMultipleResult(data));

            if (selectList.size() == 0) {
                return;
            }
            // 图片选择结果回调
            if (type == 0)
                GlideUtils.loadImg(ShimingrenzhengActivity.this, selectList.get(0).getPath(), ivZm, R.drawable.icon_sfz_zm, R.drawable.icon_sfz_zm);
            else
                GlideUtils.loadImg(ShimingrenzhengActivity.this, selectList.get(0).getPath(), ivFm, R.drawable.icon_sfz_fm, R.drawable.icon_sfz_fm);

            upLoadPic();
        } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
            selectList.clear();
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            if (selectList.size() == 0) {
                return;
            }
            // 图片选择结果回调
            if (type == 0)
                GlideUtils.loadImg(ShimingrenzhengActivity.this, selectList.get(0).getPath(), ivZm, R.drawable.icon_sfz_zm, R.drawable.icon_sfz_zm);
            else
                GlideUtils.loadImg(ShimingrenzhengActivity.this, selectList.get(0).getPath(), ivFm, R.drawable.icon_sfz_fm, R.drawable.icon_sfz_fm);

            upLoadPic();
        }
    }

    /**
     * 上传身份证照片
     */
    private void upLoadPic() {
        try {
            String userId = SpUtils.getString("user_ID", "");
            // type is copied now so the callback stores the URL under the side that was picked,
            // even if the user taps the other side before the upload returns.
            final int side = type;
            Map<String, String> postMap = new HashMap<>();
            // postMap exists only to compute the sign, which here covers userid alone; types and
            // the image are not part of it.
            postMap.put("userid", userId);

            RequestBody imageBody = null;
            Map<String, RequestBody> paramMap = new HashMap<>();
            paramMap.put("userid", RequestBody.create(MultipartBody.FORM, userId));
            paramMap.put("sign", RequestBody.create(MultipartBody.FORM, CommonUtils.signAfterMd5(postMap)));
            paramMap.put("types", RequestBody.create(MultipartBody.FORM, "1"));
            // 获取压缩图路径
            String picPath = selectList.get(0).getCompressPath();

            showLoading();
            File file = new File(picPath);
            // If reading the file throws, the error is only printed, imageBody stays null, and the code
            // carries on to build the part.
            try {
                imageBody = RequestBody.create(MediaType.parse("image/jpeg"), CommonUtils.readStream(picPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The image bytes are sent as the "img" part; userid, sign and types go in paramMap.
            MultipartBody.Part body = MultipartBody.Part.createFormData("img", file.getName(), imageBody);

            // On success the returned URL fills imgZmUrl or imgFmUrl, chosen by side. On error it
            // is only logged, so the URL for that side keeps its previous value, and submit stops
            // if that value was never set.
            Http.getHttpService()
                    .upLoadImage(body, paramMap)
                    .compose(CommonTransformer.compose())
                    .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                        @Override
                        protected void onError(ApiException e) {
                            AppLog.e("onError", e.message);
                        }

                        @Override
                        protected void onSuccess(String imgUrl) {
                            AppLog.e("kevin", "\u4e0a\u4f20\u7684\u56fe\u7247\u5730\u5740\u662f\uff1a" + imgUrl);

                            if (side == 0)
                                imgZmUrl = imgUrl;
                            else
                                imgFmUrl = imgUrl;
                        }

                        @Override
                        protected void onFail(int code, String msg) {

                        }

                        @Override
                        protected void onFinish() {
                            ShimingrenzhengActivity.this.hideLoading();
                        }
                    });
        } catch (Exception e) {
            ToastUtils.showShort("\u4e0a\u4f20\u5931\u8d25");
        }
    }
}
