package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SystemNews;
import com.elderix.tutuyue.utils.TimeUtil;

import java.util.List;

/**
 * System notices: title, time and text. Notices with cmd "M16" open nothing, so their "view
 * details" bar (lin_bottom, delivered as a child click) is hidden.
 */
public class SysNewsRecyAdapter extends BaseQuickAdapter<SystemNews, BaseViewHolder> {
    private Context context;

    public SysNewsRecyAdapter(List<SystemNews> data, Context context) {
        super(R.layout.item_sys_news, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNews item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // time is in seconds; a value that is not a number is shown as it is.
        String time = item.getTime();
        if (!TextUtils.isEmpty(time)) {
            try {
                time = TimeUtil.getTimeShowString(Long.parseLong(time) * 1000, false);
            } catch (NumberFormatException e) {
                // shown unchanged
            }
        }
        helper.setText(R.id.tv_time, time);
        helper.setGone(R.id.lin_bottom, !"M16".equals(item.getCmd()));
        helper.addOnClickListener(R.id.lin_bottom);
    }
}
