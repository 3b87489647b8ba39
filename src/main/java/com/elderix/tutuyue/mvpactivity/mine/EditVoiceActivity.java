/*
 * Records a short MP3 voice clip with RecordManager, plays it back and uploads it as a multipart
 * form, then hands the server's voice_url back to the caller as an activity result. A one-second
 * Timer counts seconds on the UI thread while isNeedTimer is set, shows the count in tvTime and
 * stops the recorder once recordSecond passes AppContants.maxRecord. The recorder's result
 * listener stores the finished file in voicePath, which the confirm, play and re-record buttons
 * read or clear. The flags isStart and isFinish decide whether the record button starts, stops or
 * refuses. doStop runs on every onResume and onStop, so leaving or returning to the screen stops
 * the recorder and resets the counter.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.widget.TitleLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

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

/**
 * 编辑语音
 *
 */

public class EditVoiceActivity extends BaseActivity {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    /**
     * Created in initTimer and cancelled in onDestroy, so the tick runs for the whole life of the
     * screen and does not track a single recording.
     */
    private Timer mBroadcastTimer;
    private BroadcastTimerTask mBroadcastTimerTask;
    private String skillType = "";
    /**
     * Absolute path of the last finished recording, set only by the record result listener; empty
     * means nothing to play or upload, and re-recording sets it back to empty.
     */
    private String voicePath = "";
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

    /**
     * True between recordManager.start() in toggleRecording and the next doStop; it decides
     * whether the record button starts or stops.
     */
    private boolean isStart = false;
    private boolean isPause = false;
    /**
     * Set once a recording is ended with the record button, and cleared only by re-record, so a
     * second recording cannot overwrite the first by accident.
     */
    private boolean isFinish = false;
    /**
     * Only the microphone permission is requested before recording starts.
     */
    String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
    };
    RecordManager recordManager = RecordManager.getInstance();
    /**
     * Seconds elapsed in the current recording, raised by the timer task and reset to 0 by doStop,
     * by the FINISH state and by recorder errors.
     */
    int recordSecond = 0;
    /**
     * Gates the timer task: ticks only count while this is true, so the counter is paused without
     * cancelling the Timer.
     */
    private boolean isNeedTimer;
    @BindView(R.id.frm_1)
    FrameLayout frm1;
    @BindView(R.id.frm2)
    FrameLayout frm2;
    @BindView(R.id.frm3)
    FrameLayout frm3;
    private String skillTypeBaseId = "";
    @BindView(R.id.rel_picture)
    RelativeLayout relPicture;
    @BindView(R.id.image_try)
    ImageView imageTry;
    @BindView(R.id.rel_voice)
    RelativeLayout relVoice;
    /**
     * One player is reused both to read the length of an existing clip and to play a new
     * recording; each use calls reset() first, and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @BindView(R.id.lin_top)
    LinearLayout linTop;

    @Override
    protected int getLayoutId() {
        return R.layout.edit_voice_activity;
    }

    /**
     * Sets up the title bar, the recorder and the timer, then shows the length of an existing clip
     * if the caller passed one.
     */
    @Override
    protected void initView() {
        titleLayout.setBackgroundColor(UiUtil.getColor(this, R.color.white));
        titleLayout.setTitleBarDividerColor(R.color.dark_grayf8f8).setTitle("录制音频").setTitleTextColor(R.color.dark_gray333333)
                .setLeftTextAndClick(R.string.empty, R.drawable.icon_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightTextAndClick("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // voicePath stays empty until the recorder delivers a file, so confirming
                        // before finishing a recording only shows a toast.
                        if (TextUtils.isEmpty(voicePath)) {
                            toast("请录制音频");
                            return;
                        }
                        upLoadVoice(voicePath);
                    }
                }).setRightTextColor(R.color.color_activity_blue_bg);
        initRecord();
        initTimer();
        // The caller's existing clip uses the same voice_url key that upLoadVoice returns on
        // success.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String url = bundle.getString("voice_url", "");
            if (!TextUtils.isEmpty(url)) {
                linVoice.setVisibility(View.VISIBLE);
                showVoiceDuration(url);
            }
        }
    }


    /**
     * Prepares the clip in the background only to read its length, without starting playback; on
     * any error the duration text is left unset.
     */
    private void showVoiceDuration(String path) {
        // prepareAsync reads the clip's length without starting playback. Setup errors are only
        // printed, so tvVoiceTime keeps its layout text.
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(mp -> {
                // Milliseconds are integer-divided, so 75,400 ms gives 75 s, which takes the
                // under-600 branch: minutes 1, remainder 15, shown as 01:15″.
                int seconds = mp.getDuration() / 1000;
                if (seconds < 10) {
                    tvVoiceTime.setText("00:0" + seconds + " ″");
                } else if (seconds < 60) {
                    tvVoiceTime.setText("00:" + seconds + "″");
                } else if (seconds < 600) {
                    int minutes = seconds / 60;
                    if (seconds % 60 < 10) {
                        tvVoiceTime.setText("0" + minutes + ":0" + seconds % 60 + " ″");
                    } else {
                        tvVoiceTime.setText("0" + minutes + ":" + seconds % 60 + "″");
                    }
                } else {
                    int minutes = seconds / 60;
                    if (seconds % 60 < 10) {
                        tvVoiceTime.setText(minutes + ":0" + seconds % 60 + " ″");
                    } else {
                        tvVoiceTime.setText(minutes + ":" + seconds % 60 + "″");
                    }
                }
            });
            mediaPlayer.prepareAsync();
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
     * 定时器任务
     */
    private void initTimer() {
        // The task's first run is one second after scheduling, and it then repeats every second.
        mBroadcastTimer = new Timer(true);
        mBroadcastTimerTask = new BroadcastTimerTask();
        mBroadcastTimer = new Timer();
        mBroadcastTimer.schedule(mBroadcastTimerTask, 1000, 1000);
    }

    /**
     * ================================录音==================
     */
    private void initRecord() {
        // The recorder writes MP3, which matches the audio/mpeg type used when the file is
        // uploaded.
        recordManager.init(MyApp.getInstances(), false);
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        // Recordings go to a fixed folder under the external storage root.
        String recordDir = String.format(Locale.getDefault(), "%s/Record/com.elderix.ppgame/",
                Environment.getExternalStorageDirectory().getAbsolutePath());
        recordManager.changeRecordDir(recordDir);
        initRecordEvent();
    }

    /**
     * Wires the singleton recorder's callbacks to this screen. The state and error callbacks reset
     * the counter, and the result callback is the only source of voicePath.
     */
    private void initRecordEvent() {
        //设置状态监听
        recordManager.setRecordStateListener(new RecordStateListener() {

            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                AppLog.e(state.name());
                switch (state) {
                    case FINISH:
                        // The null check guards against the view having been cleared by the
                        // binding's unbind before the recorder reports FINISH.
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
        //设置音量大小监听--说话的音量
        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
            }
        });

        //设置录音回调
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // Stored here and read later by the confirm, play and re-record paths.
                voicePath = result.getAbsolutePath();
            }
        });
        //设置FFT监听
        recordManager.setRecordFftDataListener(new RecordFftDataListener() {
            @Override
            public void onFftData(byte[] data) {
            }
        });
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //提交录音到服务器
    private void upLoadVoice(String filePath) {
        showLoading();
        String userId = (String) SpUtils.get("user_ID", "");
        Map<String, String> signParams = new HashMap<>();
        signParams.put("userid", userId);
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("userid", RequestBody.create(MultipartBody.FORM, userId));
        maps.put("sign", RequestBody.create(MultipartBody.FORM, CommonUtils.signAfterMd5(signParams)));
        maps.put("types", RequestBody.create(MultipartBody.FORM, "1"));
        showLoading();
        File file = new File(filePath);
        RequestBody requestBody = null;
        try {
            // A read failure hides the loading dialog and returns before any request is made.
            requestBody = RequestBody.create(MediaType.parse("audio/mpeg"), CommonUtils.readStream(filePath));
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            toast("录音读取失败，请重新录制");
            return;
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("audio", file.getName(), requestBody);
        //完成上传服务器的动作
        Http.getHttpService()
                .upLoadImage(part, maps)
                .compose(CommonTransformer.<String>compose())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                    @Override
                    protected void onError(ApiException ex) {
                        AppLog.e("onError", ex.message);
                    }

                    @Override
                    protected void onSuccess(String voiceUrl) {
                        //将语音地址返回
                        hideLoading();
                        Intent intent = new Intent();
                        intent.putExtra("voice_url", voiceUrl);
                        // Result code 9 with the voice_url extra is what the caller receives; the
                        // activity then finishes.
                        setResult(9, intent);
                        finish();
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        AppLog.e("onFail", msg);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * Runs on the Timer's thread and posts each tick to the UI thread, so recordSecond and the
     * views are touched only on the main thread.
     */
    private class BroadcastTimerTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isNeedTimer) {
                        recordSecond++;
                        // Past the limit, the recording is stopped and counting ends. doStop
                        // resets recordSecond to 0, so the same tick then shows 00:00:00.
                        if (recordSecond > AppContants.maxRecord) {
                            toast("只能录制15秒以内");
                            isNeedTimer = false;
                            doStop();
                        }
                        // Formats as hh:mm:ss with the hours fixed at 00; for example, 75 s
                        // becomes 00:01:15. From 3600 s on, no branch matches and the text is not
                        // updated.
                        if (recordSecond < 10) {
                            tvTime.setText("00:00:0" + recordSecond);
                        } else if (recordSecond < 60) {
                            tvTime.setText("00:00:" + recordSecond);
                        } else if (recordSecond < 600) {
                            int minutes = recordSecond / 60;
                            if (recordSecond % 60 < 10) {
                                tvTime.setText("00:" + "0" + minutes + ":0" + recordSecond % 60);
                            } else {
                                tvTime.setText("00:" + "0" + minutes + ":" + recordSecond % 60);
                            }
                        } else if (recordSecond < 3600) {
                            int minutes = recordSecond / 60;
                            if (recordSecond % 60 < 10) {
                                tvTime.setText("00:" + minutes + ":0" + recordSecond % 60);
                            } else {
                                tvTime.setText("00:" + minutes + ":" + recordSecond % 60);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * frm2 starts or finishes a recording after the microphone permission is granted, frm_1
     * re-records, and frm3 plays the last recording.
     */
    @OnClick({R.id.frm2, R.id.frm_1, R.id.frm3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frm2:
                //开始录音
                PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // Once a recording has finished, the record button refuses until re-record
                        // clears isFinish.
                        if (!isFinish) {
                            toggleRecording();
                        } else {
                            toast("已完成录制");
                        }
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        // Both denial paths only log the first denied permission; the recording
                        // does not start.
                        AppLog.e("onRequestPermissionFailure", permissions.get(0));
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        AppLog.e("onRequestPermissionFailure", permissions.get(0));
                    }
                }, new RxPermissions(this), PermissionUtil.getRxErrorHandle(this), permissions);
                break;
            case R.id.frm_1:
                //重录
                isFinish = false;
                imgPause.setImageResource(R.drawable.voice_begin);
                doStop();
                tvPause.setText("开始");
                isPause = true;
                isStart = false;
                isNeedTimer = false;
                voicePath = "";
                break;
            case R.id.frm3:
                //播放
                if (TextUtils.isEmpty(voicePath)) {
                    toast("请先完成录制");
                    return;
                }
                musicPlayOnly(voicePath);
                break;
        }
    }

    /**
     * Prepares synchronously on the calling thread and then starts playback; errors are only
     * printed.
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
     * Called from toggleRecording, re-record, the timer limit, onResume and onStop. It always
     * stops the recorder, resets the button and the counter, and leaves isNeedTimer and isFinish
     * to its callers.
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
     * While recording, this stops the recorder, marks the take as finished and halts counting.
     * Otherwise it starts the recorder and counting, and the button shows 完成.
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
            //开始录制
            recordManager.start();
            isNeedTimer = true;
            imgPause.setImageResource(R.drawable.voice_pause);
            tvPause.setText("完成");
            isStart = true;
        }
    }

    /**
     * After release the shared player cannot be used again, and cancelling the Timer ends the
     * one-second ticks.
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

    @Override
    protected void onStop() {
        super.onStop();
        doStop();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first display, so the counter and button always
        // start from their idle state.
        super.onResume();
        doStop();
    }
}
