/*
 * Builds the home tab in two steps: initWidget copies the banner, ad and category lists from the
 * fragment arguments and sets up their views, then lazyLoad and later triggers fetch the
 * two-column skill list one page at a time from indexSkillAll. Picking a category, pulling to
 * refresh and scrolling to the end all go through loadData, and they share four fields:
 * skillBaseId for the filter, page for the next page number, isLoadingMore for load-more in
 * progress, and dataList, which HotAdapter displays. The three public broadcast methods each turn
 * their input into a MsgBean and show it in the notice bar.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.IndexDataResponse;
import com.elderix.tutuyue.bean.MenureserveResponse;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.TypeBean;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.main.adapter.HotAdapter;
import com.elderix.tutuyue.mvpactivity.main.adapter.TypeAdapter;
import com.elderix.tutuyue.mvpactivity.personpage.XiadanActivity;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.AppBannerUtils;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页：顶部轮播（topData）、广告（adData）、全服广播、技能分类（TypeData）和按分类筛选的陪玩列表
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_home_notice)
    TextView tvNotice;
    @BindView(R.id.banner_home)
    BGABanner mBanner;
    @BindView(R.id.iv_home_ad)
    ImageView ivAd;
    @BindView(R.id.recycle_home_type)
    RecyclerView recycleType;
    @BindView(R.id.refresh_home)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_home)
    RecyclerView recyclerView;

    /**
     * Filled once from the arguments in initWidget, and read by the banner adapter and its click
     * delegate.
     */
    private final List<MenureserveResponse.TopBean> topList = new ArrayList<>();
    private final List<MenureserveResponse.AdBean> adList = new ArrayList<>();
    private final List<TypeBean> typeList = new ArrayList<>();
    /**
     * The same list object is handed to HotAdapter, so clearing or appending here changes what the
     * grid shows once setNewData or a notify call runs.
     */
    private final List<IndexDataResponse> dataList = new ArrayList<>();
    private TypeAdapter typeAdapter;
    private HotAdapter hotAdapter;
    /**
     * 当前筛选的技能分类，"0" 为全部
     */
    private String skillBaseId = "0";
    /**
     * Number of the next page to request; loadData sets it to pageId + 1 after a non-empty page
     * and back to 1 on any page-1 response.
     */
    private int page = 1;
    /**
     * True while a load-more request is in flight; the load-more listener checks it, and every
     * response path resets it to false.
     */
    private boolean isLoadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initWidget(View root) {
        Bundle args = getArguments();
        // Each of the three lists is optional; a missing key leaves its list empty, and the
        // matching init method then hides its view.
        if (args != null) {
            ArrayList<MenureserveResponse.TopBean> top = args.getParcelableArrayList("topData");
            ArrayList<TypeBean> types = args.getParcelableArrayList("TypeData");
            ArrayList<MenureserveResponse.AdBean> ads = args.getParcelableArrayList("adData");
            if (top != null) {
                topList.addAll(top);
            }
            if (ads != null) {
                adList.addAll(ads);
            }
            if (types != null) {
                typeList.addAll(types);
            }
        }
        // These run after the lists are filled, because each init method decides from its list
        // whether to show or hide its view.
        initBanner();
        initAd();
        initTypes();
        initList();
    }

    @Override
    protected void lazyLoad() {
        // First visible load always asks for page 1, using whatever skillBaseId is current, which
        // starts at "0".
        showLoading();
        loadData(1);
    }

    private void initBanner() {
        // With no banner items the whole banner is hidden and no adapter or delegate is set.
        if (topList.isEmpty()) {
            mBanner.setVisibility(View.GONE);
            return;
        }
        // Each page loads model.getPic() into the page's ImageView, and banner_default is used as
        // both the placeholder and the error image.
        mBanner.setAdapter((BGABanner.Adapter<ImageView, MenureserveResponse.TopBean>) (banner, itemView, model, position) ->
                GlideUtils.loadImg(getContext(), model.getPic(), itemView, R.drawable.banner_default, R.drawable.banner_default));
        mBanner.setDelegate((BGABanner.Delegate<ImageView, MenureserveResponse.TopBean>) (banner, itemView, model, position) -> {
            // CommonUtils.isFastClick gates the click, so a quick second tap does not open the
            // link twice.
            if (model != null && !CommonUtils.isFastClick()) {
                AppBannerUtils.linkActive(model.getUrl(), "");
            }
        });
        mBanner.setData(topList, null);
    }

    private void initAd() {
        // Only the first ad entry is used; the image is hidden when the list is empty or that
        // entry has no picture URL.
        if (adList.isEmpty() || TextUtils.isEmpty(adList.get(0).getPic())) {
            ivAd.setVisibility(View.GONE);
            return;
        }
        ivAd.setVisibility(View.VISIBLE);
        GlideUtils.loadImg(getContext(), adList.get(0).getPic(), ivAd, R.drawable.banner_default, R.drawable.banner_default);
        ivAd.setOnClickListener(v -> {
            if (!CommonUtils.isFastClick()) {
                // Reads adList.get(0) again at click time, which is safe because the list is never
                // emptied after initWidget.
                AppBannerUtils.linkActive(adList.get(0).getUrl(), "");
            }
        });
    }

    private void initTypes() {
        // 第一项为全部
        TypeBean all = new TypeBean();
        all.set_id(0L);
        all.setGroup_key("全部");
        all.setGroup_values("");
        all.setChecked(true);
        for (TypeBean bean : typeList) {
            bean.setChecked(false);
        }
        typeList.add(0, all);
        recycleType.setHasFixedSize(true);
        recycleType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new TypeAdapter(typeList);
        recycleType.setAdapter(typeAdapter);
        // Category click: mark only the clicked position as checked, switch the filter, empty the
        // grid at once and reload page 1 under the new filter.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < typeList.size(); i++) {
                typeList.get(i).setChecked(i == position);
            }
            typeAdapter.notifyDataSetChanged();
            Long id = typeList.get(position).get_id();
            // A null id falls back to "0", the same value the "all" entry gives; for example id 12
            // becomes "12".
            skillBaseId = id == null ? "0" : String.valueOf(id);
            dataList.clear();
            // Clearing before the request stops items from the old category showing while the new
            // one loads.
            hotAdapter.setNewData(dataList);
            showLoading();
            loadData(1);
        });
    }

    private void initList() {
        // Two columns in a staggered grid, so items of different heights can sit side by side.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        hotAdapter = new HotAdapter(dataList);
        hotAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        recyclerView.setAdapter(hotAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position check guards against a click that lands after dataList has shrunk, for
            // example during a reload.
            if (position < dataList.size() && !CommonUtils.isFastClick()) {
                goSkillDetail(dataList.get(position));
            }
        });
        hotAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (position >= dataList.size() || CommonUtils.isFastClick()) {
                return;
            }
            IndexDataResponse item = dataList.get(position);
            // Child views: the order button opens XiadanActivity with the user and skill extras,
            // the skill label opens the skill detail, and the avatar opens the user's own page.
            switch (view.getId()) {
                case R.id.iv_order:
                    Intent intent = new Intent(getActivity(), XiadanActivity.class);
                    intent.putExtra("userId", String.valueOf(item.getUser_all_id()));
                    intent.putExtra("skill_type", item.getSkill_exp());
                    intent.putExtra("skill_price", item.getSkill_price());
                    // Appending "" turns the skill base id into a String for the extra.
                    intent.putExtra("skillTypeBaseId", item.getSkill_base_id() + "");
                    intent.putExtra("skill_cover", item.getSkill_pic());
                    startActivity(intent);
                    break;
                case R.id.ll_type:
                    goSkillDetail(item);
                    break;
                case R.id.iv_head:
                    CommonUtils.goPersonMain(getActivity(), String.valueOf(item.getUser_all_id()));
                    break;
            }
        });
        hotAdapter.setOnLoadMoreListener(() -> {
            // Requests the page number stored after the last successful load, and isLoadingMore
            // keeps a second request from starting while one is pending.
            if (!isLoadingMore) {
                isLoadingMore = true;
                loadData(page);
            } else {
                hotAdapter.loadMoreEnd();
            }
        }, recyclerView);
    }

    private void goSkillDetail(IndexDataResponse item) {
        // Items with no skill base id, or with "0", have no skill detail to open, so the user's
        // main page is opened instead.
        if ("0".equals(item.getSkill_base_id()) || TextUtils.isEmpty(item.getSkill_base_id())) {
            CommonUtils.goPersonMain(getActivity(), String.valueOf(item.getUser_all_id()));
            return;
        }
        Intent intent = new Intent(getActivity(), SkillUserDetailActivity.class);
        intent.putExtra("skill_id", item.getSkill_id());
        intent.putExtra("user_id", String.valueOf(item.getUser_all_id()));
        intent.putExtra("skill_base_id", item.getSkill_base_id());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Pull to refresh always goes back to page 1; onSuccess then replaces dataList rather than
        // appending to it.
        loadData(1);
    }

    private void loadData(final int pageId) {
        // Request parameters: the stored user id (empty when none is saved), the current category
        // filter and the page number.
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("skill_base_id", skillBaseId);
        map.put("pageid", String.valueOf(pageId));
        // signAfterMd5 is given the map while it still holds only the three parameters, so the
        // sign entry has to be added after them.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService().indexSkillAll(map)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<IndexDataResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<IndexDataResponse> list) {
                        // The adapter exists only after initList, so without this check a response
                        // arriving before then would not be applied.
                        if (hotAdapter == null) {
                            return;
                        }
                        // A page-1 response replaces the list and resets the counter, so refresh
                        // and category changes never append to stale items.
                        if (pageId == 1) {
                            dataList.clear();
                            page = 1;
                        }
                        // An empty or null page ends load-more and leaves page unchanged; a
                        // non-empty page is appended and moves page on, so loading page 2 leaves
                        // page at 3.
                        if (list == null || list.size() == 0) {
                            if (isLoadingMore) {
                                hotAdapter.loadMoreEnd();
                            }
                        } else {
                            if (isLoadingMore) {
                                hotAdapter.loadMoreComplete();
                            }
                            dataList.addAll(list);
                            page = pageId + 1;
                        }
                        isLoadingMore = false;
                        // Hands the same list back to the adapter so it redraws with the cleared
                        // or extended contents.
                        hotAdapter.setNewData(dataList);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // A network-level error marks the load as complete, which lets load-more
                        // trigger again on the next scroll to the end.
                        if (hotAdapter != null && isLoadingMore) {
                            hotAdapter.loadMoreComplete();
                        }
                        isLoadingMore = false;
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        // A failure with a server code marks load-more as ended, so no further
                        // pages are requested until a reload.
                        if (hotAdapter != null && isLoadingMore) {
                            hotAdapter.loadMoreEnd();
                        }
                        isLoadingMore = false;
                    }

                    @Override
                    protected void onFinish() {
                        // Runs after success, error or failure, so the loading indicator and the
                        // refresh spinner always stop.
                        hideLoading();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /* ---------- 全服广播，由 MainActivity 转来 ---------- */

    /**
     * 系统/管理员广播（Y10、Y11）与全服消息
     */
    public void recviceAdminMsgResponce(SocketEvent socketEvent) {
        if (socketEvent == null) {
            return;
        }
        // Uses the same conversion as the Y2 handler; nothing is shown when it yields null.
        MsgBean bean = CommonUtils.Y2ToBean(socketEvent);
        if (bean != null) {
            showNotice(bean);
        }
    }

    /**
     * Y8：全服飘屏，内容已解析成 MsgBean
     */
    public void recviceY8ToOthersAllMsgResponce(MsgBean msgBean) {
        if (msgBean != null) {
            showNotice(msgBean);
        }
    }

    /**
     * Y2：全服公屏消息
     */
    public void recviceY2MsgResponce(SocketEvent socketEvent) {
        if (socketEvent == null) {
            return;
        }
        MsgBean bean = CommonUtils.Y2ToBean(socketEvent);
        if (bean != null) {
            showNotice(bean);
        }
    }

    private void showNotice(MsgBean bean) {
        // Does nothing once the view is unbound (tvNotice null) or when the message has no
        // content.
        if (tvNotice == null || TextUtils.isEmpty(bean.getContent())) {
            return;
        }
        // A sender name, when present, is put before the content with a full-width colon; for
        // example name "A" and content "hi" display as "A：hi".
        String text = TextUtils.isEmpty(bean.getUserName()) ? bean.getContent() : bean.getUserName() + "：" + bean.getContent();
        tvNotice.setVisibility(View.VISIBLE);
        tvNotice.setText(text);
        // The selected state is what lets a TextView with marquee ellipsizing scroll.
        tvNotice.setSelected(true);
    }
}
