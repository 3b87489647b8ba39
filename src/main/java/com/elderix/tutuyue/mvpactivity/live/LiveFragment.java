/*
 * Shows a two-column grid of live rooms, fetched page by page from the room-list service, under a
 * header that holds an ad banner and a five-column grid of room types read from the local DAO
 * session. initWidget builds the header and adapter and then loads page 1. Pull-to-refresh resets
 * page to 1, and the adapter's load-more callback requests the current page; page, dataList and
 * isLoadingMore are shared between these paths and the response handler. A room tap opens the
 * player or pusher, a password dialog, or a toast, chosen from the room's fields. The publish
 * button checks the stored verification status and, once it has passed, asks the socket for the
 * state that onReceiveZhuboStatus later handles.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.RoomAd;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.bean.RoomType;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.live.adapter.LiveRoomAdapter;
import com.elderix.tutuyue.mvpactivity.live.adapter.LiveTypeAdapter;
import com.elderix.tutuyue.mvpactivity.mine.ShimingrenzhengActivity;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.AppBannerUtils;
import com.elderix.tutuyue.utils.ChatRoomSocketManger;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.EasyAlertDialogHelper;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.NetworkUtil;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.utils.floatpermisson.rom.WindowUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_room)
    RecyclerView recyclerView;
    /**
     * Read from the database in initWidget and handed to the header's type grid, so positions in
     * onItemClick index into this list.
     */
    private List<RoomType> roomTypes = new ArrayList<>();
    private List<RoomAd> roomAds = new ArrayList<>();
    /**
     * Backing list of the room adapter, also passed again to setNewData; it grows by one server
     * page at a time and is cleared only when a refresh reply arrives.
     */
    private List<RoomListResponse> dataList = new ArrayList<>();
    private LiveRoomAdapter mAdapter;
    /**
     * Next page to request: it starts at 1, advances only when a reply holds at least one room,
     * and is reset to 1 by onRefresh.
     */
    private int page = 1;//请求页数
    /**
     * True while a load-more request is outstanding, and cleared on a non-empty page or on
     * failure. An empty page leaves it true, so later load-more calls go straight to loadMoreEnd.
     */
    private boolean isLoadingMore = false;
    private View mHeadView;

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    /**
     * Nothing is deferred here; the first page is requested at the end of initWidget.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initWidget(View rootView) {
        try {
            // Both lists must be loaded before getHeadView, which gives them to the type adapter
            // and the banner.
            roomTypes = MyApp.getInstances().getDaoSession().getRoomTypeDao().loadAll();
            roomAds = MyApp.getInstances().getDaoSession().getRoomAdDao().loadAll();
            mHeadView = getHeadView();
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mAdapter = new LiveRoomAdapter(dataList);
            recyclerView.setAdapter(mAdapter);
            // The header is added only when inflation returned a view; setHeaderAndEmpty keeps it
            // visible while the empty view is shown.
            if (mHeadView!=null)
                mAdapter.addHeaderView(mHeadView);
            mAdapter.setHeaderAndEmpty(true);
            mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1,null));
            mRefreshLayout.setOnRefreshListener(this);
            // Handles taps on rooms; the fragment's own onItemClick serves the header's type grid
            // instead.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (dataList == null || dataList.size()==0)
                        return;
                    // A room whose getJson_sdk_all list is empty cannot be joined, so a failure
                    // toast is shown instead.
                    if (dataList.get(position).getJson_sdk_all().size() == 0) {
                        ToastUtils.showShort("加入失败");
                        return;
                    }
                    // isFastClick drops a second tap that comes too soon after the first.
                    if (CommonUtils.isFastClick())
                        return;
                    Bundle bundle = new Bundle();
                    // When room_time_long is "1": the current user who is the compere gets no
                    // action, and anyone else joins only while room_now_state is "2". State "1"
                    // shows a wait toast, and any other state shows a toast that the host has gone
                    // off air.
                    if (dataList.get(position).getRoom_time_long().equals("1")) {
                        if (!dataList.get(position).getRoom_compere().equals(SpUtils.getString("user_ID", ""))) {
                            if (dataList.get(position).getRoom_now_state().equals("2")) { //直播状态
                                // A room_passwrod of "0" means no password; any other value opens
                                // the password dialog first.
                                if (dataList.get(position).getRoom_passwrod().equals("0")) {
                                    // The chat-room socket is disconnected and the floating window
                                    // closed before the player opens.
                                    ChatRoomSocketManger.getInstance().disconnect();
                                    WindowUtil.getInstance().dismissWindow(true);
                                    bundle.putSerializable("data", dataList.get(position));
                                    goActivity(LivePlayActivity.class, bundle);
                                } else {
                                    showRoomPsdDialog(position);
                                }

                            } else if (dataList.get(position).getRoom_now_state().equals("1")) {
                                ToastUtils.showShort("等待开播");
                            } else {
                                ToastUtils.showShort("主播已下播");
                            }
                        }
                    } else if (dataList.get(position).getRoom_compere().equals(SpUtils.getString("user_ID", ""))) {
                        if (dataList.get(position).getRoom_passwrod().equals("0")) {
                            bundle.putSerializable("data", dataList.get(position));
                            ChatRoomSocketManger.getInstance().disconnect();
                            goActivity(LivePushActivity.class, bundle);
                        } else {
                            showRoomPsdDialog(position);
                        }
                    } else {
                        // Viewers of these rooms can join only while room_now_state is "2".
                        if (dataList.get(position).getRoom_now_state().equals("2")) {
                            if (dataList.get(position).getRoom_passwrod().equals("0")) {
                                ChatRoomSocketManger.getInstance().disconnect();
                                WindowUtil.getInstance().dismissWindow(true);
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
            });
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Only one load-more request runs at a time; a call that comes while the flag
                    // is set just ends the footer.
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        loadData(page);
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }, recyclerView);
            showLoading();
            loadData(page);
        } catch (Exception e) {
        }
    }

    /**
     * Writes the typed text into the room's room_passwrod field before opening the room, and
     * chooses the pusher or the player with the same compere test as the list does.
     */
    private void showRoomPsdDialog(int position) {
        DialogPlus psdDialog = DialogPlus.newDialog(getContext())
                .setBackgroundColorResId(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.dialog_room_psd))
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create();
        View holderView = psdDialog.getHolderView();
        psdDialog.show();
        EditText editPsd = holderView.findViewById(R.id.edit_room_psd);
        TextView tv_sure = holderView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(editPsd.getText().toString())) {
                    ToastUtils.showShort("请输入房间密码");
                    return;
                }
                dataList.get(position).setRoom_passwrod(editPsd.getText().toString());//由服务器进房时校验
                WindowUtil.getInstance().dismissWindow(true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", dataList.get(position));
                ChatRoomSocketManger.getInstance().disconnect();
                // The compere goes to LivePushActivity and everyone else goes to LivePlayActivity.
                goActivity(dataList.get(position).getRoom_compere().equals(SpUtils.getString("user_ID", "")) ? LivePushActivity.class : LivePlayActivity.class, bundle);
                psdDialog.dismiss();
            }
        });
        holderView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            psdDialog.dismiss();
        });

    }

    /**
     * Posts a signed request for one page of rooms. Replies are appended to dataList and drive the
     * adapter's load-more footer.
     */
    private void loadData(int pageId) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", SpUtils.getString("user_ID", ""));
            map.put("pageid", String.valueOf(pageId));
            // The sign is computed over userid and pageid alone, because it is put into the map
            // only after both of them.
            map.put("sign", CommonUtils.signAfterMd5(map));
            Http.getHttpService().getRoomList(map)
                    .compose(CommonTransformer.compose())
                    .subscribe(new BaseObserver<List<RoomListResponse>>(MyApp.getAppContext()) {
                        @Override
                        protected void onSuccess(List<RoomListResponse> list) {
                            if (mRefreshLayout != null) {//下拉刷新,清除缓存并刷新
                                // Old rooms are dropped only when this reply answers a
                                // pull-to-refresh; load-more replies simply append.
                                if (mRefreshLayout.isRefreshing() && NetworkUtil.isNetworkAvailable(getContext())) {
                                    dataList.clear();
                                }
                            }
                            //显示服务器返回的数据
                            if (list.size() == 0) {   //最后一页
                                if (isLoadingMore) {
                                    mAdapter.loadMoreEnd();//添加空布局(加载到底)
                                }
                                // On page 1, the current list is still pushed, so the empty view
                                // shows when there are no rooms.
                                if (pageId == 1)
                                    mAdapter.setNewData(dataList);
                            } else {
                                if (isLoadingMore) {
                                    mAdapter.loadMoreComplete();
                                    isLoadingMore = false;
                                }
                                dataList.addAll(list);
                                // For example, page 1 returning 20 rooms makes dataList hold 20
                                // and sets page to 2 for the next request.
                                page++;
                                mAdapter.setNewData(dataList);
                            }
                        }

                        @Override
                        protected void onFinish() {
                            try {
                                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                    mRefreshLayout.setRefreshing(false);
                                }
                                hideLoading();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // API errors take the same path as failures.
                            onFail(e.code, e.message);
                        }

                        @Override
                        protected void onFail(int code, String message) {
                            // A failure resets only the load-more state; the rooms already in the
                            // list stay as they are.
                            if (isLoadingMore) {
                                mAdapter.loadMoreFail();
                                isLoadingMore = false;
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (roomTypes == null || roomTypes.size() == 0)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("title", roomTypes.get(position).getGroup_key());
        bundle.putString("roomTypeId", roomTypes.get(position).getType_id() + "");
        if (roomTypes.get(position).getGroup_key().equals("热门")) {
            goActivity(LiveHotActivity.class, bundle);
        } else {
            goActivity(LiveTypeActivity.class, bundle);
        }
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here; the old rooms stay on screen until onSuccess clears them
        // on the refresh reply.
        page = 1;
        loadData(page);
    }

    @OnClick(R.id.iv_publish_live)
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_publish_live:
                // The single stored UserData row supplies the verification status that decides
                // which notice is shown.
                UserData userData = MyApp.getInstances().getDaoSession().getUserDataDao().queryBuilder().unique();
                //实名认证状态：0 = 未提交  1 = 审核中  2 = 审核不通过 3=审核通过
                if (userData.getAudi_Authentication() == 0 || userData.getAudi_Authentication() == 2) {
                    //未提交,弹窗提示
                    showNoticeDialog(1);
                } else if (userData.getAudi_Authentication() == 1) {
                    //审核中
                    showNoticeDialog(2);
                } else if (userData.getAudi_Authentication() == 3) {
                    //审核通过,查询主播申请状态
                    SocketApi.getZhuboSatus();
                }
                break;
        }
    }


    /**
     * Type 1 asks for verification, and OK opens ShimingrenzhengActivity. Type 2 reports a pending
     * review, cannot be cancelled by touching outside, and its OK does nothing. Type 3 offers to
     * apply, and OK opens ApplyZhuboActivity.
     */
    private void showNoticeDialog(int type) {
        String title = "";
        String content = "";
        boolean isCanTouchCancel = true;
        if (type == 1) {
            title = "请先通过实名认证";
            content = "根据政府相关政策,开播需要先通过实名认证,是否马上进行认证?";
        } else if (type == 2) {
            title = "温馨提示";
            content = "实名认证正在审核中，请耐心等待~";
            isCanTouchCancel = false;
        } else if (type == 3) {
            title = "温馨提示";
            content = "您还不是主播哦，是否前往申请？";
        }
        EasyAlertDialogHelper.OnDialogActionListener dialogActionListener = new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doOkAction() {
                if (type == 1) {
                    goActivity(ShimingrenzhengActivity.class);
                } else if (type == 3) {
                    goActivity(ApplyZhuboActivity.class);
                }
            }

            @Override
            public void doCancelAction() {

            }
        };
        EasyAlertDialogHelper.createOkCancelDiolag(getContext(), title, content, isCanTouchCancel, dialogActionListener).show();
    }

    /**
     * 处理主播申请状态的回复
     *
     * @param event
     */
    public void onReceiveZhuboStatus(SocketEvent event) {
        // Only the "A36" reply is handled: status "0" opens the apply dialog, "1" shows a toast,
        // and any other status opens CreateRoomActivity.
        if (event.getCmId().equals("A36")) {
            if (event.getStatusCode().equals("0")) {//未申请，弹窗提示
                showNoticeDialog(3);
            } else if (event.getStatusCode().equals("1")) {//申请中，toast提示
                ToastUtils.showShort("您已提交主播申请，正在审核中...");
            } else {  //跳转页面创建房间
                goActivity(CreateRoomActivity.class);
            }
        }
    }

    /**
     * Builds the list header from the layout: a five-column type grid and an ad banner sized to
     * the screen width.
     */
    private View getHeadView() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_head, null);
        if (view != null) {
            BGABanner bannerView = view.findViewById(R.id.banner);
            RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            // The type grid cannot scroll vertically and has nested scrolling off, so all
            // scrolling is done by the outer room list.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            LiveTypeAdapter liveTypeAdapter = new LiveTypeAdapter(roomTypes);
            recyclerView.setAdapter(liveTypeAdapter);
            liveTypeAdapter.setOnItemClickListener(this);


            // The banner is the screen width less 32dp, with height width*267/688 in integer
            // arithmetic. For example, 984px wide gives a height of 381px.
            int width = UiUtil.getScreenWidth() - UiUtil.dip2px(32);
            FrameLayout.LayoutParams bannerLayParams = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
            bannerLayParams.width = width;
            bannerLayParams.height = width * 267 / 688;
            bannerView.setLayoutParams(bannerLayParams);
            bannerView.setAdapter((BGABanner.Adapter<ImageView, RoomAd>) (bgaBanner, itemView, model, position) -> {
                GlideUtils.loadImg(getContext(), model.getTitle_pic(), itemView);
            });
            // With no ads stored, the banner is hidden rather than left empty.
            if (roomAds != null && roomAds.size() > 0) {
                bannerView.setData(roomAds, null);
            } else {
                bannerView.setVisibility(View.GONE);
            }
            // A tap on an ad passes that ad's jump link and message id, looked up by the banner
            // position in roomAds, to AppBannerUtils.
            bannerView.setDelegate(((bgaBanner, itemView, model, position) -> {
                if (ObjectUtils.isNotEmpty(roomAds)) {
                    AppBannerUtils.linkActive(roomAds.get(position).getJump_http(), String.valueOf(roomAds.get(position).getMessage_id()));
                }
            }));
        }

        return view;
    }

}
