/*
 * Shows one post's comments as a list, loaded page by page with a signed request per page. The
 * paging state is page, the next page to ask for, plus loading and noMore, which together stop
 * duplicate or useless requests. onRefresh resets them and asks for page 1. loadMore asks for the
 * current page only when a post is set and neither flag is up. Replies are appended to datas, the
 * list the adapter shows, or replace it on a refresh.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.DynamicCommentBean;
import com.elderix.tutuyue.bean.PersonInfoBean;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.TimeUtil;
import com.elderix.tutuyue.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  动态评论: the comments of one post, page by page. DynamicDetailActivity hands over the post
 *  (initData), asks for the next page when its scroll view reaches the bottom (loadMore) and
 *  reloads after a comment is sent (onRefresh).
 */
public class DynamicCommentView extends LinearLayout {
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    /**
     * Used to inflate the layout and to build the layout manager and divider.
     */
    private Activity activity;
    private BaseQuickAdapter<DynamicCommentBean, BaseViewHolder> adapter;
    private List<DynamicCommentBean> datas = new ArrayList<>();
    /**
     * Null until initData, and loadMore does nothing while it is null.
     */
    private String dynamicId;
    /**
     * Next page to request; starts at 1 and rises only when a page brings rows.
     */
    private int page = 1;
    /**
     * True while a request is out, so the bottom of the scroll view does not ask twice.
     */
    private boolean loading = false;
    /**
     * Set when a page came back empty; cleared by onRefresh.
     */
    private boolean noMore = false;

    public DynamicCommentView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    private void initView() {
        // With this view as root, inflate attaches the layout to it and returns this view, so
        // contentView and this are the same object for the bind call.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dynamic_comment_view, this);
        ButterKnife.bind(contentView, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, 1, R.color.dark_grayf8f8));
        // The list sits inside the activity's scroll view, which does the scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new BaseQuickAdapter<DynamicCommentBean, BaseViewHolder>(R.layout.item_dynamic_comment, datas) {
            @Override
            protected void convert(BaseViewHolder helper, DynamicCommentBean item) {
                GlideUtils.loadCircleImg(mContext, item.getUser_pic(), helper.getView(R.id.iv_head),
                        R.drawable.ic_default_head, R.drawable.ic_default_head);
                helper.setText(R.id.tv_name, item.getName_nike());
                helper.setText(R.id.tv_content, item.getComment_body_cont());
                // createtime is in seconds, as in the post header.
                String time = "";
                try {
                    // Seconds times 1000 gives milliseconds, so "1500" becomes 1500000; a null or
                    // non-numeric value throws NumberFormatException and leaves the time blank.
                    time = TimeUtil.getTimeShowString(Long.parseLong(item.getCreatetime()) * 1000L, false);
                } catch (NumberFormatException e) {
                }
                helper.setText(R.id.tv_time, time);
                // setGone shows tv_reply only when the author has replied.
                if (TextUtils.isEmpty(item.getAuthor_reply())) {
                    helper.setGone(R.id.tv_reply, false);
                } else {
                    helper.setGone(R.id.tv_reply, true);
                    helper.setText(R.id.tv_reply, "作者回复：" + item.getAuthor_reply());
                }
            }
        };
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(adapter);
    }

    public void initData(PersonInfoBean.UserDynamicBean bean) {
        // The post's order_id is the id sent as dynamicID.
        dynamicId = String.valueOf(bean.getOrder_id());
        onRefresh();
    }

    public void onRefresh() {
        // Resets paging so page 1 is asked for, and clears both flags so the request is not
        // blocked; the list itself is cleared only when page 1 arrives.
        page = 1;
        noMore = false;
        loading = false;
        loadDatas(true);
    }

    public void loadMore() {
        if (dynamicId == null || loading || noMore) {
            return;
        }
        loadDatas(false);
    }

    private void loadDatas(final boolean refresh) {
        // Set before the request and cleared in onFinish, so loadMore ignores the scroll bottom in
        // between.
        loading = true;
        Map<String, String> map = new HashMap<>();
        map.put("dynamicID", dynamicId);
        map.put("pageid", String.valueOf(page));
        // Signed over dynamicID and pageid, which are added before sign.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService()
                .usercommentall(map)
                .compose(CommonTransformer.<List<DynamicCommentBean>>compose())
                .subscribe(new BaseObserver<List<DynamicCommentBean>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<DynamicCommentBean> result) {
                        // On refresh the old comments stay on screen until the new first page
                        // arrives.
                        if (refresh) {
                            datas.clear();
                        }
                        // An empty page sets noMore and leaves page unchanged. If page 1 brings 10
                        // rows, page becomes 2; if page 2 then comes back empty, further loadMore
                        // calls stop until onRefresh.
                        if (result == null || result.size() == 0) {
                            noMore = true;
                        } else {
                            datas.addAll(result);
                            page++;
                        }
                        adapter.setNewData(datas);
                    }

                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {
                        loading = false;
                    }
                });
    }
}
