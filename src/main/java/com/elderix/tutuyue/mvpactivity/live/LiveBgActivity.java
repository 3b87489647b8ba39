/*
 * Lets the user pick a room background from images stored in the local database and sends the
 * choice over the chat room socket. initView loads the RoomPicBean rows, marks only the entry at
 * selectPosition as checked and shows them in a three-column grid. onItemClick moves that single
 * check mark and remembers the position. The title bar's more action sends the chosen entry's
 * group value through ChatRoomSocketApi and closes the screen. The list field is shared by these
 * paths, so the click handler and the send action both do nothing when it is null or empty.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.baseKey.RoomPicBean;
import com.elderix.tutuyue.mvpactivity.live.adapter.LiveBgAdapter;
import com.elderix.tutuyue.utils.ChatRoomSocketApi;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.List;

/**
 * 直播间背景更换
 */

public class LiveBgActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.bg_title)
    ActivityTitle title;

    private LiveBgAdapter mAdapter;
    private List<RoomPicBean> list;
    /**
     * Index into list of the entry that is checked and will be sent; it starts at 0, so the first
     * stored background is preselected.
     */
    private int selectPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_bg;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        title.setMoreTextColor(ColorUtils.getColor(R.color.color_1D9AFF));
        title.setMoreListener(v -> {

            // With a null or empty list nothing is sent and the screen stays open.
            if (list != null && list.size() > 0) {
                ChatRoomSocketApi.setLiveBg(list.get(selectPosition).getGroup_values());
                finish();
            }
        });
    }

    @Override
    protected void initView() {

        try {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            // Reads every stored RoomPicBean row with no filter or ordering, so the grid shows
            // them in the order the query returns.
            list = daoSession.getRoomPicBeanDao().queryBuilder().list();

            if (list != null && list.size() > 0) {
                // Clears any check flag already set on the rows before marking the default, so
                // exactly one cell shows as selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                list.get(selectPosition).setCheck(true);
            }

            mAdapter = new LiveBgAdapter(list);
            recyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(this);
        } catch (Exception e) {
        }

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Unchecks every row and then checks the tapped one, keeping a single selection; after a
        // tap on position 4 the send action uses list.get(4).
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCheck(false);
            }
            this.selectPosition = position;
            list.get(position).setCheck(true);

            // Hands the same list back to the adapter so the grid redraws with the changed check
            // flags.
            mAdapter.setNewData(list);
        }
    }
}
