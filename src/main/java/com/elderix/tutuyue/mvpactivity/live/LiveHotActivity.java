/*
 * Shows a two-column grid of live rooms, fetched page by page from the room-list service, with
 * pull-to-refresh and load-more on scroll. initView wires the adapter and listeners and requests
 * the first page. loadData signs each request and, on success, appends the results to the shared
 * dataList and advances pageid; onRefresh resets pageid to 1 so the next success clears the list
 * first. onItemClick picks a screen from the tapped room's fields: LivePushActivity for the
 * current user's own room, LivePlayActivity otherwise, and password-protected rooms go through
 * showRoomPsdDialog.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.live.adapter.LiveRoomAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.ChatRoomSocketManger;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.NetworkUtil;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.floatpermisson.rom.WindowUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveHotActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    private LiveRoomAdapter mAdapter;
    /**
     * Next page to request. It starts at 1, rises only after a non-empty page arrives, and
     * onRefresh resets it to 1.
     */
    private int pageid = 1;
    /**
     * True while a load-more request is pending. It is cleared when a non-empty page arrives or
     * the request fails, so a second scroll trigger does not send a duplicate request.
     */
    private boolean isLoadingMore = false;
    /**
     * The one list the activity owns and hands to the adapter. Every page is appended here, and
     * setNewData is always given this same instance.
     */
    private List<RoomListResponse> dataList = new ArrayList<>();

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new LiveRoomAdapter(dataList);
        recyclerView.setAdapter(mAdapter);
        // The adapter shows this view while dataList is empty.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Fires when the grid scrolls near its end. If a load-more is already pending, the adapter
        // is told loading has ended instead of starting another request.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isLoadingMore) {
                    isLoadingMore = true;
                    loadData(pageid);
                } else
                    mAdapter.loadMoreEnd();
            }
        }, recyclerView);
        // Loads page 1. The loading indicator is hidden in onFinish.
        showLoading();
        loadData(pageid);
    }

    /**
     * Requests one page. The sign entry is computed from the map as it stands, so it is put in
     * last, after userid and pageid.
     */
    private void loadData(int pageId) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("pageid", String.valueOf(pageId));
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService().getRoomList(map)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<RoomListResponse>>(MyApp.getInstances()) {
                    @Override
                    protected void onSuccess(List<RoomListResponse> responseAllList) {
                        // During a refresh the list is replaced rather than extended, but the old
                        // rows are cleared only when the network is available. For example, a
                        // pull-to-refresh that returns 10 rooms on page 1 leaves the list holding
                        // just those 10.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            if (NetworkUtil.isNetworkAvailable(LiveHotActivity.this)) {
                                dataList.clear();
                            }
                        }
                        // An empty page means there is no more data, so load-more is marked as
                        // ended. On page 1 the adapter is also given the list, which may have been
                        // cleared, so the empty view can show.
                        if (responseAllList.size() == 0) {
                            if (isLoadingMore) {
                                mAdapter.loadMoreEnd();
                            }
                            if (pageId == 1)
                                mAdapter.setNewData(dataList);
                        } else {
                            // For example, if page 2 returns 10 rooms, they are appended after
                            // page 1's rows and pageid moves to 3.
                            if (isLoadingMore) {
                                mAdapter.loadMoreComplete();
                                isLoadingMore = false;
                            }
                            dataList.addAll(responseAllList);
                            pageid++;
                            mAdapter.setNewData(dataList);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // API errors go through onFail, so both error paths reset load-more the
                        // same way.
                        onFail(e.code, e.message);
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        // Only a pending load-more needs undoing. Clearing the flag lets the next
                        // scroll retry the same pageid, which was not incremented.
                        if (isLoadingMore) {
                            mAdapter.loadMoreFail();
                            isLoadingMore = false;
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Runs after success or failure to stop the refresh spinner and hide the
                        // initial loading indicator.
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                            hideLoading();
                        } catch (Exception e) {
                        }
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
    protected int getLayoutId() {
        return R.layout.activity_live_hot;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored while the list is empty.
        if (dataList == null || dataList.size() == 0) return;
        // A room whose getJson_sdk_all list is empty cannot be joined, so a toast is shown
        // instead.
        if (dataList.get(position).getJson_sdk_all().size() == 0) {
            ToastUtils.showShort("加入失败");
            return;
        }
        // When getRoom_time_long() is "1", tapping the current user's own room does nothing.
        // Another user's room opens for playback only if getRoom_now_state() is "2", after a
        // fast-click check.
        if (dataList.get(position).getRoom_time_long().equals("1")) {
            if (dataList.get(position).getRoom_compere().equals(SpUtils.getString("user_ID", ""))) {
            } else {
                if (CommonUtils.isFastClick()) return;
                if (dataList.get(position).getRoom_now_state().equals("2")) {
                    if (dataList.get(position).getRoom_passwrod().equals("0")) {//判断有没有密码
                        WindowUtil.getInstance().dismissWindow(true);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", dataList.get(position));
                        goActivity(LivePlayActivity.class, bundle);
                    } else {
                        showRoomPsdDialog(position);
                    }
                } else {
                    ToastUtils.showShort("主播已下播");
                }
            }
        } else {
            // Otherwise the owner goes to the push screen, either directly or through the password
            // dialog. The chat-room socket is disconnected before a push without a password.
            if (dataList.get(position).getRoom_compere().equals(SpUtils.getString("user_ID", ""))) {
                if (dataList.get(position).getRoom_passwrod().equals("0")) {//有没有密码
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dataList.get(position));
                    ChatRoomSocketManger.getInstance().disconnect();
                    goActivity(LivePushActivity.class, bundle);
                } else {
                    showRoomPsdDialog(position);
                }
            } else {
                // A viewer can only enter a room whose getRoom_now_state() is "2"; any other state
                // shows a toast.
                if (dataList.get(position).getRoom_now_state().equals("2")) {
                    if (dataList.get(position).getRoom_passwrod().equals("0")) {
                        WindowUtil.getInstance().dismissWindow(true);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", dataList.get(position));
                        goActivity(LivePlayActivity.class, bundle);
                    } else {
                        showRoomPsdDialog(position);
                    }
                } else {
                    ToastUtils.showShort("主播未开播");
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // The list is cleared later, in onSuccess, because mRefreshLayout is still refreshing when
        // the response arrives.
        pageid = 1;
        loadData(pageid);
    }


    /**
     * Asks for the room password. The entered text overwrites the room's password field and goes
     * into the bundle, and the target screen is chosen by the same owner check as in onItemClick.
     */
    private void showRoomPsdDialog(int position) {
        DialogPlus psdDialog = DialogPlus.newDialog(this)
                .setBackgroundColorResId(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.dialog_room_psd))
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create();
        View holderView = psdDialog.getHolderView();
        psdDialog.show();
        EditText editPsd = holderView.findViewById(R.id.edit_room_psd);
        holderView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input keeps the dialog open and shows a toast.
                if (TextUtils.isEmpty(editPsd.getText().toString())) {
                    ToastUtils.showShort("请输入房间密码");
                } else {
                    dataList.get(position).setRoom_passwrod(editPsd.getText().toString());//由服务器进房时校验
                    WindowUtil.getInstance().dismissWindow(true);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dataList.get(position));
                    goActivity(dataList.get(position).getRoom_compere().equals(SpUtils.getString("user_ID", "")) ? LivePushActivity.class : LivePlayActivity.class, bundle);
                    psdDialog.dismiss();
                }
            }
        });
        // Cancel closes the dialog without changing the room.
        holderView.findViewById(R.id.tv_cancel).setOnClickListener(view -> psdDialog.dismiss());
    }
}
