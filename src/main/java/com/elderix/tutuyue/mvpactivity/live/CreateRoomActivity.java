/*
 * Lets the user fill in a room name, cover image, notice, optional 6-digit password, seat count
 * and theme, then asks the socket server to create the room. initView restores the last successful
 * values from SPUtils and loads the theme grid from the local RoomTypeBean DAO. Picking a cover
 * goes through PictureSelector, onActivityResult and upLoadPic, which uploads the image over HTTP
 * and keeps the returned URL in coverUrl. The start button validates the form and calls
 * createRoom, which sends a JSON payload through SocketManger and starts a 10-second loading
 * timeout. The reply arrives in recCreatRoom; on "200" it saves the form and calls
 * requestRoomInfo, which opens LivePushActivity.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.CreatRoomSendData;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.bean.baseKey.RoomTypeBean;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.RoomThemeAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.GsonTools;
import com.elderix.tutuyue.utils.SocketManger;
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

public class CreateRoomActivity extends BaseActivity {
    @BindView(R.id.edit_room_name)
    EditText mEtRoomName;

    @BindView(R.id.switch_psd)
    Switch aSwitchPsd;

    @BindView(R.id.edit_room_psd)
    EditText mEtRoomPsd;

    @BindView(R.id.card_view_psd)
    CardView cardViewPsd;

    @BindView(R.id.edit_room_desc)
    EditText mEtRoomDesc;

    @BindView(R.id.tv_num_total)
    TextView tvTotalNum;

    @BindView(R.id.tv_single)
    TextView tvSingle;

    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    /**
     * Theme rows from the DAO. The same list is given to the adapter and changed in place by the
     * item click listener, so list positions, selection flags and themeID stay in step.
     */
    List<RoomTypeBean> datas = new ArrayList<>();

    private RoomThemeAdapter adapter;

    private List<LocalMedia> selectList = new ArrayList<>();//图片数据

    /**
     * Cover image URL sent as room_pic. It starts from the saved "room_pic" value and is replaced
     * by each successful upload; while it is empty, the start button refuses to create the room.
     */
    private String coverUrl;

    /**
     * -1 means no theme is chosen, and the start button rejects it. initView overwrites it with
     * the saved "theme_id" value, keeping -1 when that key is absent.
     */
    private int themeID = -1;

    /**
     * Seat count sent as room_number_pop: 9 by default and after tv_more is tapped, 1 after
     * tv_single is tapped.
     */
    private int numPeople = 9;

    /**
     * True while a create request waits for its reply. Whichever runs first, the 10-second
     * runnable or recCreatRoom, clears it, and the runnable only hides loading while it is still
     * true.
     */
    private boolean mIsTimeOut;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_room;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Three columns with vertical scrolling turned off, together with nested scrolling
        // disabled, so the theme grid does not scroll on its own.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // These SPUtils keys are written only in recCreatRoom after a "200" reply, so the form
        // comes back as it was at the last successful creation.
        coverUrl = SPUtils.getInstance().getString("room_pic", "");
        GlideUtils.loadImg(this, coverUrl, ivCover, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        String roomName = SPUtils.getInstance().getString("room_name", "");
        // With no saved name, the text is cleared and only the hint shows.
        if (TextUtils.isEmpty(roomName)) {
            mEtRoomName.setText("");
            mEtRoomName.setHint("请输入房间名称");
        } else {
            mEtRoomName.setText(roomName);
        }
        mEtRoomDesc.setText(SPUtils.getInstance().getString("room_desc", "欢迎来到我的直播间"));
        themeID = SPUtils.getInstance().getInt("theme_id", themeID);

        //读取主题表,生成房间主题数据
        datas = MyApp.getInstances().getDaoSession().getRoomTypeBeanDao().loadAll();
        // Marks only the row whose id equals themeID. For example, themeID 3 selects the row with
        // id 3 and clears all others. If themeID is -1 or matches no row, nothing is selected and
        // the user must pick a theme.
        for (int i = 0; i < datas.size(); i++) {
            if (themeID == datas.get(i).getId()) {
                datas.get(i).setSelect(true);
            } else {
                datas.get(i).setSelect(false);
            }
        }
        adapter = new RoomThemeAdapter(datas, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_begin, R.id.iv_cover, R.id.tv_single, R.id.tv_more})
    public void onClickViewed(View view) {
        // The four views bound to this handler are the cover image, the start button and the two
        // seat-count toggles.
        switch (view.getId()) {
            case R.id.iv_cover:
                showPictureClick();
                break;
            case R.id.btn_begin:
                // 开始直播
                if (TextUtils.isEmpty(mEtRoomName.getText())) {
                    toast("请输入房间名称");
                    return;
                }
                if (TextUtils.isEmpty(coverUrl)) {
                    toast("请选择房间封面图");
                    return;
                }
                if (TextUtils.isEmpty(mEtRoomDesc.getText())) {
                    toast("请输入房间公告");
                    return;
                }
                // The password is checked only while the switch is on. Its text must be exactly 6
                // characters long, so "12345" or "1234567" is rejected.
                if (aSwitchPsd.isChecked()) {
                    if (TextUtils.isEmpty(mEtRoomPsd.getText())) {
                        toast("请输入房间密码");
                        return;
                    } else if (mEtRoomPsd.getText().length() != 6) {
                        toast("请输入6位数房间密码");
                        return;
                    }
                }
                if (themeID == -1) {
                    toast("请选择房间主题");
                    return;
                }

                createRoom();
                break;
            // The two toggles swap background and text colour so only the chosen one is
            // highlighted, and set numPeople to 1 or 9.
            case R.id.tv_single:
                tvSingle.setBackgroundResource(R.drawable.shape_app_color);
                tvMore.setBackgroundResource(R.drawable.shape_f7f5f6);
                tvSingle.setTextColor(ColorUtils.getColor(R.color.app_white));
                tvMore.setTextColor(ColorUtils.getColor(R.color.color_333333));
                numPeople = 1;
                break;
            case R.id.tv_more:
                tvSingle.setBackgroundResource(R.drawable.shape_f7f5f6);
                tvMore.setBackgroundResource(R.drawable.shape_app_color);
                tvSingle.setTextColor(ColorUtils.getColor(R.color.color_333333));
                tvMore.setTextColor(ColorUtils.getColor(R.color.app_white));
                numPeople = 9;
                break;
        }
    }

    /**
     * Builds one AudioRoom from the form, wraps it in a one-element list, serializes it with Gson
     * into the content field, and sends sendData.toString() over the socket.
     */
    private void createRoom() {
        CreatRoomSendData sendData = new CreatRoomSendData();

        sendData.setSendUserId((String) SpUtils.get("user_ID", ""));

        List<CreatRoomSendData.AudioRoom> roomList = new ArrayList<>();
        CreatRoomSendData.AudioRoom room = new CreatRoomSendData.AudioRoom();
        room.setRoom_compere((String) SpUtils.get("user_ID", ""));
        room.setRoom_name(mEtRoomName.getText().toString());
        // The fixed "10" service_number and "90" room_state are sent unchanged on every request.
        room.setService_number("10");
        room.setRoom_notice(mEtRoomDesc.getText().toString());
        room.setRoom_number_pop(String.valueOf(numPeople));

        room.setRoom_pic(coverUrl);
        room.setRoom_type(themeID + "");
        room.setRoom_state("90");
        // With the switch off, the password field is sent as "0". The card's visibility is also
        // reset to match the switch.
        if (aSwitchPsd.isChecked()) {
            room.setRoom_passwrod(mEtRoomPsd.getText().toString().trim());
            cardViewPsd.setVisibility(View.VISIBLE);
        } else {
            room.setRoom_passwrod("0");
            cardViewPsd.setVisibility(View.GONE);
        }

        roomList.add(room);
        sendData.setContent(GsonTools.getGson().toJson(roomList));
        showLoading();
        // Set before the runnable is posted. Ten seconds (10000 ms) later, the runnable hides
        // loading only if recCreatRoom has not already cleared the flag.
        mIsTimeOut = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mIsTimeOut) {
                    hideLoading();
                    mIsTimeOut = false;
                }
            }
        }, 10000);
        // A null result from send is treated as a lost connection. Only a toast is shown; loading
        // stays up until the 10-second runnable clears it.
        if (SocketManger.getInstance().send(sendData.toString()) == null) {
            toast("服务器已断开,正在重连中。。。");
        }
    }

    @Override
    protected void recCreatRoom(SocketEvent recMsg) {
        super.recCreatRoom(recMsg);
        mIsTimeOut = false;
        hideLoading();
        switch (recMsg.getStatusCode()) {
            case "200":
                toast("创建房间成功");
                // The form is saved only on success, so the next visit's initView restores these
                // values.
                SPUtils.getInstance().put("room_pic", coverUrl);
                SPUtils.getInstance().put("room_name", mEtRoomName.getText().toString());
                SPUtils.getInstance().put("room_desc", mEtRoomDesc.getText().toString());
                SPUtils.getInstance().put("theme_id", themeID);
                // 跳转至推流界面
                requestRoomInfo(recMsg.getRoomId());
                break;
            case "201":
                toast("服务器无配额");
                break;
            case "202":
                toast(" 数据不全，无法创建");
                break;
            case "203":
                toast("数据库报错");
                break;
            case "204":
                toast("重复创建聊天室");
                break;
            case "212":
                toast("用户没有实名，不能创建聊天室");
                break;
        }
    }

    /**
     * Offers two sources for the cover: the camera (request code 909) and the gallery (request
     * code 188). Both lead to onActivityResult.
     */
    private void showPictureClick() {
        CustomAlertDialog alertDialog = new CustomAlertDialog(this);
        alertDialog.setTitle("");
        alertDialog.addItem("拍照", () -> open_Camera());
        alertDialog.addItem("从手机相册选择", () -> getPicFrom());
        alertDialog.show();
    }

    /**
     * 相册
     */
    private void getPicFrom() {
        // Opens the gallery for at most one image with compression on; forResult(188) is the
        // request code matched in onActivityResult.
        PictureSelector.create(CreateRoomActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(160, 160)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 拍照
     */

    private void open_Camera() {
        //单独拍照
        PictureSelector.create(CreateRoomActivity.this)
                .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .selectionMode(1)
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(160, 160)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(909);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 188) {
            // 图片选择结果回调
            selectList.clear();
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            if (selectList.size() == 0) {
                return;
            }
            upLoadPic();
        } else if (requestCode == 909) {
            //单独拍照
            selectList.clear();
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            if (selectList.size() == 0) {
                return;
            }
            upLoadPic();
        }
    }

    /**
     * Builds a multipart request with form fields userid, sign and types "1", and an "img" part
     * holding the image bytes as image/jpeg. The sign is computed by CommonUtils.signAfterMd5 over
     * a map holding only userid.
     */
    private void upLoadPic() {
        String user_id = (String) SpUtils.get("user_ID", "");
        Map<String, String> map = new HashMap<>();
        map.put("userid", user_id);
        Map<String, RequestBody> params = new HashMap<>(); //要传递的参数

        params.put("userid", RequestBody.create(MultipartBody.FORM, user_id));
        params.put("sign", RequestBody.create(MultipartBody.FORM, CommonUtils.signAfterMd5(map)));
        params.put("types", RequestBody.create(MultipartBody.FORM, "1"));

        // Uses the compressed file of the first pick; both pickers enable compress(true).
        String path = selectList.get(0).getCompressPath();
        showLoading();
        new File(path);

        RequestBody mBody = null; //图片本身的字节
        try {
            mBody = RequestBody.create(MediaType.parse("image/jpeg"), CommonUtils.readStream(path));
        } catch (Exception e) {
            e.printStackTrace();
        }


        /**
         * 根据原文件名，获取扩展名
         * 例如:
         * "talkVideo1475590448675924.mp4"  ---->  "mp4"
         */
        String extension = path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase();
        // Math.random() lies in [0,1), so the value lies in [100,1000) and the cast gives 100 to
        // 999.
        int nextInt = (int) (Math.random() * 900 + 100);  //三位随机数
        /**
         * MultipartBody 中添加Part
         * fileName格式：如--->talkVideo1475590448675924962.mp4
         */
        MultipartBody.Part file1 = MultipartBody.Part.createFormData("img",
                "talkVideo" + System.currentTimeMillis() / 1000 + nextInt + "." + extension,
                mBody);
        // On success the returned string becomes coverUrl and is shown in ivCover. Errors and
        // failures are only logged, so coverUrl keeps its previous value. onFinish hides the
        // loading shown above.
        Http.getHttpService().upLoadImage(file1, params)
                .compose(CommonTransformer.<String>compose())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        AppLog.e("onError", e.message);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        coverUrl = s;
                        GlideUtils.loadImg(CreateRoomActivity.this, s, ivCover, R.drawable.icon_add, R.drawable.icon_add);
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
     * Fetches room data for the newly created room. On a non-null response, it passes the data as
     * a Serializable under "data" to LivePushActivity and finishes this activity.
     */
    private void requestRoomInfo(String roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("roomid", roomId);
        // The sign is computed over userid and roomid before the "sign" key itself is added to the
        // same map.
        map.put("sign", CommonUtils.signAfterMd5(map));

        Http.getHttpService().getRoomKey(map)
                .compose(CommonTransformer.<RoomListResponse>compose())
                .subscribe(new BaseObserver<RoomListResponse>(MyApp.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(RoomListResponse data) {
                        if(data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", data);
                            goActivity(LivePushActivity.class, bundle);
                            finish();
                        } else {
                            toast("获取失败");
                        }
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

    @Override
    protected void initListener() {
        // Shows the password card only while the switch is on.
        aSwitchPsd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cardViewPsd.setVisibility(View.VISIBLE);
            } else {
                cardViewPsd.setVisibility(View.GONE);
            }
        });

        mEtRoomDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Shows the current notice length against 20, for example "7/20". This watcher
                // only displays the count and does not limit input.
                tvTotalNum.setText(length + "/20");
            }
        });

        // Clears every flag, selects the tapped row, refreshes the adapter with the same list and
        // stores that row's id in themeID. The lambda parameter adapter shadows the field.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (RoomTypeBean bean : datas) {
                bean.setSelect(false);
            }
            datas.get(position).setSelect(true);
            adapter.setNewData(datas);
            themeID = datas.get(position).getId();
        });
    }
}
