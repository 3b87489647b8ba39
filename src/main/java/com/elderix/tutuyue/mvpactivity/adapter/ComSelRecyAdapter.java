/*
 * Binds each MsgBean of the public room to one item_com_sel row through BaseQuickAdapter, which
 * calls convert for each row as it is bound; a missing or failed head image falls back to the
 * default head drawable.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.TimeUtil;

import java.util.List;

/**
 * Public chat room messages, one row each: the sender's head, name, send time and text.
 */
public class ComSelRecyAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {
    private Context context;

    public ComSelRecyAdapter(List<MsgBean> data, Context context) {
        super(R.layout.item_com_sel, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        GlideUtils.loadImg(context, item.getHeadUrl(), helper.getView(R.id.img_head), R.drawable.ic_default_head, R.drawable.ic_default_head);
        helper.setText(R.id.tv_nickname, item.getUserName());
        helper.setText(R.id.tv_content, item.getContent());
        // sendTime is in seconds; an empty or non-numeric value hides the time.
        String time = "";
        if (!TextUtils.isEmpty(item.getSendTime())) {
            try {
                // Multiplying by 1000 gives milliseconds: a sendTime of "60" becomes 60000 before
                // formatting.
                time = TimeUtil.getTimeShowString(Long.parseLong(item.getSendTime()) * 1000, false);
            } catch (NumberFormatException e) {
                time = "";
            }
        }
        helper.setText(R.id.tv_time, time);
        // Both the text and the visibility are set on every bind, because rows are recycled and
        // would otherwise keep the time of an earlier message.
        helper.setGone(R.id.tv_time, !TextUtils.isEmpty(time));
    }
}
