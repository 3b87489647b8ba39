/*
 * Binds comment-detail items to `item_comment_detail` rows. `convert` sets no views, so every row
 * shows its layout as inflated.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.CommentDetailBean;

import java.util.List;

public class CommentdetailAdapter extends BaseQuickAdapter<CommentDetailBean, BaseViewHolder> {

    private Context context;

    public CommentdetailAdapter(@Nullable List<CommentDetailBean> data, Context context) {
        super(R.layout.item_comment_detail, data);
        this.context = context;
    }


    /**
     * Nothing is bound per item, so recycled rows carry over whatever the inflated layout holds.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommentDetailBean item) {
    }

}
