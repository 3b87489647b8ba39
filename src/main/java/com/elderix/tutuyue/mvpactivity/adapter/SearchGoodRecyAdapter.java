/*
 * Binds SearchGood search results into item_search_user rows, showing group_key as text and
 * skill_pic as the image.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SearchGood;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class SearchGoodRecyAdapter extends BaseQuickAdapter<SearchGood,BaseViewHolder> {

    private Context context;

    public SearchGoodRecyAdapter(List<SearchGood> data, Context context) {
        super(R.layout.item_search_user,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGood item) {
        helper.setText(R.id.tv_skill_exp,item.getGroup_key());
        // ic_default_head is used both while loading and when the URL is empty or fails, so the
        // image slot is never left blank.
        GlideUtils.loadImg(context,item.getSkill_pic(), helper.getView(R.id.img_head),R.drawable.ic_default_head,R.drawable.ic_default_head);
    }
}
