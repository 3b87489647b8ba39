package com.elderix.tutuyue.mvpactivity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.LianghaoResponse;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.mine.adapter.LianghaoUserIdAdapter;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing the id others see: my own user id or one of the pretty ids I bought. The owned pretty
 * ids arrive over the socket (L5 asked with type "1", a JSON list); choosing one sends L3, going back to the plain
 * id sends L7. The stored user is updated when the server answers 200.
 */
public class SetUserIdActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_user_id) ActivityTitle mTitle;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;

    private LianghaoUserIdAdapter mAdapter;
    private List<Lianghao> datas = new ArrayList<>();
    private UserData mUserData;
    /**
     * The choice sent last, applied to the stored user when the server confirms it.
     */
    private Lianghao pending;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_user_id;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("设置ID");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LianghaoUserIdAdapter(datas);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        mUserData = getUser_2();
        showIds(new ArrayList<String>());
        // type "1" asks for the pretty ids I own; LianghaoFragment asks with "0" for those on sale.
        SocketApi.getLianghao("1");
    }

    /**
     * Lists my own id first, then the pretty ids; the one in use is checked.
     */
    private void showIds(List<String> lianghaos) {
        datas.clear();
        String userId = SpUtils.getString("user_ID", "");
        String current = mUserData == null ? "" : mUserData.getUserloginid();
        boolean usingLiang = !TextUtils.isEmpty(current) && !"0".equals(current);
        datas.add(new Lianghao(userId, false, !usingLiang));
        for (String id : lianghaos) {
            datas.add(new Lianghao(id, true, usingLiang && id.equals(current)));
        }
        mAdapter.setNewData(datas);
    }

    @Override
    public void receviceLianghaoResponse(SocketEvent socketEvent) {
        super.receviceLianghaoResponse(socketEvent);
        List<String> ids = new ArrayList<>();
        try {
            List<LianghaoResponse> owned = new Gson().fromJson(socketEvent.getMsg(), new TypeToken<List<LianghaoResponse>>() {
            }.getType());
            if (owned != null) {
                for (LianghaoResponse item : owned) {
                    ids.add(item.getNumber_id());
                }
            }
        } catch (Exception e) {
            LogE("lianghao list: " + e.getMessage());
        }
        showIds(ids);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setChecked(i == position);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_sure})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_sure) {
            for (Lianghao item : datas) {
                if (item.isChecked()) {
                    pending = item;
                    showLoading();
                    if (item.isLiang()) {
                        SocketApi.updateLianghao(item.getUserId());
                    } else {
                        SocketApi.clearUserId();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void receviceUpdateLianghao(SocketEvent socketEvent) {
        super.receviceUpdateLianghao(socketEvent);
        onSetResult(socketEvent, pending == null ? "" : pending.getUserId());
    }

    @Override
    public void receviceClearUserId(SocketEvent socketEvent) {
        super.receviceClearUserId(socketEvent);
        onSetResult(socketEvent, "0");
    }

    private void onSetResult(SocketEvent socketEvent, String loginId) {
        hideLoading();
        if ("200".equals(socketEvent.getStatusCode())) {
            if (mUserData != null) {
                mUserData.setUserloginid(loginId);
                daoSession.getUserDataDao().update(mUserData);
            }
            toast("设置成功");
            finish();
        } else {
            toast("设置失败");
        }
    }

    /**
     * One id of the list: the id itself, whether it is a pretty id, and whether it is checked.
     */
    public static class Lianghao {
        private String userId;
        private boolean liang;
        private boolean checked;

        public Lianghao(String userId, boolean liang, boolean checked) {
            this.userId = userId;
            this.liang = liang;
            this.checked = checked;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isLiang() {
            return liang;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
