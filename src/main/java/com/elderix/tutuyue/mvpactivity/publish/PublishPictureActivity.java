/*
 * Lets the user pick one image, write a description and optionally choose a service skill, then
 * publishes them in two network steps. The title's action runs the checks and calls
 * uploadThenPublish, which sends the file as a multipart upload. On success it passes the returned
 * address to publish, which sends the signed release request. uploadThenPublish is static and
 * package-visible because the video screen reuses it with its own part name and type. The picked
 * path and the chosen skill id are fields, filled in by onActivityResult.
 */
package com.elderix.tutuyue.mvpactivity.publish;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.widget.ActivityTitle;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布图片动态：选一张图片、写描述、可选服务技能；先上传图片拿到地址，再发布动态（dynamicType 2）
 */
public class PublishPictureActivity extends BaseActivity {
    /**
     * The request codes tell the two results apart in onActivityResult; only the picker result
     * uses 188.
     */
    private static final int REQUEST_PICTURE = 188;
    private static final int REQUEST_SKILL = 1;

    @BindView(R.id.title_publish_pic)
    ActivityTitle mTitle;
    @BindView(R.id.et_pic_desc)
    EditText etDesc;
    @BindView(R.id.tv_pic_font_count)
    TextView tvFontCount;
    @BindView(R.id.iv_pick_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_skill_type)
    TextView tvSkillType;

    /**
     * Refilled from the picker on every image result; only its first entry is used.
     */
    private final List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Empty means nothing has been picked yet, and the publish action refuses to run.
     */
    private String picturePath = "";
    /**
     * "0" is what gets sent as skillType while no skill has been chosen.
     */
    private String skillTypeBaseId = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_picture;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setMoreTextColor(UiUtil.getColor(this, R.color.color_1D9AFF));
    }

    @Override
    protected void initListener() {
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 146; for example, 20 characters read "20/146".
                // This watcher only reports the length and does not cut the text.
                tvFontCount.setText(editable.length() + "/146");
            }
        });
        // The title bar's extra action serves as the publish button.
        mTitle.setMoreListener(view -> {
            if (TextUtils.isEmpty(picturePath)) {
                toast("请选择图片");
                return;
            }
            // Takes the text after the last dot, in lower case, so "a/b.WEBP" gives "webp" and is
            // rejected. A path with no dot yields the whole path, which passes this check.
            String type = picturePath.substring(picturePath.lastIndexOf(".") + 1).toLowerCase();
            if ("webp".equals(type)) {
                toast("不支持webp图片格式！");
                return;
            }
            // Returns early when CommonUtils.isFastClick reports a fast click, so repeated taps do
            // not start another upload.
            if (CommonUtils.isFastClick()) {
                return;
            }
            // "img" selects the image part name and the image/jpeg type, "图片" goes into the error
            // toasts, and "2" is the dynamic type.
            uploadThenPublish(this, picturePath, "img", "图片", "2", skillTypeBaseId, etDesc.getText().toString());
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_pick_picture, R.id.ll_service_skill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pick_picture:
                // One image at most, with the camera allowed and compression on; the result comes
                // back under REQUEST_PICTURE.
                PictureSelector.create(PublishPictureActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(0)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .compress(true)
                        .forResult(REQUEST_PICTURE);
                break;
            case R.id.ll_service_skill:
                // The skill screen's answer is accepted only when it returns RESULT_SKILL with
                // data.
                startActivityForResult(new Intent(this, ServiceSkillActivity.class), REQUEST_SKILL);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picture result is handled whatever the result code. A cancel with no data empties
        // the list and returns early, leaving the earlier picturePath and preview untouched.
        if (requestCode == REQUEST_PICTURE) {
            selectList.clear();
            if (data != null) {
                selectList.addAll(PictureSelector.obtainMultipleResult(data));
            }
            if (selectList.size() == 0) {
                return;
            }
            LocalMedia media = selectList.get(0);
            // The compressed copy is preferred; the original path is used only when no compressed
            // path was set.
            picturePath = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            GlideUtils.loadLocalImg(this, picturePath, ivPicture, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        } else if (requestCode == REQUEST_SKILL && resultCode == ServiceSkillActivity.RESULT_SKILL && data != null) {
            // The skill id sent later comes from here. The label shows the skill's name from the
            // same result.
            skillTypeBaseId = data.getStringExtra("skillTypeBaseId");
            tvSkillType.setText(data.getStringExtra("skillType"));
        }
    }

    /**
     * 第一步：上传文件（表单 part 为 partName："img" 图片，"video" 视频），成功后用返回的地址发布动态；
     * 发布视频的界面也走这里
     */
    static void uploadThenPublish(final BaseActivity activity, String path, String partName, final String kind,
                                  final String dynamicType, final String skillTypeBaseId, final String body) {
        // The user id is read once and used both as the only signed parameter and as the userid
        // form field.
        String userId = SpUtils.getString("user_ID", "");
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        Map<String, RequestBody> fileMap = new HashMap<>();
        fileMap.put("userid", RequestBody.create(MultipartBody.FORM, userId));
        // The sign covers only the user id; the file and the "types" field are not part of its
        // input.
        fileMap.put("sign", RequestBody.create(MultipartBody.FORM, CommonUtils.signAfterMd5(params)));
        fileMap.put("types", RequestBody.create(MultipartBody.FORM, "1"));
        // The spinner is shown before the file is read, which is why the read-failure branch below
        // must hide it itself.
        activity.showLoading();
        File file = new File(path);
        RequestBody multipart = null;
        try {
            // The MIME type follows partName: "img" means image/jpeg and any other value means
            // video/mp4. The body is built from the bytes CommonUtils.readStream returns, and any
            // exception leaves multipart null.
            multipart = RequestBody.create(MediaType.parse("img".equals(partName) ? "image/jpeg" : "video/mp4"), CommonUtils.readStream(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (multipart == null) {
            activity.hideLoading();
            activity.toast(kind + "读取失败");
            return;
        }
        // The form file name is the last segment of the path, under the part name the caller gave.
        MultipartBody.Part part = MultipartBody.Part.createFormData(partName, file.getName(), multipart);
        Http.getHttpService().upLoadImage(part, fileMap).compose(CommonTransformer.<String>compose())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(String url) {
                        // The returned address becomes dynamicUrl in the second step, which shows
                        // its own spinner.
                        publish(activity, url, dynamicType, skillTypeBaseId, body);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        AppLog.e("onError", e.message);
                        // An error and a server failure show the same retry toast, with kind
                        // naming the file type.
                        activity.toast(kind + "上传出错,请重新上传");
                    }

                    @Override
                    protected void onFail(int type, String message) {
                        AppLog.e("onFail", message);
                        activity.toast(kind + "上传出错,请重新上传");
                    }

                    @Override
                    protected void onFinish() {
                        activity.hideLoading();
                    }
                });
    }

    /**
     * 第二步：发布动态（dynamicType 2 图片，3 视频）
     */
    private static void publish(final BaseActivity activity, String url, String dynamicType, String skillTypeBaseId, String body) {
        // Shown again because this step runs as a separate request after the upload.
        activity.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("skillType", skillTypeBaseId);
        map.put("dynamicType", dynamicType);
        map.put("dynamicUrl", url);
        // initiatorPop is always sent as "0".
        map.put("initiatorPop", "0");
        map.put("body", body);
        // The sign is put last so it is computed over all six fields above.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService().ReleaseDynamic(map)
                .compose(CommonTransformer.<String>compose())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(String dynamicId) {
                        // The new dynamic's id from the server is sent out over the socket before
                        // the screen closes.
                        SocketApi.sendDynamicSucc(SpUtils.getString("user_ID", ""), dynamicId);
                        activity.toast("发布成功");
                        activity.finish();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        activity.toast("发布失败");
                    }

                    @Override
                    protected void onFail(int type, String message) {
                        // The server's message is preferred; "发布失败" is shown only when it is
                        // empty.
                        activity.toast(TextUtils.isEmpty(message) ? "发布失败" : message);
                    }

                    @Override
                    protected void onFinish() {
                        activity.hideLoading();
                    }
                });
    }
}
