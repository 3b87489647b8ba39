/*
 * The caller's LocalMedia list sets both the cell count and where the add cell sits, and the
 * adapter edits that same list when a delete mark is tapped. getItemCount and getItemViewType
 * together put the add cell at index list.size() only while the list is below maxSelectNum. Each
 * bind resets a recycled cell's image, marks and click handlers for its type. A deletion removes
 * the item, notifies the RecyclerView, then reports the removed index.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elderix.tutuyue.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures (or one video) with an "add" cell after them while fewer than the
 * maximum are picked. A cell shows the media's compressed file when there is one, else its path
 * (a video shows its first frame). The delete mark removes the item from the list and tells the
 * listener its old position; a tap on the add cell calls onAddPicClick.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Only need to differ from each other.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;

    private final Context context;
    private final boolean isVideo;
    private final int maxSelectNum;
    private final onAddPicClickListener addPicClickListener;
    private final LayoutInflater inflater;
    private List<LocalMedia> list = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public GridImageAdapter(Context context, boolean isVideo, int maxSelectNum, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.isVideo = isVideo;
        this.maxSelectNum = maxSelectNum;
        this.addPicClickListener = addPicClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The adapter keeps this list (not a copy), so a deletion here is seen by the caller too.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add cell while below the maximum: with maxSelectNum 9, three
        // picked items give four cells, nine give nine.
        return list.size() < maxSelectNum ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Index list.size() exists only when getItemCount added the add cell, so a full grid has
        // no TYPE_ADD position.
        return position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivPic.setImageResource(R.drawable.icon_add);
            // INVISIBLE keeps the space the mark takes while hiding a mark a recycled media cell
            // may have shown.
            holder.ivDelete.setVisibility(View.INVISIBLE);
            holder.ivPlay.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (addPicClickListener != null) {
                    addPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // A null or empty compressed path falls back to the original path.
        String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder))
                .into(holder.ivPic);
        holder.ivPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.ivDelete.setOnClickListener(v -> {
            // The position is read at tap time, not taken from this bind, because cells can move
            // after it.
            int index = holder.getAdapterPosition();
            // NO_POSITION covers a cell being removed; an index at or past list.size() is the add
            // cell or a list that has shrunk.
            if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                return;
            }
            list.remove(index);
            notifyItemRemoved(index);
            // Rebinds the cells from the removed index on, so they show their new contents.
            notifyItemRangeChanged(index, getItemCount());
            // The listener runs after removal, so the index now names the item that followed, or
            // list.size() if the last one was deleted.
            if (itemClickListener != null) {
                itemClickListener.onItemDeleteClick(index, v);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // The add cell never reaches here, because its own bind replaces this itemView
            // listener.
            if (itemClickListener != null && index != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(index, v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPic;
        final ImageView ivDelete;
        final ImageView ivPlay;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivPlay = itemView.findViewById(R.id.iv_play);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemDeleteClick(int position, View v);

        void onItemClick(int position, View v);
    }
}
