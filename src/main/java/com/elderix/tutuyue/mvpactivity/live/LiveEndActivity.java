/*
 * Shows a summary after a live broadcast ends: the host's avatar, nickname and how long the room
 * ran come from the launching intent, and three figures come from a server call. initView does
 * this work only when the intent carries extras. The request is signed from the user id and room
 * id, and its result fills the three count views when it arrives. The two buttons either close the
 * screen or open CreateRoomActivity to start again.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.os.Bundle;
import android.view.View;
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
import com.elderix.tutuyue.bean.LiveEndResponse;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class LiveEndActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.tv_guanzhong)
    TextView tvGuanzhong;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_zuanshi)
    TextView tvZuanshi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_end;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String roomId = bundle.getString("roomId");
            String headUrl = bundle.getString("headUrl");
            String nick = bundle.getString("nick");
            // createTime is treated as seconds, since it is compared against the current time
            // divided by 1000; it is 0 when the extra is missing.
            long createTime = bundle.getLong("createTime",0);

            AppLog.e("roomId = " + roomId + "  headUrl = " + headUrl + " nick = " + nick + "  createTime = " + createTime);

            GlideUtils.loadImg(this, headUrl, ivHead);
            tvNick.setText(nick);
            // Elapsed seconds since createTime; for example, a current time of 5,000,000 ms gives
            // 5,000 s, and a createTime of 4,400 yields 600 passed to secToTime.
            long timeDifference = System.currentTimeMillis() / 1000 - createTime;
            tvLiveTime.setText("直播时长：" + CommonUtils.secToTime(timeDifference));


            // The sign is computed from the map after userid and roomid have been put in, so those
            // two must be added first; sign is added last and is not part of its own input.
            Map<String, String> map = new HashMap<>();
            // Falls back to an empty user id when none is stored in shared preferences.
            map.put("userid", SpUtils.getString("user_ID", ""));
            map.put("roomid", roomId);
            map.put("sign", CommonUtils.signAfterMd5(map));

            // The error, fail and finish callbacks leave the views untouched, so on any failure
            // the count views keep whatever text the layout gave them.
            Http.getHttpService().getLiveEndData(map).compose(CommonTransformer.compose()).subscribe(new BaseObserver<LiveEndResponse>(MyApp.getAppContext()) {
                @Override
                protected void onSuccess(LiveEndResponse baseResponse) {

                    try {
                        // Each field of LiveEndResponse fills one count view; an exception from
                        // one of them stops the later ones from being set.
                        tvGuanzhong.setText(baseResponse.getInroom_number());
                        tvZuanshi.setText(baseResponse.getMoney_dm());
                        tvFansNum.setText(baseResponse.getFans_number());
                    } catch (Exception e) {
                    }
                }

                @Override
                protected void onError(ApiException e) {

                }

                @Override
                protected void onFail(int failCode, String failMsg) {

                }

                @Override
                protected void onFinish() {

                }
            });

        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @OnClick({R.id.tv_sure, R.id.tv_again})
    public void onClickViewed(View view) {

        switch (view.getId()) {

            // Opens the room creation screen and closes this one, so going back from the new
            // screen does not return to this summary.
            case R.id.tv_again:
                goActivity(CreateRoomActivity.class);
                finish();

                break;
            case R.id.tv_sure:
                finish();
                break;
        }

    }
}
