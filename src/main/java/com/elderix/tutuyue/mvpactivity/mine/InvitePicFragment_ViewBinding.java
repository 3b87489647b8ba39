/*
 * Binds the fifteen annotated view fields of InvitePicFragment to views found under the fragment's
 * root and nulls them again in unbind. It attaches no listeners. share and saveBitmap need
 * relativeLayout bound here, and initWidget needs the image, text and block fields.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class InvitePicFragment_ViewBinding implements Unbinder {
    private InvitePicFragment target;

    /**
     * The only constructor takes an explicit source view, the fragment's inflated content, rather
     * than searching a window.
     */
    @UiThread
    public InvitePicFragment_ViewBinding(InvitePicFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the found view is not of the given class, and
        // the message names the field. A layout change that drops or retypes any of these ids
        // fails as soon as the fragment is bound.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'relativeLayout'", RelativeLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tvUserId'", TextView.class);
        target.tvInviteCode1 = Utils.findRequiredViewAsType(source, R.id.tv_invite_code1, "field 'tvInviteCode1'", TextView.class);
        target.tvInviteCode2 = Utils.findRequiredViewAsType(source, R.id.tv_invite_code2, "field 'tvInviteCode2'", TextView.class);
        target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
        target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
        target.llType3 = Utils.findRequiredViewAsType(source, R.id.ll_type3, "field 'llType3'", LinearLayout.class);
        target.tvInviteCode3 = Utils.findRequiredViewAsType(source, R.id.tv_invite_code3, "field 'tvInviteCode3'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.ivCode3 = Utils.findRequiredViewAsType(source, R.id.iv_qrcode3, "field 'ivCode3'", ImageView.class);
        target.ivCode1 = Utils.findRequiredViewAsType(source, R.id.iv_qrcode1, "field 'ivCode1'", ImageView.class);
        target.ivCode2 = Utils.findRequiredViewAsType(source, R.id.iv_qrcode2, "field 'ivCode2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitePicFragment target = this.target;
        // A second unbind throws, because target is cleared right after this check on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every view field is null; if share or saveBitmap runs later, the null
        // relativeLayout raises an exception that their catch blocks log.
        target.ivPic = null;
        target.relativeLayout = null;
        target.ivHead = null;
        target.tvNick = null;
        target.tvUserId = null;
        target.tvInviteCode1 = null;
        target.tvInviteCode2 = null;
        target.llType1 = null;
        target.llType2 = null;
        target.llType3 = null;
        target.tvInviteCode3 = null;
        target.scrollView = null;
        target.ivCode3 = null;
        target.ivCode1 = null;
        target.ivCode2 = null;
    }
}
