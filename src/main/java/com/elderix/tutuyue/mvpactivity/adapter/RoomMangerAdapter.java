/*
 * Lists room users with a circular avatar, nickname and a delete control, and forwards delete taps
 * to a listener registered through setOnDeleteClickListener. Rows are bound in onBindData from
 * BaseRecyclerViewAdapter, and the row position is stored in the delete view's tag on each bind so
 * one click listener per view can report the current position.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomUser;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.widget.BaseRecyclerViewAdapter;
import com.elderix.tutuyue.widget.RecyclerViewHolder;

import java.util.List;

public class RoomMangerAdapter extends BaseRecyclerViewAdapter<RoomUser> {
     List<RoomUser> datas;
    private Context context;

    /**
     * Stays null until setOnDeleteClickListener is called; delete taps are ignored while it is
     * null.
     */
    private OnDeleteClickLister mDeleteClickListener;

    public RoomMangerAdapter(Context context, List<RoomUser> datas) {
        super(context, datas, R.layout.item_user_manger);
        this.context=context;
        this.datas=datas;
    }

    /**
     * Replaces the datas field and calls notifyDataSetChanged so the whole list is redrawn.
     */
    public void setNewDatas(List<RoomUser> datas){
        this.datas=datas;
        notifyDataSetChanged();
    }
    @Override
    protected void onBindData(RecyclerViewHolder holder, RoomUser item, final int position) {
        View textView=holder.getView(R.id.tv_delete);
        // The tag is rewritten on every bind, so when a recycled view is reused the listener reads
        // the new position rather than the one it was created with.
        textView.setTag(position);
        ImageView img_head=holder.getView(R.id.img_head);
        TextView tv_nickname=holder.getView(R.id.tv_nickname);

        GlideUtils.loadCircleImg(context, item.getHeadUrl(), img_head,R.drawable.ic_default_head,R.drawable.ic_default_head);
        tv_nickname.setText(item.getNickName());
        // The listener is attached only the first time this view is bound; later binds reuse it
        // and depend on the tag set above.
        if (!textView.hasOnClickListeners()) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (int)v.getTag());
                    }
                }
            });
        }
    }
      public  void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener){
          this.mDeleteClickListener=mDeleteClickListener;
      }
    /**
     * Callback receiving the tapped delete view and the position read from its tag.
     */
    public interface  OnDeleteClickLister{
        void onDeleteClick(View v,int position);
    }
}
