/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library's MultiItemEntity
 * (com.chad.library.adapter.base.entity): an item that names its own view type, for
 * BaseMultiItemQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The view type this item is shown with; a layout is registered for it with addItemType. */
    int getItemType();
}
