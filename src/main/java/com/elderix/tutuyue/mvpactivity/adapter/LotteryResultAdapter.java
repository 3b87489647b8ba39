package com.elderix.tutuyue.mvpactivity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ActiDataBean;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

/**
 * Prizes of a lottery draw or task reward in the lottery result row layout: the gift picture and
 * name + "x" + count, so "Rose" and 2 give "Rosex2"; the price line shows the prize's total value.
 */
public class LotteryResultAdapter extends BaseQuickAdapter<ActiDataBean, BaseViewHolder> {
    public LotteryResultAdapter(@Nullable List<ActiDataBean> data) {
        super(R.layout.item_lottery_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiDataBean item) {
        GlideUtils.loadImg(mContext, item.getGfit_pic(), helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_name, item.getName() + "x" + item.getNumber());
        boolean hasPrice = item.getMoneyall() != null && item.getMoneyall().length() > 0;
        helper.setText(R.id.tv_price, hasPrice ? item.getMoneyall() : "");
        helper.setVisible(R.id.tv_price, hasPrice);
    }
}
