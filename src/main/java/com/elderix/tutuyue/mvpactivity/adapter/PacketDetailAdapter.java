/*
 * Binds each AllPacketBean into a row of the packet_detail_adapter layout, showing the receiving
 * user's avatar, name, the one_number amount and a creation time. The base adapter calls convert
 * once per visible row, so all formatting happens there.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.AllPacketBean;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class PacketDetailAdapter extends BaseQuickAdapter<AllPacketBean,BaseViewHolder> {

    public PacketDetailAdapter( @Nullable List<AllPacketBean> data) {
        super(R.layout.packet_detail_adapter,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPacketBean item) {
        ImageView imageView=helper.getView(R.id.img_head);
        GlideUtils.loadImg(mContext, item.getAccpetuser_pic(), imageView);
        helper.setText(R.id.tv_name,item.getAccpetusernmae());
        helper.setText(R.id.tv_coin,item.getOne_number());
        // createtime is parsed as a long and passed straight to millis2String as milliseconds,
        // with no seconds conversion; a non-numeric value throws NumberFormatException.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(Long.valueOf(item.getCreatetime())));

    }
}
