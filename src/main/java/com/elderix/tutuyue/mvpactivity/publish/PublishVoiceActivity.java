/*
 * Records a short MP3 voice clip, shows its length, lets the user replay or discard it, then
 * publishes it as an audio dynamic in two network steps. initView sets up the recorder and its
 * listeners and starts a one-second ticker that updates the elapsed-time label while isNeedTimer
 * is set. The frm2 button toggles recording after the audio permission is granted. When the
 * recorder delivers a file, its path goes into voicePath and its duration is read off the main
 * thread. Publishing uploads the audio, then sends the returned URL with the description and
 * skill. The isStart, isFinish and isNeedTimer flags, the recordSecond counter and a single
 * MediaPlayer are shared by the click handlers, the ticker and the recorder callbacks.
 */
package com.elderix.tutuyue.mvpactivity.publish;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elderix.tutuyue.utils.AppContants;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.PermissionUtil;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.widget.ActivityTitle;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishVoiceActivity extends BaseActivity {

    @BindView(R.id.title_publish)
    ActivityTitle mTitle;
    @BindView(R.id.tv_voice_desc)
    EditText tvVoiceDesc;
    @BindView(R.id.tv_font_count)
    TextView tvFontCount;
    @BindView(R.id.tv_skill_type)
    TextView tv_skill_type;
    @BindView(R.id.img_again)
    ImageView imgAgain;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.img_pause)
    ImageView imgPause;
    @BindView(R.id.tv_pause)
    TextView tvPause;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.lin_voice)
    LinearLayout linVoice;
    @BindView(R.id.frm_1)
    FrameLayout frm1;
    /**
     * skillType is only shown to the user; skillTypeBaseId is what upLoadData sends, and it stays
     * "0" until a skill is picked.
     */
    private String skillType = "";
    /**
     * An empty path means no finished recording; both publishing and playback refuse to run until
     * onResult fills it.
     */
    private String voicePath = "";
    private boolean isStart = false, isPause = false, isFinish = false;
    String[] permissions = {Manifest.permission.RECORD_AUDIO};
    RecordManager recordManager = RecordManager.getInstance();
    /**
     * Elapsed recording seconds: the ticker increments it, and doStop and the recorder's FINISH
     * and error callbacks reset it to 0.
     */
    int recordSecond = 0;
    private Timer mBroadcastTimer;
    private BroadcastTimerTask mBroadcastTimerTask;
    /**
     * The ticker fires every second for the activity's whole life; this flag alone decides whether
     * a tick counts and redraws the label.
     */
    private boolean isNeedTimer;
    private String skillTypeBaseId = "0";

    /**
     * The one player serves both replay and duration probing, so every use begins with reset() to
     * drop whatever source was prepared before.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected int getLayoutId() {
        return R.layout.publish_voice_activity;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        tvVoiceDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 146, for example 12 characters gives "12/146";
                // this only displays the count.
                int length = editable.length();
                tvFontCount.setText(length + "/146");
            }
        });
        mTitle.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing needs a finished recording; without one the user is prompted and
                // nothing is uploaded.
                if (TextUtils.isEmpty(voicePath)) {
                    toast("请录制音频");
                    return;
                }
                upLoadVoice(voicePath);
            }
        });
    }

    @Override
    protected void initView() {
        mTitle.setMoreTextColor(UiUtil.getColor(this, R.color.color_1D9AFF));
        initRecord();
        initTimer();
    }

    @Override
    protected void initData() {

    }

    /**
     * The task's first tick comes one second after scheduling and repeats every second until
     * onDestroy cancels the timer and the task.
     */
    private void initTimer() {
        mBroadcastTimer = new Timer(true);
        mBroadcastTimerTask = new BroadcastTimerTask();
        mBroadcastTimer = new Timer();
        mBroadcastTimer.schedule(mBroadcastTimerTask, 1000, 1000);
    }

    /**
     * Timer ticks arrive on the timer's background thread, so the work is posted to the UI thread,
     * where views and the shared counter are also touched by click handlers.
     */
    private class BroadcastTimerTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (isNeedTimer) {
                        recordSecond++;
                        // Past AppContants.maxRecord the recording is stopped; doStop resets
                        // recordSecond to 0, so the formatting below then shows "00:00:00".
                        if (recordSecond > AppContants.maxRecord) {
                            toast("只能录制15秒以内");
                            isNeedTimer = false;
                            doStop();
                        }
                        // Formats the count as HH:MM:SS with zero padding, for example 75 gives
                        // min 1 and remainder 15, so "00:01:15", and 605 gives "00:10:05"; from
                        // 3600 seconds on, no branch matches and the label keeps its last text.
                        if (recordSecond < 10) {
                            tvTime.setText("00:00:0" + recordSecond);
                        } else if (recordSecond < 60) {
                            tvTime.setText("00:00:" + recordSecond);
                        } else if (recordSecond < 600) {
                            int min = recordSecond / 60;
                            if (recordSecond % 60 < 10) {
                                tvTime.setText("00:0" + min + ":0" + recordSecond % 60);
                            } else {
                                tvTime.setText("00:0" + min + ":" + recordSecond % 60);
                            }
                        } else if (recordSecond < 3600) {
                            int min = recordSecond / 60;
                            if (recordSecond % 60 < 10) {
                                tvTime.setText("00:" + min + ":0" + recordSecond % 60);
                            } else {
                                tvTime.setText("00:" + min + ":" + recordSecond % 60);
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * The recorder is configured before any start() call: it writes MP3 files to a Record folder
     * under external storage, and then the callbacks are attached.
     */
    private void initRecord() {
        recordManager.init(MyApp.getInstances(), false);
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        String filePath = String.format(Locale.getDefault(), "%s/Record/com.elderix.ppgame/",
                Environment.getExternalStorageDirectory().getAbsolutePath());
        recordManager.changeRecordDir(filePath);
        initRecordEvent();
    }

    private void initRecordEvent() {
        //设置绑定的录音状态回调监听
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                AppLog.e(state.name());
                switch (state) {
                    case FINISH:
                        if (tvTime != null) {
                            recordSecond = 0;
                            tvTime.setText("00:00:00");
                        }
                        break;
                }
            }

            @Override
            public void onError(String error) {
                toast("录音出错了哦");
                recordSecond = 0;
                tvTime.setText("00:00:00");
            }
        });
        //设置绑定的录音音量大小回调监听
        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
            }
        });
        //设置绑定的录音回调监听
        recordManager.setRecordResultListener(new RecordResultListener() {
            // A finished recording becomes the publishable clip, and its duration is probed at
            // once to show the duration row.
            @Override
            public void onResult(File result) {
                voicePath = result.getAbsolutePath();
                showVoiceDuration(voicePath);
            }
        });

        //设置绑定的频谱回调监听
        recordManager.setRecordFftDataListener(new RecordFftDataListener() {
            @Override
            public void onFftData(byte[] data) {

            }
        });

    }

    @OnClick(R.id.ll_service_skill)
    public void onViewClicked() {
        // Request code 1 is the one onActivityResult matches when the skill picker returns.
        startActivityForResult(new Intent(this, ServiceSkillActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, such as a cancelled picker, leaves the earlier
        // selection unchanged.
        if (requestCode == 1 && resultCode == ServiceSkillActivity.RESULT_SKILL) {
            skillType = data.getStringExtra("skillType");
            skillTypeBaseId = data.getStringExtra("skillTypeBaseId");
            tv_skill_type.setText(skillType);
        }
    }

    /**
     * Second publishing step, run only after the audio upload returns a URL. On success the new
     * dynamic's id is sent over the socket and the screen closes. A failure also closes the
     * screen, and onFinish hides the spinner in every case.
     */
    private void upLoadData(String url) {

        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userid", (String) SpUtils.get("user_ID", ""));
        map.put("skillType", skillTypeBaseId);
        map.put("dynamicType", "1");//音频动态
        map.put("dynamicUrl", url);
        map.put("initiatorPop", "0");
        map.put("body", tvVoiceDesc.getText().toString());
        // The signature is computed over the map after every other field is in place, so it covers
        // the user id, skill, type, URL, flag and text. Adding a field after this line would leave
        // it unsigned.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService().ReleaseDynamic(map)
                .compose(CommonTransformer.<String>compose())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(String dynamicId) {
                        SocketApi.sendDynamicSucc(SpUtils.getString("user_ID",""),dynamicId);
                        toast("发布成功");
                        finish();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int type, String message) {
                        finish();
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * First publishing step: a multipart upload of the audio file with user id, sign and types
     * form fields. On success the returned URL is passed to upLoadData. Errors are only logged, so
     * the activity stays open for another try.
     */
    private void upLoadVoice(String path) {
        String userId = (String) SpUtils.get("user_ID", "");
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        Map<String, RequestBody> fileMap = new HashMap<>();
        RequestBody userIdBody = RequestBody.create(MultipartBody.FORM, userId);
        // The signature here is taken from a separate map holding only the user id, not from the
        // multipart fields.
        RequestBody sign = RequestBody.create(MultipartBody.FORM, CommonUtils.signAfterMd5(map));
        RequestBody types = RequestBody.create(MultipartBody.FORM, "1");
        fileMap.put("userid", userIdBody);
        fileMap.put("sign", sign);
        fileMap.put("types", types);
        showLoading();
        File file = new File(path);
        RequestBody body = null;
        try {
            // The whole file is read into memory and sent with the audio/mpeg type.
            body = RequestBody.create(MediaType.parse("audio/mpeg"), CommonUtils.readStream(path));

        } catch (Exception e) {
            e.printStackTrace();
        }
        MultipartBody.Part audioPart =
                MultipartBody.Part.createFormData("audio", file.getName(), body);
        Http.getHttpService().upLoadImage(audioPart, fileMap).compose(CommonTransformer.<String>compose())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(String url) {
                        upLoadData(url);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        AppLog.e("onError", e.message);
                    }

                    @Override
                    protected void onFail(int type, String message) {
                        AppLog.e("onFail", message);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                });
    }

    /**
     * frm2 starts or finishes a recording once the audio permission is granted; frm3 replays the
     * finished clip; frm_1 discards it and returns the screen to its start state.
     */
    @OnClick({R.id.frm2, R.id.frm3, R.id.frm_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frm2://开始录制
                PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // After one completed recording, further presses are refused until frm_1
                        // clears isFinish.
                        if (!isFinish) {
                            toggleRecording();
                        } else {
                            toast("已完成录制");
                        }
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        AppLog.e("onRequestPermissionFailure", permissions.get(0));
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        AppLog.e("onRequestPermissionFailure", permissions.get(0));
                    }
                }, new RxPermissions(this), PermissionUtil.getRxErrorHandle(this), permissions);
                break;
            case R.id.frm3://播放录制的语音
                if (TextUtils.isEmpty(voicePath)) {
                    toast("请先完成录制");
                    return;
                }
                musicPlayOnly(voicePath);
                break;
            case R.id.frm_1:
                // Discarding hides the duration row and clears voicePath, so publish and play
                // refuse again. It also resets the flags so the next frm2 press starts a fresh
                // recording.
                linVoice.setVisibility(View.GONE);
                isFinish = false;
                imgPause.setImageResource(R.drawable.voice_begin);
                doStop();
                tvPause.setText("开始");
                isPause = true;
                isStart = false;
                isNeedTimer = false;
                voicePath = "";
                break;
        }
    }

    /**
     * Preparation is synchronous on the calling UI thread. reset() first is required because the
     * same player may still hold the duration probe's source or a previous playback.
     */
    private void musicPlayOnly(String path) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the clip on an IO thread and emits its length in whole seconds, with milliseconds
     * truncated, then shows the duration row on the main thread. For example, 14500 ms becomes 14.
     */
    private void showVoiceDuration(String path) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepare();
                    e.onNext(mediaPlayer.getDuration() / 1000);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer seconds) throws Exception {
                        linVoice.setVisibility(View.VISIBLE);
                        // Formats the length as MM:SS: 5 gives "00:05 ″", 75 gives min 1 and
                        // "01:15″", and 605 gives "10:05″"; from 600 on, the minutes are not
                        // zero-padded.
                        if (seconds < 10) {
                            tvVoiceTime.setText("00:0" + seconds + " ″");
                        } else if (seconds < 60) {
                            tvVoiceTime.setText("00:" + seconds + "″");
                        } else if (seconds < 600) {
                            int min = seconds / 60;
                            if (seconds % 60 < 10) {
                                tvVoiceTime.setText("0" + min + ":0" + seconds % 60 + " ″");
                            } else {
                                tvVoiceTime.setText("0" + min + ":" + seconds % 60 + "″");
                            }
                        } else {
                            int min = seconds / 60;
                            if (seconds % 60 < 10) {
                                tvVoiceTime.setText(min + ":0" + seconds % 60 + " ″");
                            } else {
                                tvVoiceTime.setText(min + ":" + seconds % 60 + "″");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }


    /**
     * Stops the recorder and puts the button back to its start state. The view null checks matter
     * because onStop and onResume call this too. isFinish and isNeedTimer are left for callers to
     * set.
     */
    private void doStop() {
        recordManager.stop();
        if (imgPause != null) {
            imgPause.setImageResource(R.drawable.voice_begin);
        }
        if (tvPause != null) {
            tvPause.setText("开始");

        }
        isPause = false;
        isStart = false;
        recordSecond = 0;
    }

    /**
     * The first press starts the recorder and enables counting. The second press stops it and sets
     * isFinish, which locks frm2 until the clip is discarded.
     */
    private void toggleRecording() {
        if (isStart) {
            imgPause.setImageResource(R.drawable.voice_begin);
            doStop();
            isFinish = true;
            tvPause.setText("开始");
            isPause = true;
            isStart = false;
            isNeedTimer = false;
        } else {
            recordManager.start();
            isNeedTimer = true;
            imgPause.setImageResource(R.drawable.voice_pause);
            tvPause.setText("完成");
            isStart = true;
        }
    }

    /**
     * Frees the shared player and stops the ticker; no timer tick or playback is expected after
     * this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (mBroadcastTimer != null) {
            mBroadcastTimer.cancel();
        }
        if (mBroadcastTimerTask != null) {
            mBroadcastTimerTask.cancel();
        }
    }

    /**
     * Leaving the foreground stops any recording in progress.
     */
    @Override
    protected void onStop() {
        super.onStop();
        doStop();
    }

    /**
     * doStop runs on every resume as well, including the first one after initView, so the button
     * always starts out in its "开始" state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doStop();
    }

}
