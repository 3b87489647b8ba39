/*
 * Binds each user comment to an item_comment row with avatar, nickname, optional star rating,
 * formatted time, body text and a nine-grid of attached pictures. The rating and the picture list
 * arrive as strings and are parsed during binding, so each row is rebuilt entirely from its item.
 */
package com.elderix.tutuyue.mvpactivity.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SkillUserDetailBean;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.TimeUtil;
import com.elderix.tutuyue.widget.StarBar;
import com.elderix.tutuyue.widget.ninegrid.NineGridTestLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<SkillUserDetailBean.UserComment, BaseViewHolder> {

    /**
     * Supplied by the caller and used only to load the avatar through Glide.
     */
    private Context context;
    public CommentAdapter(@Nullable List<SkillUserDetailBean.UserComment> data,Context context) {
        super(R.layout.item_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillUserDetailBean.UserComment item) {
        GlideUtils.loadImg(context, item.getComment_user_pic(), helper.getView(R.id.img_head), R.drawable.ic_default_head, R.drawable.ic_default_head);

        helper.setText(R.id.tv_name,item.getComment_name_nick());
        StarBar starBar = helper.getView(R.id.star);
        // A present grade is shown read-only on a five-star bar, so "4" fills four stars. With no
        // grade the bar is removed from the layout rather than left empty.
        if(!TextUtils.isEmpty(item.getGrade_sum())){
            int grade = Integer.valueOf(item.getGrade_sum());
            starBar.setVisibility(View.VISIBLE);
            starBar.setClickAble(false);
            starBar.setStarCount(5);
            starBar.setRating(grade);
        }else {
            starBar.setVisibility(View.GONE);
        }
        // createtime is in seconds
        helper.setText(R.id.tv_time, TimeUtil.getTimeShowString(Long.valueOf(item.getCreatetime()) * 1000, false));

        helper.setText(R.id.tv_content,item.getComment_body_cont());

        NineGridTestLayout nine = helper.getView(R.id.layout_nine_grid);
        List<String> pics = new ArrayList<>();

        // Picture URLs arrive joined by semicolons, so "a.jpg;b.jpg" yields two entries.
        // String.split drops trailing empty strings, so "a.jpg;" yields one.
        if(!TextUtils.isEmpty(item.getComment_body_pic())){
            String[] picString = item.getComment_body_pic().split(";");
            for (String url : picString) {
                pics.add(url);
            }
        }
        // The list is passed even when empty, so a recycled row does not keep the previous
        // comment's pictures.
        nine.setUrlList(pics);
    }
}
