/*
 * A focusable grid cell that inflates a layout holding an overlay, a gift image and a gift name,
 * and fills the image and name from an ActiDataBean. It uses the overlay as its highlight:
 * setFocus shows or hides it, and setSelect blinks it on a timer.
 */
package com.elderix.tutuyue.widget.LottrView;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ActiDataBean;
import com.elderix.tutuyue.utils.GlideUtils;

public class PanelItemView extends FrameLayout implements ItemView {
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * view, and the blink in setSelect runs there.
     */
    private Handler handler=new Handler();
    private ImageView img_gift;
    private TextView tvGiftName;
    public PanelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_panel_item,this);
        overlay = findViewById(R.id.overlay);
        img_gift = findViewById(R.id.img_gift);
        tvGiftName = findViewById(R.id.tv_gift_name);
    }
    public PanelItemView(Context context) {
        this(context, null);
    }
    public PanelItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * bean must be non-null; the image and name are set only when the layout supplied img_gift.
     */
    public void setImgGift(ActiDataBean bean){
        if (img_gift!=null){
            GlideUtils.loadImg(getContext(), bean.getGfit_pic(),img_gift);
            tvGiftName.setText(bean.getName());
        }
    }
    @Override
    public void setFocus(boolean isFocus) {

        if (overlay != null) {
            overlay.setVisibility(isFocus ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void setSelect() {

        if (overlay != null) {
            // Each offset counts from this call, not from the previous post: hidden at 200 ms,
            // shown at 500, hidden at 800 and shown at 1000, so the overlay ends visible.
            handler.postDelayed(()->overlay.setVisibility(INVISIBLE),200);
            handler.postDelayed(()->overlay.setVisibility(VISIBLE),500);
            handler.postDelayed(()->overlay.setVisibility(INVISIBLE),800);
            handler.postDelayed(()->overlay.setVisibility(VISIBLE),1000);
        }
    }

    private View overlay;
}
