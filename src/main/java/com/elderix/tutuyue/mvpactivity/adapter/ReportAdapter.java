package com.elderix.tutuyue.mvpactivity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.personpage.ReportActivity;

import java.util.List;

/**
 * Report reasons with a selectable check mark per row.
 */
public class ReportAdapter extends BaseQuickAdapter<ReportActivity.ReportBean,BaseViewHolder> {
    public ReportAdapter( @Nullable List<ReportActivity.ReportBean> data) {
        super(R.layout.item_report,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReportActivity.ReportBean item) {
        helper.setText(R.id.tv_title,item.getReportContent());
        // Both branches set an icon so a reused row never shows a stale check state.
        if (item.isCheck()){
            helper.setImageResource(R.id.iv_check,R.drawable.blue_ok);
        }else{
            helper.setImageResource(R.id.iv_check,R.drawable.blue_no_ok);
        }
    }
}
