/*
 * Adapter base that holds the item list and one row layout. onCreateViewHolder inflates that
 * layout into a RecyclerViewHolder, and onBindViewHolder passes the row's item and position to the
 * subclass's onBindData.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list, every row inflated from one layout; subclasses bind each item
 * in onBindData.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected final Context mContext;
    protected List<T> mDatas;
    private final int layoutId;

    public BaseRecyclerViewAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0. A given list is stored as
        // it is, so changes made to it need the matching notify calls.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached; RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        onBindData(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    protected abstract void onBindData(RecyclerViewHolder holder, T item, int position);
}
