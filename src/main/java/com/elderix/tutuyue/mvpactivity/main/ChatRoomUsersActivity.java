/*
 * Lists the users in the current chat room for picking one. The first load and pull-to-refresh
 * send the same socket request. The reply comes back through recChatRoomList, which refills the
 * shared users list without the current user. Tapping a row marks it selected, posts that RoomUser
 * on the default EventBus and closes the screen. Only subscribers registered at that moment
 * receive it.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.GetChatListSendData;
import com.elderix.tutuyue.bean.RoomUser;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.mine.adapter.RoomUsersAdapter;
import com.elderix.tutuyue.utils.ChatRoomSocketManger;
import com.elderix.tutuyue.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天室在线成员：经聊天室 socket 发 S6 取成员（回复 S6 的内容为成员的 JSON 列表），
 * 选中一位后通过 EventBus 把 RoomUser 交给送礼面板，然后关闭
 */
public class ChatRoomUsersActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refresh_room_users)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_room_users)
    RecyclerView mRecyclerView;

    /**
     * The adapter is built over this same list object, so it is cleared and refilled in place,
     * never replaced.
     */
    private final List<RoomUser> users = new ArrayList<>();
    private RoomUsersAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room_users;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RoomUsersAdapter(users);
        // The empty view also appears after a reply that could not be parsed, because the list is
        // cleared first.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is set before posting, so the posted object carries select true
                // and every other user carries false.
                for (int i = 0; i < users.size(); i++) {
                    users.get(i).setSelect(i == position);
                }
                mAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(users.get(position));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        requestUsers();
    }

    @Override
    public void onRefresh() {
        requestUsers();
    }

    private void requestUsers() {
        GetChatListSendData sendData = new GetChatListSendData(SpUtils.getString("user_ID", ""), "0");
        // A null from send is treated as a dropped connection. The user is told, and the spinner
        // is stopped here because no reply will come to stop it.
        if (ChatRoomSocketManger.getInstance().send(sendData.toString()) == null) {
            toast("socket已断开,正在重连中。。。");
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    protected void recChatRoomList(SocketEvent socketEvent) {
        super.recChatRoomList(socketEvent);
        // Any reply ends the refresh, whether or not it holds users.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        // Clearing first means a reply that is empty, not a JSON array, or malformed leaves an
        // empty list instead of stale users.
        users.clear();
        String msg = socketEvent.getMsg();
        if (!TextUtils.isEmpty(msg) && msg.trim().startsWith("[")) {
            try {
                List<RoomUser> list = new Gson().fromJson(msg, new TypeToken<List<RoomUser>>() {
                }.getType());
                // Null entries and the entry whose user id equals the stored user_ID are skipped.
                // The stored value defaults to an empty string, so the comparison never runs on
                // null.
                String me = SpUtils.getString("user_ID", "");
                if (list != null) {
                    for (RoomUser user : list) {
                        // 不能送给自己
                        if (user != null && !me.equals(user.getUserId())) {
                            users.add(user);
                        }
                    }
                }
            } catch (Exception e) {
                // A parse failure is only logged; the list stays empty because fromJson fails
                // before anything is added.
                e.printStackTrace();
            }
        }
        // setNewData receives the list the adapter already holds, so this only refreshes the rows
        // from its new contents.
        mAdapter.setNewData(users);
    }
}
