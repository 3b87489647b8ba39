/*
 * Lets the signed-in user view and edit their profile. initView reads the one stored UserData row
 * and builds two grids: one video and up to four pictures. initData then fills the rows, so
 * initView has to run first. Each row opens a sub-screen, dialog or media picker, and the results
 * come back through onActivityResult. Head images and videos upload at once. Gallery pictures
 * upload one at a time through ReUploadPicTask and dealHander, which share count, selectList and
 * imgUrls. save posts the visible texts and the collected URLs, then refetches the user and
 * replaces the local record.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.iceteck.silicompressorr.SiliCompressor;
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
import com.elderix.tutuyue.city.CityPickerActivity;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.GridImageAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.FileSizeUtil;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.TimeUtil;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.widget.ActivityTitle;
import com.elderix.tutuyue.widget.BottomDialog;
import com.elderix.tutuyue.widget.CustomAlertDialog;
import com.elderix.tutuyue.widget.FullyGridLayoutManager;
import com.yalantis.ucrop.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uses no presenter; all network calls are made directly through Http.getHttpService() and handled
 * in BaseObserver callbacks.
 */
public class EditPerInfoActivity extends BaseActivity {


    @BindView(R.id.edit_title)
    ActivityTitle title;

    /**
     * The single row read from the local DAO in initView; when the table is empty it stays null
     * and initData leaves every row blank.
     */
    private UserData userData;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_shiming)
    TextView tvShiming;

    /**
     * Server URLs for the head image, signature video and voice clip. They start from the stored
     * user, are replaced by uploads or sub-screen results, and save sends each one only when it is
     * non-empty.
     */
    private String headUrl;
    private String videoUrl;
    private String voiceUrl;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.dy_rv)
    RecyclerView mVideoRecyview;
    @BindView(R.id.picture_recycler)
    RecyclerView picture_recycler;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_nick)
    LinearLayout llNick;
    @BindView(R.id.ll_shiming)
    LinearLayout llShiming;
    @BindView(R.id.ll_birth)
    LinearLayout llBirth;
    @BindView(R.id.ll_interest)
    LinearLayout llInterest;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_signature)
    LinearLayout llSignature;
    @BindView(R.id.tv_voice_desc)
    TextView tvVoiceDesc;
    @BindView(R.id.lin_voice)
    LinearLayout linVoice;
    /**
     * Filled with today's date by getDate and used only as the date picker's starting position;
     * month is 0-based as Calendar returns it.
     */
    private Calendar cal;
    private int year, month, day;
    /**
     * Adapter for the one-cell video grid; its list is replaced by selectVideoList whenever a
     * video is picked, rejected or fails to upload.
     */
    private GridImageAdapter mAdapter;
    /**
     * Index of the picture in selectList now being uploaded, which also equals the number of
     * pictures already uploaded in the current batch; it is reset to 0 when a batch completes or
     * fails.
     */
    private int count = 0;
    /**
     * Latest picker result, used both for the head image (type 0) and for a picture batch (type
     * 1); onActivityResult clears it and refills it from the picker.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Pictures taken from the stored profile, shown in the grid until a new batch is uploaded.
     */
    private List<LocalMedia> selectPicList = new ArrayList<>();
    private GridImageAdapter mPictureAdapter; // 图片适配
    private List<LocalMedia> selectVideoList = new ArrayList<>(); // 视频
    /**
     * 0 while choosing a head image, 1 while adding grid pictures. It is set before a picker opens
     * and read again in onActivityResult to decide which upload path to take.
     */
    private int type;
    /**
     * Shared option list for the interest and job dialogs; it is cleared and refilled each time
     * either dialog opens.
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Hold the chosen option's position as text; save sends the text shown in tvJob and
     * tvInterest, not these values.
     */
    private String job = "";
    private String interest = "";
    private String mCity = "";
    /**
     * Passed to the nick and signature screens. They start empty and are set only from those
     * screens' results.
     */
    private String nickName = "";
    private String signature = "";
    /**
     * Server URLs for the picture grid, in grid order. Stored pictures seed the list, a new batch
     * clears it before uploading, and any upload failure empties it. save joins it with
     * CommonUtils.format into userPic.
     */
    private List<String> imgUrls = new ArrayList<>();

    /**
     * Whether tapping the real-name row opens the verification screen; initData sets it from the
     * authentication status.
     */
    private boolean canClick = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_per_info;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Copies the stored user into the rows and seeds the URL fields and picture grid. Any
     * exception is swallowed, so a partly filled screen is possible.
     */
    @Override
    protected void initData() {
        try {
            if (userData != null) {
                GlideUtils.loadCircleImg(this, userData.getUser_pic(), ivHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
                tvNick.setText(userData.getName_nike());
                // Shows the login id unless it is empty or "0"; in that case it falls back to the
                // numeric user id.
                if (TextUtils.isEmpty(userData.getUserloginid()) || userData.getUserloginid().equals("0")) {
                    tvUserId.setText(userData.getUserid());
                } else {
                    tvUserId.setText(userData.getUserloginid());
                }
                try {
                    // The birthday is stored in seconds and multiplied by 1000 for milliseconds,
                    // e.g. 1000 becomes 1000000. A null or non-numeric value throws here and only
                    // the birthday stays blank.
                    tvBirth.setText(TimeUtil.getDateStringNoH(Long.valueOf(userData.getUser_birthday()) * 1000L));
                } catch (Exception e) {
                }
                tvInterest.setText(userData.getUser_interest());
                tvJob.setText(userData.getUser_job());
                tvSignature.setText(userData.getUser_Signature());
                tvAddress.setText(userData.getUser_city());
                headUrl = userData.getUser_pic();
                voiceUrl = userData.getUser_Sig_sound();
                videoUrl = userData.getUser_Sig_void();
                // Each stored picture becomes both a URL in imgUrls and a LocalMedia in the grid,
                // so the two lists start aligned. A save without changes resends the same
                // pictures.
                for (UserData.DetailAdress detail : userData.getUser_detail()) {
                    imgUrls.add(detail.getDetail_addres());
                    LocalMedia picture = new LocalMedia();
                    picture.setPath(detail.getDetail_addres());
                    selectPicList.add(picture);
                }
                mPictureAdapter.setList(selectPicList);
                mPictureAdapter.notifyDataSetChanged();
                // Status 1 (pending) and 3 (verified) lock the verification row; 0 and 2 leave it
                // open. Any other value leaves the label unset and canClick at its initial true.
                if (userData.getAudi_Authentication() == 0) {
                    tvShiming.setText("未认证");
                    canClick = true;
                } else if (userData.getAudi_Authentication() == 1) {
                    tvShiming.setText("审核中");
                    canClick = false;
                } else if (userData.getAudi_Authentication() == 2) {
                    tvShiming.setText("审核失败");
                    canClick = true;
                } else if (userData.getAudi_Authentication() == 3) {
                    tvShiming.setText("已认证");
                    canClick = false;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initListener() {
        // The title bar's extra action is the save button.
        title.setMoreListener(view -> save());
    }

    @Override
    protected void initView() {
        title.setMoreTextColor(UiUtil.getColor(this, R.color.color_1D9AFF));
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mVideoRecyview.setHasFixedSize(true);
        mVideoRecyview.setNestedScrollingEnabled(false);
        mVideoRecyview.setLayoutManager(manager);
        // Adding to the video grid opens the video picker; the result arrives under request code
        // 1002.
        mAdapter = new GridImageAdapter(this, true, 1, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                openVideo();
            }
        });
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemDeleteClick(int position, View v) {
                // Clearing videoUrl makes save leave out the videoUrl field.
                videoUrl = "";
            }

            @Override
            public void onItemClick(int position, View v) {

            }
        });
        mVideoRecyview.setAdapter(mAdapter);

        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        picture_recycler.setHasFixedSize(true);
        picture_recycler.setNestedScrollingEnabled(false);
        picture_recycler.setLayoutManager(manager1);
        mPictureAdapter = new GridImageAdapter(this, false, 4, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Marks the picker result as grid pictures and clears selectList so the gallery
                // opens with nothing preselected.
                type = 1;
                selectList.clear();
                showPictureClick(false);
            }
        });

        mPictureAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemDeleteClick(int position, View v) {
                // Uses the grid position as the index into imgUrls, which relies on imgUrls
                // holding one URL per grid item in the same order. The size check only guards the
                // empty case.
                if (imgUrls.size() > 0) {
                    imgUrls.remove(position);
                }
            }

            @Override
            public void onItemClick(int position, View v) {
            }
        });

        picture_recycler.setAdapter(mPictureAdapter);
        // greenDAO's unique() returns null when the table has no row; the profile is then shown
        // empty.
        userData = MyApp.getInstances().getDaoSession().getUserDataDao().queryBuilder().unique();
    }

    @OnClick({R.id.rl_head, R.id.ll_nick, R.id.ll_shiming, R.id.ll_birth, R.id.ll_interest, R.id.ll_job, R.id.ll_address, R.id.ll_signature, R.id.ll_userid, R.id.lin_voice})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.lin_voice:
                Bundle voiceBundle = new Bundle();
                voiceBundle.putString("voice_url", voiceUrl);
                goActivityForResult(EditVoiceActivity.class, voiceBundle, 9);
                break;
            case R.id.rl_head:
                // Head image mode: one picture, cropped to a circle when picked from the gallery.
                type = 0;
                selectList = new ArrayList<>(); // the photo grid keeps its own list
                showPictureClick(true);
                break;
            case R.id.ll_address:
                goActivityForResult(CityPickerActivity.class, 1);
                break;
            case R.id.ll_nick:
                Bundle bundle = new Bundle();
                bundle.putString("nick", nickName);
                goActivityForResult(EditNickActivity.class, bundle, 1);
                break;
            case R.id.ll_signature:
                Bundle bundle1 = new Bundle();
                bundle1.putString("signature", signature);
                goActivityForResult(EditSignatureActivity.class, bundle1, 1);
                break;
            case R.id.ll_birth:
                // Refreshes year/month/day so the picker opens on today before the bounds below
                // apply.
                getDate();
                DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based, so month 0 is written as 1. The "y-M-d"
                        // text is what save later parses back into seconds.
                        tvBirth.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT, onDateListener, year, month, day);
                DatePicker datePicker = datePickerDialog.getDatePicker();
                datePicker.setMinDate(-631180800000L);
                // The upper bound is now minus 18 years counted as 365-day years (18 × 365 ×
                // 86,400,000 ms), so only dates at least that long ago can be chosen.
                datePicker.setMaxDate(System.currentTimeMillis() - 18 * 365 * 24 * 60 * 60 * 1000L);
                datePickerDialog.show();
                break;
            case R.id.ll_interest:
                BottomDialog dialog = new BottomDialog(this);
                dialog.setTitle("请选择兴趣爱好");
                dialog.setCancelable(true);
                datas.clear();
                datas.add("电影");
                datas.add("音乐");
                datas.add("书箱");
                datas.add("美食");
                datas.add("运动");
                dialog.setDatas(datas);
                dialog.show();
                dialog.setOnGetSwtichItem(new BottomDialog.OnGetSwitchItem() {
                    @Override
                    public void getSwitchItem(String string, int position) {
                        tvInterest.setText(string);
                        // Stores the option's position, e.g. "音乐" gives "1"; save uses the shown
                        // text instead.
                        interest = String.valueOf(position);
                    }
                });
                break;
            case R.id.ll_job:
                BottomDialog dialog1 = new BottomDialog(this);
                dialog1.setTitle("请选择职位");
                dialog1.setCancelable(true);
                datas.clear();
                datas.add("学生");
                datas.add("教师");
                datas.add("程序员");
                datas.add("销售");
                datas.add("会计");
                datas.add("美容/健身/体育");
                datas.add("公务员");
                datas.add("其他");
                dialog1.setDatas(datas);
                dialog1.show();
                dialog1.setOnGetSwtichItem(new BottomDialog.OnGetSwitchItem() {
                    @Override
                    public void getSwitchItem(String string, int position) {
                        tvJob.setText(string);
                        job = String.valueOf(position);
                    }
                });
                break;
            case R.id.ll_shiming:
                // Only unverified or failed users (canClick true) can open the verification
                // screen.
                if (canClick)
                    goActivity(ShimingrenzhengActivity.class);
                break;
            case R.id.ll_userid:
                goActivity(SetUserIdActivity.class);
                break;
        }
    }

    /**
     * Captures the current date from a fresh Calendar into the year, month and day fields.
     */
    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
    }

    private void showPictureClick(boolean isCircle) {
        // Offers camera or gallery. isCircle reaches only the gallery path, since open_Camera
        // always turns cropping off.
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("");
        dialog.addItem("拍照", () -> {
            open_Camera();
        });

        dialog.addItem("从手机相册选择", () -> {
            getPicFrom(isCircle);
        });
        dialog.show();
    }

    /**
     * 从手机中获取图片
     */
    private void getPicFrom(boolean isCircle) {
        // Allows one picture for the head image (type 0) and four for the grid. Circle cropping is
        // enabled only for the head image, and the result returns under CHOOSE_REQUEST.
        PictureSelector.create(EditPerInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(type == 0 ? 1 : 4)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(isCircle)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(100, 100)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(100, 100)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(isCircle)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(isCircle)// 是否圆形裁剪 true or false
                .showCropFrame(isCircle)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(isCircle)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(90)// 裁剪压缩质量 默认100 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Drives the picture batch one upload at a time. The bundle is re-emitted on the main thread,
     * so this handler runs there even when called from an upload callback. Code 1003 starts a
     * batch with selectList[count]; code 1000 records a finished upload's URL, then either ends
     * the batch or uploads the next item. With three pictures: 1003 uploads index 0, and each 1000
     * raises count to 1, 2, then 3. At 3 the grid shows selectList.
     */
    private void dealHander(Bundle bundle) {
        Observable.create(new ObservableOnSubscribe<Bundle>() {
            @Override
            public void subscribe(ObservableEmitter<Bundle> emitter) throws Exception {
                emitter.onNext(bundle);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        int code = bundle.getInt("code");
                        // Code 1000: one upload succeeded, and its URL is appended in the same
                        // order as selectList.
                        if (code == 1000) {
                            String url = bundle.getString("imgName");
                            imgUrls.add(url);
                            count++;
                            // All items are uploaded: the grid switches to the new batch and count
                            // returns to 0 for the next one.
                            if (count == selectList.size()) {
                                mPictureAdapter.setList(selectList);
                                mPictureAdapter.notifyDataSetChanged();
                                count = 0;
                                hideLoading();
                            } else {
                                LocalMedia localMedia = selectList.get(count);
                                String path = localMedia.getCompressPath();
                                // The extension is the text after the last dot, lower-cased:
                                // "x/IMG.WebP" gives "webp". With no dot, lastIndexOf returns -1
                                // and the whole path is used. A webp item ends the chain at that
                                // point with a toast and, as a failed upload does, drops the
                                // batch's URLs, resets count and hides loading.
                                String extension = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
                                if (extension.equals("webp")) {
                                    toast("不支持webp图片格式！");
                                    count = 0;
                                    imgUrls.clear();
                                    hideLoading();
                                    return;
                                }
                                // Uploads the next item; its success re-enters here with code
                                // 1000.
                                new ReUploadPicTask(EditPerInfoActivity.this).execute(path);
                            }
                        } else if (code == 1003) {
                            try {
                                showLoading();
                                // An empty selection ends with a prompt instead of an upload.
                                if (selectList.size() > 0) {
                                    LocalMedia localMedia = selectList.get(count);
                                    String path = localMedia.getCompressPath();
                                    String extension = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
                                    if (extension.equals("webp")) {
                                        toast("不支持webp图片格式！");
                                        hideLoading();
                                        return;
                                    }//选图片
                                    new ReUploadPicTask(EditPerInfoActivity.this).execute(path);
                                } else {
                                    hideLoading();
                                    toast("请选择图片");
                                }
                            } catch (Exception e) {
                                hideLoading();
                            }
                        }
                    }
                });
    }

    /**
     * 照相
     */
    private void open_Camera() {
        // Takes a single photo without cropping; the result comes back under REQUEST_CAMERA and is
        // handled the same way as a gallery pick.
        PictureSelector.create(EditPerInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(type == 0 ? 1 : 4)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(100 + 58, 100)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(100 + 58, 100)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(90)// 裁剪压缩质量 默认100 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * Routes each returned screen by request code and, where shared, by result code. Picker
     * results replace selectList and start an upload at once; sub-screen results update the
     * matching row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList.clear();
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            if (selectList.size() == 0) {
                return;
            }
            // The head image uses the picker's compressed file path, not the original.
            if (type == 0) {
                String headUrl = selectList.get(0).getCompressPath();
                upLoadHead(headUrl);
            } else {
                // A new picture batch starts with an empty imgUrls, so after upload the grid and
                // userPic contain only this batch.
                imgUrls.clear();
                Bundle bundle = new Bundle();
                bundle.putInt("code", 1003);
                dealHander(bundle);
            }
        } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
            selectList.clear();
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            if (selectList.size() == 0) {
                return;
            }
            if (type == 0) {
                String headUrl = selectList.get(0).getCompressPath();
                upLoadHead(headUrl);
            } else {
                imgUrls.clear();
                Bundle bundle = new Bundle();
                bundle.putInt("code", 1003);
                dealHander(bundle);
            }
        } else if (requestCode == 1 && resultCode == 2) {
            // The city is applied only when the picker returned data.
            if (data != null) {
                mCity = data.getStringExtra("picked_city");
                tvAddress.setText(mCity);
            }
        } else if (requestCode == 1 && resultCode == 3) {
            nickName = data.getStringExtra("nick");
            tvNick.setText(nickName);
        } else if (requestCode == 1 && resultCode == 4) {
            signature = data.getStringExtra("signature");
            tvSignature.setText(signature);
        } else if (requestCode == 9 && resultCode == 9) {
            voiceUrl = data.getStringExtra("voice_url");
            // The voice screen returns an already uploaded URL, so only the label changes here.
            tvVoiceDesc.setText("已上传");
        } else if (requestCode == 1002) {
            // Video result (request 1002): keeps only the first selected video, compresses it,
            // checks its size, then uploads it.
            selectVideoList.clear();
            selectVideoList.addAll(PictureSelector.obtainMultipleResult(data));
            if (selectVideoList.size() == 0) {
                return;
            }
            // The compressed copy is written under the external storage directory.
            String rootPath = FileUtils.getExternalStorageDirectory(this);
            String videoPath = selectVideoList.get(0).getPath();
            showLoading();
            // Compression runs on an IO thread. If it throws URISyntaxException, the original file
            // is measured and uploaded instead.
            bindDisposable(Observable.fromCallable(() -> {
                try {
                    return SiliCompressor.with(this).compressVideo(videoPath, rootPath);
                } catch (URISyntaxException e1) {
                    e1.printStackTrace();
                    return videoPath;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(compressedVideoPath -> {
                        // size type 3 means megabytes
                        if (FileSizeUtil.getFileOrFilesSize(compressedVideoPath, 3) > 20) {
                            // Videos over 20 MB after compression are rejected and the video grid
                            // is emptied.
                            hideLoading();
                            toast("请选择小于20M的视频");
                            selectVideoList.clear();
                            mAdapter.setList(selectVideoList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.setList(selectVideoList);
                            mAdapter.notifyDataSetChanged();
                            upLoadVideo(compressedVideoPath);
                        }
                    }));
        }
    }

    private void upLoadVideo(String filePath) {
        // The sign field is CommonUtils.signAfterMd5 over a map holding only userid, so it does
        // not cover types or the file.
        String uid = (String) SpUtils.get("user_ID", "");
        Map<String, String> params = new HashMap<>();
        params.put("userid", uid);
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody userid = RequestBody.create(MultipartBody.FORM, uid);
        RequestBody sign = RequestBody.create(MultipartBody.FORM, CommonUtils.signAfterMd5(params));
        RequestBody types = RequestBody.create(MultipartBody.FORM, "1");
        map.put("userid", userid);
        map.put("sign", sign);
        map.put("types", types);
        showLoading();
        RequestBody multipartBody = null;
        try {
            // Reads the whole file into memory as the part body; a read error stops here before
            // any request is made.
            multipartBody = RequestBody.create(MediaType.parse("video/mp4"), CommonUtils.readStream(filePath));
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            toast("视频读取失败");
            return;
        }

        String extension = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
        // Math.random() in [0, 1) gives 100 to 999, e.g. 0.5 gives 550. The server file name is
        // "talkVideo", then epoch seconds, then that number, then the original extension.
        int random = (int) (Math.random() * (900) + 100);
        MultipartBody.Part part = MultipartBody.Part.createFormData("video", "talkVideo" + System.currentTimeMillis() / 1000 + random + "." + extension, multipartBody);
        Http.getHttpService()
                .upLoadImage(part, map)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        AppLog.e("onError", e.message);
                        // A failed upload also clears the video grid, so the grid does not show a
                        // video without a URL.
                        selectVideoList.clear();
                        mAdapter.setList(selectVideoList);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // The returned URL is stored but sent only when the profile is saved.
                        videoUrl = data;
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        AppLog.e("onFail", message);
                        selectVideoList.clear();
                        mAdapter.setList(selectVideoList);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();

                    }
                });
    }

    /**
     * 上传图片
     */
    private void upLoadHead(String filePath) {
        String uid = (String) SpUtils.get("user_ID", "");
        Map<String, String> params = new HashMap<>();
        params.put("userid", uid);
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody userid = RequestBody.create(MultipartBody.FORM, uid);
        RequestBody sign = RequestBody.create(MultipartBody.FORM, CommonUtils.signAfterMd5(params));
        RequestBody types = RequestBody.create(MultipartBody.FORM, "1");
        map.put("userid", userid);
        map.put("sign", sign);
        map.put("types", types);
        showLoading();
        File file = new File(filePath);
        RequestBody multipartBody = null;
        try {
            multipartBody = RequestBody.create(MediaType.parse("image/jpeg"), CommonUtils.readStream(filePath));
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            toast("图片读取失败");
            return;
        }

        // The part is sent under the field name "audio" with the local file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("audio", file.getName(), multipartBody);
        Http.getHttpService()
                .upLoadImage(part, map)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        AppLog.e("onError", e.message);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        headUrl = data;
                        GlideUtils.loadCircleImg(EditPerInfoActivity.this, headUrl, ivHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        AppLog.e("onFail", message);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }


    /**
     * Runs one picture upload from a background thread. doInBackground only builds the request and
     * subscribes, and its result is always "". Progress continues through the BaseObserver
     * callbacks, which pass success to dealHander.
     */
    public class ReUploadPicTask extends AsyncTask<String, Void, String> {

        private Activity context = null;
        public ReUploadPicTask(Activity context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            String path = params[0];
            return upLoadPic(path);
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        /**
         * Builds the same signed multipart fields as the other uploads and sends the picture under
         * the part name "img".
         */
        private String upLoadPic(String filePath) {
            String uid = (String) SpUtils.get("user_ID", "");
            Map<String, String> params = new HashMap<>();
            params.put("userid", uid);
            Map<String, RequestBody> map = new HashMap<>();
            RequestBody userid = RequestBody.create(MultipartBody.FORM, uid);
            RequestBody sign = RequestBody.create(MultipartBody.FORM, CommonUtils.signAfterMd5(params));
            RequestBody types = RequestBody.create(MultipartBody.FORM, "1");
            map.put("userid", userid);
            map.put("sign", sign);
            map.put("types", types);
            RequestBody multipartBody = null;
            try {
                multipartBody = RequestBody.create(MediaType.parse("image/jpeg"), CommonUtils.readStream(filePath));
            } catch (Exception e) {
                e.printStackTrace();
                // Ends the batch as a failed upload does.
                runOnUiThread(() -> {
                    toast("图片上传出错,请重新上传");
                    count = 0;
                    imgUrls.clear();
                    hideLoading();
                });
                return "";
            }

            // Takes the extension from the text after the last dot, e.g. "a/b.JPG" gives "jpg",
            // for the generated server file name.
            String extension = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
            int random = (int) (Math.random() * (900) + 100);
            MultipartBody.Part part = MultipartBody.Part.createFormData("img", "talkVideo" + System.currentTimeMillis() / 1000 + random + "." + extension, multipartBody);
            Http.getHttpService()
                    .upLoadImage(part, map)
                    .compose(CommonTransformer.compose())
                    .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                        @Override
                        protected void onError(ApiException e) {
                            // Any failed picture resets count, drops every URL of the batch and
                            // hides loading, so the next batch from the picker starts at index 0
                            // with an empty list.
                            count = 0;
                            imgUrls.clear();
                            hideLoading();
                        }

                        @Override
                        protected void onSuccess(String data) {
                            Log.e("zs", "图片" + data);
                            Bundle bundle = new Bundle();
                            bundle.putInt("code", 1000);
                            bundle.putString("imgName", data);
                            dealHander(bundle);
                        }

                        @Override
                        protected void onFail(int code, String message) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toast("图片上传出错,请重新上传");
                                }
                            });
                            count = 0;
                            imgUrls.clear();
                            hideLoading();
                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
            return "";
        }
    }

    /**
     * Picks or records a single video, preselecting the current one; the result returns under
     * request code 1002.
     */
    private void openVideo() {
        PictureSelector.create(EditPerInfoActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectVideoList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(90)// 裁剪压缩质量 默认100 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .forResult(1002);
    }

    /**
     * 保存修改的资料
     */
    private void save() {
        if (TextUtils.isEmpty(tvNick.getText())) {
            toast("昵称为空！");
            return;
        }
        showLoading();
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userid", (String) SpUtils.get("user_ID", ""));
        if (!TextUtils.isEmpty(headUrl)) {
            map.put("headPic", headUrl);
        }
        String nick = tvNick.getText().toString();
        try {
            // Strips [ ] < > 【 】 , ， | and - from the nickname, e.g. "[A]-B|C" becomes "ABC". If
            // anything throws, the raw text is sent.
            nick = nick.replaceAll("\\[", "").replaceAll("]", "")
                    .replaceAll("<", "").replaceAll(">", "")
                    .replaceAll("【", "").replaceAll("】", "")
                    .replaceAll(",", "").replaceAll("，", "")
                    .replaceAll("\\|", "")
                    .replaceAll("-", "");
        } catch (Exception e) {
            nick = tvNick.getText().toString();
        }
        map.put("nickName", nick);
        if (!TextUtils.isEmpty(tvBirth.getText())) {
            // Appends midnight to the shown date, converts it to milliseconds with TimeUtil, then
            // divides by 1000 so the server receives seconds.
            map.put("birthday", TimeUtil.getMillisSeconds(tvBirth.getText().toString().trim() + " 00:00:00") / 1000L + "");
        }
        if (!TextUtils.isEmpty(tvInterest.getText())) {
            map.put("interest", tvInterest.getText().toString());
        }
        if (!TextUtils.isEmpty(tvJob.getText())) {
            map.put("job", tvJob.getText().toString());
        }
        if (!TextUtils.isEmpty(voiceUrl)) {
            map.put("voiceUrl", voiceUrl);
        }
        if (!TextUtils.isEmpty(tvAddress.getText())) {
            map.put("city", tvAddress.getText().toString());
        }
        if (!TextUtils.isEmpty(tvSignature.getText())) {
            map.put("user_sign", tvSignature.getText().toString());
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            map.put("videoUrl", videoUrl);
        }
        // userPic is sent only when at least one picture URL exists.
        if(imgUrls.size()>0){
            map.put("userPic", CommonUtils.format(imgUrls));
        }
        // The signature is computed last so it covers every field added above; any new field must
        // be put before this line.
        map.put("sign", CommonUtils.signForInspiry(map, "YOUR_SIGN_KEY"));
        Http.getHttpService()
                .UserInfo(map)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        // On success the user is told changes take effect after review, a socket
                        // message reports the save, and the local user is refetched. Error and
                        // failure only hide loading.
                        ToastUtils.showShort("资料已修改，审核通过后更新");
                        SocketApi.sendSaveInfoSucc(SpUtils.getString("user_ID", ""));
                        refreshUserDatas();
                    }

                    @Override
                    protected void onFail(int code, String message) {
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * 保存之后刷新Userdata
     */
    private void refreshUserDatas() {
        // Fetches the full user with a userid-only signature. On success it replaces the whole
        // local table with that one row, which the next initView reads back with unique(). On
        // error the old row stays.
        Map<String, String> map = new HashMap<>();
        map.put("userid", (String) SpUtils.get("user_ID", ""));
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService()
                .getUseEditall(map)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<UserData>(MyApp.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(UserData data) {
                        MyApp.getInstances().getDaoSession().getUserDataDao().deleteAll();
                        MyApp.getInstances().getDaoSession().getUserDataDao().insert(data);
                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }
}
