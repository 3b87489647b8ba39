/*
 * Lets the user pick an owned head frame or car and put it on or take it off. initData fires four
 * socket requests whose answers arrive separately. The list callbacks refill frames and cars, the
 * current-item callbacks record the worn ids, and markWorn reconciles both so arrival order does
 * not matter. Each item carries two states: checked is the user's pick that the buttons act on,
 * selected is the one worn. The tab field decides which list item clicks and buttons act on.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.MyCarResponse;
import com.elderix.tutuyue.bean.MyUserFrameResponse;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.mine.adapter.MyCarAdapter;
import com.elderix.tutuyue.mvpactivity.mine.adapter.MyEmployFrameAdapter;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * What I own from the shop: head frames (tab tv_frame) and cars (tab tv_car), each asked for over
 * the socket (L17 and L11, a JSON list in the status part). tv_use puts the checked one on (L18 /
 * L9), tv_take_off takes it off (L19 / L10).
 */
public class MyDressActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_dress) ActivityTitle mTitle;
    @BindView(R.id.tv_frame) TextView tvFrame;
    @BindView(R.id.tv_car) TextView tvCar;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;

    /**
     * Both adapters are built once around the frames and cars lists. showTab only swaps which one
     * the RecyclerView shows, so each keeps its items and empty view across tab switches.
     */
    private MyEmployFrameAdapter frameAdapter;
    private MyCarAdapter carAdapter;
    private List<MyUserFrameResponse> frames = new ArrayList<>();
    private List<MyCarResponse> cars = new ArrayList<>();
    /**
     * 0 shows the frames, 1 the cars.
     */
    private int tab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dress;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("我的装扮");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        frameAdapter = new MyEmployFrameAdapter(frames);
        frameAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        carAdapter = new MyCarAdapter(cars);
        carAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        // Must come after both adapters exist, because showTab puts one of them on the
        // RecyclerView.
        showTab(0);
    }

    @Override
    protected void initListener() {
        // The activity handles item clicks for both adapters; onItemClick tells them apart by the
        // tab field, not by the adapter argument.
        frameAdapter.setOnItemClickListener(this);
        carAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        SocketApi.getAllHeadFrame();
        SocketApi.getAllCar();
        // The answers (L22, L20) carry the id of the frame and the car worn now.
        SocketApi.getCurrentFrame();
        SocketApi.getCurrentCar();
    }

    /**
     * Ids from the current-frame and current-car answers. They stay null until those answers
     * arrive, or after a successful take-off, and a null id leaves no item selected.
     */
    private String currentFrameId;
    private String currentCarId;

    @Override
    public void receviceCurrentFrame(SocketEvent socketEvent) {
        super.receviceCurrentFrame(socketEvent);
        currentFrameId = socketEvent.getStatusCode();
        markWorn();
    }

    @Override
    public void receviceCurrentCar(SocketEvent socketEvent) {
        super.receviceCurrentCar(socketEvent);
        currentCarId = socketEvent.getStatusCode();
        markWorn();
    }

    /**
     * Marks the frame and the car worn now, whichever of the lists and answers came first.
     */
    private void markWorn() {
        for (MyUserFrameResponse item : frames) {
            // An item counts as worn only when its id is non-null and equals currentFrameId.
            // Example: ids "5" and "7" with currentFrameId "7" selects only the second; a null
            // current id deselects both.
            item.setSelected(item.getId() != null && item.getId().equals(currentFrameId));
        }
        for (MyCarResponse item : cars) {
            item.setSelected(item.getId() != null && item.getId().equals(currentCarId));
        }
        // Both adapters are refreshed even though one is on screen, so the hidden list is already
        // right when its tab is shown.
        frameAdapter.notifyDataSetChanged();
        carAdapter.notifyDataSetChanged();
    }

    private void showTab(int index) {
        tab = index;
        tvFrame.setSelected(index == 0);
        tvCar.setSelected(index == 1);
        mRecyclerView.setAdapter(index == 0 ? frameAdapter : carAdapter);
    }

    @Override
    public void receviceAllHeadFrame(SocketEvent socketEvent) {
        super.receviceAllHeadFrame(socketEvent);
        try {
            // The list arrives as JSON text in the status code field. A null or empty string
            // parses to null and leaves frames empty. A parse error is caught and logged before
            // frames.clear runs, so the old items stay.
            List<MyUserFrameResponse> list = new Gson().fromJson(socketEvent.getStatusCode(), new TypeToken<List<MyUserFrameResponse>>() {
            }.getType());
            frames.clear();
            if (list != null) {
                frames.addAll(list);
            }
            // The adapter keeps sharing the frames list. markWorn then applies a current id that
            // may have arrived before this list.
            frameAdapter.setNewData(frames);
            markWorn();
        } catch (Exception e) {
            LogE("frames: " + e.getMessage());
        }
    }

    @Override
    public void receviceAllCar(SocketEvent socketEvent) {
        super.receviceAllCar(socketEvent);
        try {
            List<MyCarResponse> list = new Gson().fromJson(socketEvent.getStatusCode(), new TypeToken<List<MyCarResponse>>() {
            }.getType());
            cars.clear();
            if (list != null) {
                cars.addAll(list);
            }
            carAdapter.setNewData(cars);
            markWorn();
        } catch (Exception e) {
            LogE("cars: " + e.getMessage());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The check is single-choice within the visible list: the tapped position is checked and
        // every other item unchecked. Checks in the other tab's list are left alone.
        if (tab == 0) {
            for (int i = 0; i < frames.size(); i++) {
                frames.get(i).setChecked(i == position);
            }
            frameAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < cars.size(); i++) {
                cars.get(i).setChecked(i == position);
            }
            carAdapter.notifyDataSetChanged();
        }
    }

    private MyUserFrameResponse checkedFrame() {
        for (MyUserFrameResponse item : frames) {
            if (item.isChecked()) return item;
        }
        return null;
    }

    private MyCarResponse checkedCar() {
        for (MyCarResponse item : cars) {
            if (item.isChecked()) return item;
        }
        return null;
    }

    @OnClick({R.id.tv_frame, R.id.tv_car, R.id.tv_use, R.id.tv_take_off})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_frame:
                showTab(0);
                break;
            case R.id.tv_car:
                showTab(1);
                break;
            case R.id.tv_use:
            case R.id.tv_take_off:
                // Both buttons share this branch: use is true for tv_use and false for
                // tv_take_off, and the tab picks frames or cars.
                boolean use = view.getId() == R.id.tv_use;
                if (tab == 0) {
                    MyUserFrameResponse frame = checkedFrame();
                    if (frame == null) {
                        toast("请选择头像框");
                        return;
                    }
                    if (use) SocketApi.updateFrame(frame.getId());
                    else SocketApi.deleteFrame(frame.getId());
                } else {
                    MyCarResponse car = checkedCar();
                    if (car == null) {
                        toast("请选择座驾");
                        return;
                    }
                    if (use) SocketApi.updateCar(car.getId());
                    else SocketApi.deleteCar(car.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void receviceUpdateFrame(SocketEvent socketEvent) {
        super.receviceUpdateFrame(socketEvent);
        onFrameWorn(socketEvent, true);
    }

    @Override
    public void receviceDeleteFrame(SocketEvent socketEvent) {
        super.receviceDeleteFrame(socketEvent);
        onFrameWorn(socketEvent, false);
    }

    /**
     * On 200 the checked frame becomes (or stops being) the one worn, and the stored user follows.
     */
    private void onFrameWorn(SocketEvent socketEvent, boolean worn) {
        // A non-200 code gives a failure toast and leaves the worn marks, the current id and the
        // stored user untouched.
        if (!"200".equals(socketEvent.getStatusCode())) {
            toast("操作失败");
            return;
        }
        // The checked frame is read again when the answer arrives, so it is whatever is checked
        // now, which may differ from the item checked when the button was pressed.
        MyUserFrameResponse checked = checkedFrame();
        for (MyUserFrameResponse item : frames) {
            // Put on: only the checked item ends up selected. Take off: every item is deselected,
            // not just the checked one.
            item.setSelected(worn && item == checked);
        }
        // Keeps currentFrameId in step, so a later markWorn, for example after the list reloads,
        // does not bring back the old mark.
        currentFrameId = worn && checked != null ? checked.getId() : null;
        frameAdapter.notifyDataSetChanged();
        UserData userData = getUser_2();
        if (userData != null) {
            // The stored user's frame url becomes the checked frame's url when put on. It becomes
            // an empty string when taken off or when nothing is checked, and the user is then
            // written back through the DAO.
            userData.setUser_employ_frame(worn && checked != null ? checked.getFrameUrl() : "");
            daoSession.getUserDataDao().update(userData);
        }
        toast(worn ? "装扮成功" : "已卸下");
    }

    @Override
    public void receviceUpdateCar(SocketEvent socketEvent) {
        super.receviceUpdateCar(socketEvent);
        onCarUsed(socketEvent, true);
    }

    @Override
    public void receviceDeleteCar(SocketEvent socketEvent) {
        super.receviceDeleteCar(socketEvent);
        onCarUsed(socketEvent, false);
    }

    /**
     * Applies the same steps as onFrameWorn to cars and currentCarId, without touching the stored
     * user.
     */
    private void onCarUsed(SocketEvent socketEvent, boolean used) {
        if (!"200".equals(socketEvent.getStatusCode())) {
            toast("操作失败");
            return;
        }
        MyCarResponse checked = checkedCar();
        for (MyCarResponse item : cars) {
            item.setSelected(used && item == checked);
        }
        currentCarId = used && checked != null ? checked.getId() : null;
        carAdapter.notifyDataSetChanged();
        toast(used ? "装扮成功" : "已卸下");
    }
}
