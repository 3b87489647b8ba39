package com.elderix.tutuyue.widget.input;

/**
 * Told when paging through the sticker pages moves into another category, with that category's
 * index.
 */
public interface IEmoticonCategoryChanged {
    void onCategoryChanged(int index);
}
