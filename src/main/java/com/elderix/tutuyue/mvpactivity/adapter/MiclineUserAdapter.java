/*
 * Binds the seats shown under the microphone to item_micuser chips. The weizi string picks the
 * label and picture: "1" is the host, "-1" is the whole microphone with a fixed icon, and any
 * other value is shown as that value followed by "麦". The isSelect flag swaps the label and frame
 * backgrounds between the selected and unselected drawables.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Micinfo;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

/**
 * 麦下用户适配器
 */
public class MiclineUserAdapter extends BaseQuickAdapter<Micinfo, BaseViewHolder> {
    /**
     * Passed in by the caller and used only for the avatar loads, while the backgrounds are read
     * through the inherited mContext.
     */
    private Context context;

    public MiclineUserAdapter(List<Micinfo> data, Context context) {
        super(R.layout.item_micuser, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Micinfo item) {
        ImageView view = holder.getView(R.id.iv_avatar);
        FrameLayout framLayout = holder.getView(R.id.frm_bg);
        TextView textView = holder.getView(R.id.tv_mic_pos);

        if (item.getWeizi().equals("1")) {
            textView.setText("主持");
            // The default head drawable is passed for both of the last two arguments, so one image
            // is used for both.
            GlideUtils.loadCircleImg(context, item.getUserpic(), view, R.drawable.ic_default_head, R.drawable.ic_default_head);
        } else {
            if (item.getWeizi().equals("-1")) {
                textView.setText("全麦");
                view.setImageResource(R.drawable.quanmic);
            } else {
                textView.setText(item.getWeizi() + "麦");
                GlideUtils.loadCircleImg(context, item.getUserpic(), view, R.drawable.ic_default_head, R.drawable.ic_default_head);
            }
        }

        // Both backgrounds are set in both branches, so a recycled chip never keeps the selection
        // look of the seat it showed before.
        if (item.isSelect()) {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.micpos_selbg));
            framLayout.setBackground(mContext.getResources().getDrawable(R.drawable.select_micbg));
        } else {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.micpos_notbg));
            framLayout.setBackground(mContext.getResources().getDrawable(R.drawable.notselect_micbg));
        }


    }

}
