/*
 * Fills each row of a RecyclerView list of task rewards from a TaskGift item. The gift type picks
 * where the icon comes from, either a packaged drawable or an image URL loaded through GlideUtils.
 * It also sets how the day count is shown beside the description. Only type 5 shows the second
 * label.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class TaskScAdapter extends BaseQuickAdapter<BaseActivity.TaskGift, BaseViewHolder> {

    /**
     * Every row is inflated from item_task_sc; data is the initial list the base adapter shows.
     */
    public TaskScAdapter(@Nullable List<BaseActivity.TaskGift> data) {
        super(R.layout.item_task_sc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseActivity.TaskGift taskGift) {
        // A null or empty item leaves the row untouched. So does any type outside 0 to 5, since no
        // case matches and nothing is set.
        if (ObjectUtils.isEmpty(taskGift)) {
            return;
        }
        switch (taskGift.getGiftType()) {
            case 0:
                helper.setImageResource(R.id.iv_task_gift, taskGift.getGiftResId());
                helper.setText(R.id.tv_task_gift_desc, taskGift.getGiftDesc());
                // setGone(id, false) hides the view as GONE and true makes it visible, so type 0
                // shows only the icon and description.
                helper.setGone(R.id.tv_task_day, false);
                helper.setGone(R.id.tv_task_liang, false);
                break;
            case 1:
                GlideUtils.loadImg(mContext, taskGift.getGiftImg(), helper.getView(R.id.iv_task_gift));
                helper.setText(R.id.tv_task_gift_desc, taskGift.getGiftDesc());
                // With 7 days, type 1 shows x7, type 2 shows 7天, and types 3 and 4 show x7天.
                helper.setText(R.id.tv_task_day, "x" + taskGift.getDays());
                helper.setGone(R.id.tv_task_day, true);
                helper.setGone(R.id.tv_task_liang, false);
                break;
            case 2:
                GlideUtils.loadImg(mContext, taskGift.getGiftImg(), helper.getView(R.id.iv_task_gift));
                helper.setText(R.id.tv_task_gift_desc, taskGift.getGiftDesc());
                helper.setText(R.id.tv_task_day, taskGift.getDays() + "天");
                helper.setGone(R.id.tv_task_day, true);
                helper.setGone(R.id.tv_task_liang, false);
                break;
            case 3:
                GlideUtils.loadImg(mContext, taskGift.getGiftImg(), helper.getView(R.id.iv_task_gift));
                helper.setText(R.id.tv_task_gift_desc, taskGift.getGiftDesc());
                helper.setText(R.id.tv_task_day, "x" + taskGift.getDays() + "天");
                helper.setGone(R.id.tv_task_day, true);
                helper.setGone(R.id.tv_task_liang, false);
                break;
            case 4:
                // Same day text as type 3, but the icon is a local drawable ID instead of a URL.
                helper.setImageResource(R.id.iv_task_gift, taskGift.getGiftResId());
                helper.setText(R.id.tv_task_gift_desc, taskGift.getGiftDesc());
                helper.setText(R.id.tv_task_day, "x" + taskGift.getDays() + "天");
                helper.setGone(R.id.tv_task_day, true);
                helper.setGone(R.id.tv_task_liang, false);
                break;
            case 5:
                helper.setImageResource(R.id.iv_task_gift, taskGift.getGiftResId());
                // Type 5 puts a fixed label in the description slot and moves the gift description
                // into tv_task_liang, the only case that makes that view visible.
                helper.setText(R.id.tv_task_gift_desc, "靓号");
                helper.setText(R.id.tv_task_day, taskGift.getDays() + "天");
                helper.setText(R.id.tv_task_liang, taskGift.getGiftDesc());
                helper.setGone(R.id.tv_task_day, true);
                helper.setGone(R.id.tv_task_liang, true);
                break;
        }
    }

}
