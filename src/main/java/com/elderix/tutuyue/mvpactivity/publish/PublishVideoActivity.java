/*
 * Lets the user pick one video of at most 20 MB, write a description and optionally choose a
 * service skill, then publishes them. Picking goes through the gallery, and onActivityResult
 * checks the size before storing videoPath. The title's action hands the path to
 * PublishPictureActivity.uploadThenPublish, which uploads the file and then releases the post as
 * dynamic type "3". The skill id starts at "0" and is replaced by the skill screen's result.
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
import com.elderix.tutuyue.utils.FileSizeUtil;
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
 * 发布视频动态：选一段视频（不超过 20M）、写描述、可选服务技能；先上传视频拿到地址，再发布动态（dynamicType 3）
 */
public class PublishVideoActivity extends BaseActivity {
    /**
     * The request codes tell the video picker's result apart from the skill screen's result.
     */
    private static final int REQUEST_VIDEO = 1002;
    private static final int REQUEST_SKILL = 1;

    @BindView(R.id.title_publish_video)
    ActivityTitle mTitle;
    @BindView(R.id.et_video_desc)
    EditText etDesc;
    @BindView(R.id.tv_video_font_count)
    TextView tvFontCount;
    @BindView(R.id.iv_pick_video)
    ImageView ivVideo;
    @BindView(R.id.tv_skill_type)
    TextView tvSkillType;

    private final List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Empty means no accepted video: nothing picked yet, or the last pick was too large.
     */
    private String videoPath = "";
    /**
     * "0" is sent as the skill type while no skill has been chosen.
     */
    private String skillTypeBaseId = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_video;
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
                // Shows the length over 146, for example "20/146"; this watcher only reports the
                // length and does not limit the text.
                tvFontCount.setText(editable.length() + "/146");
            }
        });
        mTitle.setMoreListener(view -> {
            // Only a picked path is required; unlike the image screen, there is no file-type check
            // here.
            if (TextUtils.isEmpty(videoPath)) {
                toast("请选择视频");
                return;
            }
            // Returns early when CommonUtils.isFastClick reports a fast click, so quick repeat
            // taps start no second upload.
            if (CommonUtils.isFastClick()) {
                return;
            }
            // "video" makes the shared upload use the video/mp4 type, "视频" goes into its toasts,
            // and "3" is the dynamic type.
            PublishPictureActivity.uploadThenPublish(this, videoPath, "video", "视频", "3", skillTypeBaseId, etDesc.getText().toString());
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_pick_video, R.id.ll_service_skill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pick_video:
                // One video at most, with the camera allowed; the result comes back under
                // REQUEST_VIDEO.
                PictureSelector.create(PublishVideoActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .minSelectNum(0)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .compress(true)
                        .forResult(REQUEST_VIDEO);
                break;
            case R.id.ll_service_skill:
                startActivityForResult(new Intent(this, ServiceSkillActivity.class), REQUEST_SKILL);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled whatever the result code. No data, or an empty list, returns early and keeps the
        // earlier videoPath.
        if (requestCode == REQUEST_VIDEO) {
            selectList.clear();
            if (data != null) {
                selectList.addAll(PictureSelector.obtainMultipleResult(data));
            }
            if (selectList.size() == 0) {
                return;
            }
            // The original path is measured and kept even though compression is requested. A file
            // of 25.3 MB is rejected, while exactly 20 passes because the check is strictly
            // greater.
            String path = selectList.get(0).getPath();
            // size type 3 means megabytes
            if (FileSizeUtil.getFileOrFilesSize(path, 3) > 20) {
                // Rejecting also clears videoPath, so an earlier accepted video is dropped as well
                // and the user must pick again.
                toast("请选择小于20M的视频");
                selectList.clear();
                videoPath = "";
                return;
            }
            videoPath = path;
            // The preview image is loaded from the video file's own path.
            GlideUtils.loadLocalImg(this, videoPath, ivVideo, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        } else if (requestCode == REQUEST_SKILL && resultCode == ServiceSkillActivity.RESULT_SKILL && data != null) {
            // The skill id sent later comes from here. The label shows the skill's name from the
            // same result.
            skillTypeBaseId = data.getStringExtra("skillTypeBaseId");
            tvSkillType.setText(data.getStringExtra("skillType"));
        }
    }
}
