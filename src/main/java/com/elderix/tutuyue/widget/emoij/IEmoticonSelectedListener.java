package com.elderix.tutuyue.widget.emoij;

import com.elderix.tutuyue.bean.TalkFaceBean;

/**
 * Told which sticker the user tapped in the picker.
 */
public interface IEmoticonSelectedListener {
    void onStickerSelected(TalkFaceBean.GiftValueBean sticker);
}
