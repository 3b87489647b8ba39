/*
 * Binds searched users into item_search_good rows: circular avatar, nickname, a display ID and
 * level badges. The shown ID prefers the login ID over the user ID and toggles iv_lianghao to
 * match, while the charm and treasure badges appear only when their image URL is present.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SearUser;
import com.elderix.tutuyue.utils.GlideUtils;

import java.util.List;

public class SearchUserRecyAdapter extends BaseQuickAdapter<SearUser,BaseViewHolder> {
    private Context context;

    public SearchUserRecyAdapter(List<SearUser> data, Context context) {
        super(R.layout.item_search_good,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearUser item) {
        GlideUtils.loadCircleImg(mContext,item.getUser_pic(), helper.getView(R.id.iv_head),R.drawable.ic_default_head,R.drawable.ic_default_head);
        helper.setText(R.id.tv_nick,item.getName_nike());
        // A login ID counts only when it is non-empty and not "0"; for "0" or an empty value the
        // row falls back to userid and hides iv_lianghao.
        if (!TextUtils.isEmpty(item.getUserloginid())&&!item.getUserloginid().equals("0")){
            helper.setText(R.id.tv_userId,"ID："+item.getUserloginid());
            // setVisible switches between VISIBLE and INVISIBLE, so hidden icons here and below
            // still keep their space in the row.
            helper.setVisible(R.id.iv_lianghao,true);
        }else{
            helper.setText(R.id.tv_userId,"ID："+item.getUserid());
            helper.setVisible(R.id.iv_lianghao,false);
        }

        // The sex icon is loaded on every bind without checking for an empty URL and without
        // placeholder drawables.
        GlideUtils.loadImg(mContext,item.getUser_sex_addres(), helper.getView(R.id.iv_user_sex));
        if (TextUtils.isEmpty(item.getUser_charm_lev_addres())){
            helper.setVisible(R.id.iv_charm_lev,false);
        }else{
            helper.setVisible(R.id.iv_charm_lev,true);
            GlideUtils.loadImg(mContext,item.getUser_charm_lev_addres(), helper.getView(R.id.iv_charm_lev));
        }
        if (TextUtils.isEmpty(item.getUser_treasure_lev_addres())){
            helper.setVisible(R.id.iv_treasure_lev,false);
        }else{
            helper.setVisible(R.id.iv_treasure_lev,true);
            GlideUtils.loadImg(mContext,item.getUser_treasure_lev_addres(), helper.getView(R.id.iv_treasure_lev));
        }
    }
}
