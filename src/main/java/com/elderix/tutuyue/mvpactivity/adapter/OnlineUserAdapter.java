/*
 * Binds the online-user list for a room. Each row shows avatar, frame, nickname, sex and up to
 * three level badges; each badge is hidden when its URL is empty. An id is shown in parentheses,
 * using the login id when one is set. Rows also offer a tv_baomic action, shown only when iszhubo
 * is true and the row's user differs from room_manger_id. Taps on that action reach the caller
 * through the adapter's child click listener.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SpUtils;

import java.util.List;

public class OnlineUserAdapter extends BaseQuickAdapter<OnlineUserBean, BaseViewHolder> {
    private Context context;
    private boolean iszhubo;
    private String room_manger_id;
    /**
     * room_manger_id must not be null, because convert calls equals on it for every row.
     */
    public OnlineUserAdapter(List<OnlineUserBean> data, Context context,boolean iszhubo,String room_manger_id) {
        super(R.layout.item_user_avatar, data);
        this.context = context;
        this.iszhubo = iszhubo;
        this.room_manger_id = room_manger_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineUserBean item) {
        //设置用户头像
        GlideUtils.loadImg(mContext, item.getUser_pic(), helper.getView(R.id.img_head));
        //设置用户头像框
        GlideUtils.loadImg(mContext, item.getUser_employ_frame(), helper.getView(R.id.img_head_frame));
        //设置用户昵称
        helper.setText(R.id.tv_nickname, item.getUsernmae());
        //设置用户性别
        GlideUtils.loadImg(mContext, item.getUser_sex(), helper.getView(R.id.iv_user_sex));
        // A login id of "" or "0" counts as unset. The numeric userid is shown instead, and
        // iv_lianghao is made invisible rather than GONE, so it still takes up space.
        if (TextUtils.isEmpty(item.getUserloginid()) || item.getUserloginid().equals("0")){
            helper.setText(R.id.tv_userId,"（"+item.getUserid()+"）");
            helper.setVisible(R.id.iv_lianghao,false);
        }else {
            helper.setVisible(R.id.iv_lianghao,true);
            helper.setText(R.id.tv_userId,"（"+item.getUserloginid()+"）");
        }
        //设置用户等级
        if (TextUtils.isEmpty(item.getUser_vip())){
            helper.setGone(R.id.iv_user_lev,false);
        }else {
            helper.setGone(R.id.iv_user_lev,true);
            GlideUtils.loadImg(mContext, item.getUser_vip(), helper.getView(R.id.iv_user_lev));
        }
        //设置魅力等级
        if (TextUtils.isEmpty(item.getUser_charm_lev())){
            helper.setGone(R.id.iv_charm_lev,false);
        }else {
            helper.setGone(R.id.iv_charm_lev,true);
            GlideUtils.loadImg(mContext, item.getUser_charm_lev(), helper.getView(R.id.iv_charm_lev));
        }
        //设置财富等级
        if (TextUtils.isEmpty(item.getUser_treasure_lev())){
            helper.setGone(R.id.iv_treasure_lev,false);
        }else {
            helper.setGone(R.id.iv_treasure_lev,true);
            GlideUtils.loadImg(mContext, item.getUser_treasure_lev(), helper.getView(R.id.iv_treasure_lev));
        }

        room_manger_id.equals(SpUtils.get("user_ID", ""));
        //主播身份设置抱麦
        if (iszhubo){
            if (room_manger_id.equals(item.getUserid())) {
                helper.setGone(R.id.tv_baomic, false);
            }else {
                helper.setGone(R.id.tv_baomic, true);
            }
        }else {
            helper.setGone(R.id.tv_baomic, false);
        }


        // Registered on every bind so that taps on tv_baomic are passed to the caller's item-child
        // click listener along with the row position.
        helper.addOnClickListener(R.id.tv_baomic);
    }
}
